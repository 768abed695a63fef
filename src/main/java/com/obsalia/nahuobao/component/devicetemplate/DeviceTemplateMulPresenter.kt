/*
 * Fetches the template list for DeviceTemplateActivity and puts it into that activity's adapter.
 * This happens once when the presenter is created and again on every pull-to-refresh. The request
 * is registered through addSubscribe, and both its success and error paths close the refresh
 * indicator.
 */
package com.obsalia.nahuobao.component.devicetemplate

import android.os.Bundle

import com.obsalia.base.presenter.BaseActPresenter
import com.obsalia.nahuobao.basic.presenter.IBaseMulActPresenter
import com.obsalia.repobase.rx.response.ResponseFlowable
import com.obsalia.repobase.rx.response.ResponseThrowable
import com.obsalia.repobean.bean.device.TemplateListBean
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.xuexiang.xui.utils.XToastUtils

class DeviceTemplateMulPresenter : IBaseMulActPresenter<DeviceTemplateActivity>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The listener is attached before the first load so that any later pull gets the same
        // reload path as the initial request.
        mView!!.viewBinder().refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                getTemplateList()
            }
        })
        getTemplateList()
    }

    private fun getTemplateList() {
        addSubscribe(
                httpRepository.getTemplateList(object : ResponseFlowable<TemplateListBean>() {
                    override fun onSuccess(data: TemplateListBean?) {
                        // Called on the initial load as well, where no pull started a refresh.
                        mView!!.viewBinder().refreshLayout.finishRefresh()
                        // Replaces the adapter contents with the response's data list. It relies
                        // on the activity's mAdapter already being created by initView.
                        mView!!.mAdapter!!.refresh(data!!.data)
                    }

                    override fun onError(throwable: ResponseThrowable?) {
                        // Stops the refresh indicator too. An error without a message shows nothing.
                        mView!!.viewBinder().refreshLayout.finishRefresh()
                        throwable?.message?.let { XToastUtils.toast(it) }
                    }

                })
        )
    }

    /**
     * This presenter has no child presenters, so it returns an empty array.
     */
    override fun createPresenters(view: DeviceTemplateActivity): Array<out BaseActPresenter<DeviceTemplateActivity, *>> {
        return arrayOf()
    }
}
