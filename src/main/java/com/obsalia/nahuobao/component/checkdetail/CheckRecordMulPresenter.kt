/*
 * Loads paged check records for the activity and feeds them into its adapter and refresh layout.
 * onCreate wires pull-to-refresh, load-more and the customer-name box to getCheckRecordList, which
 * fills the shared mParams map and calls the repository. mParams keeps page, perpage and the
 * optional customer filter across calls, so a later load-more request reuses the last search text.
 * On success the list is replaced or appended depending on refresh; on error both refresh and
 * load-more indicators are stopped.
 */
package com.obsalia.nahuobao.component.checkdetail

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher

import com.dbvips.lib.tools.PageUtil
import com.obsalia.base.presenter.BaseActPresenter
import com.obsalia.nahuobao.basic.presenter.IBaseMulActPresenter
import com.obsalia.repobase.rx.response.ResponseFlowable
import com.obsalia.repobase.rx.response.ResponseThrowable
import com.obsalia.repobean.bean.check.CheckRecordBean
import com.obsalia.repobean.bean.check.CheckRecordListBean
import com.xuexiang.xui.utils.XToastUtils

class CheckRecordMulPresenter : IBaseMulActPresenter<CheckRecordActivity>() {
    /**
     * Query parameters reused by every request; entries are overwritten or removed rather than
     * rebuilt.
     */
    private val mParams: MutableMap<String, String> = mutableMapOf()
    var checkList: ArrayList<CheckRecordBean> = arrayListOf()
    val mPageUtil = PageUtil()

    override fun createPresenters(view: CheckRecordActivity): Array<BaseActPresenter<CheckRecordActivity, *>> {
        return arrayOf()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mView!!.viewBinder().refreshLayout.setOnRefreshListener { getCheckRecordList(true) }
        mView!!.viewBinder().refreshLayout.setOnLoadMoreListener { getCheckRecordList(false) }
        mView!!.viewBinder().etNameInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            // Every text change triggers a fresh page-one load; empty text drops the customer key
            // so the next request is unfiltered.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (!TextUtils.isEmpty(s)) {
                    mParams["customer"] = s.toString()
                } else {
                    mParams.remove("customer")
                }
                getCheckRecordList(true)
            }

            override fun afterTextChanged(s: Editable) {}
        })
    }

    fun getCheckRecordList(refresh: Boolean) {
        // A refresh pins page to "1"; a load-more sends the page number PageUtil reports after
        // nextPage.
        if (refresh) {
            mPageUtil.indexPage()
            mParams["page"] = "1"
        } else {
            mPageUtil.nextPage()
            mParams["page"] = mPageUtil.intCurrentPage.toString()
        }
        // Page size is set to ten records on every request.
        mParams["perpage"] = "10"

        addSubscribe(httpRepository.orderScanCodeCheckRecordList(
            mParams,
            object : ResponseFlowable<CheckRecordListBean>() {
                override fun onSuccess(data: CheckRecordListBean?) {
                    if (refresh) {
                        mView!!.viewBinder().refreshLayout.finishRefresh()
                        mView!!.viewBinder().refreshLayout.resetNoMoreData()
                        mView!!.mAdapter?.refresh(data!!.data)
                    } else {
                        mView!!.viewBinder().refreshLayout.finishLoadMore()
                        mView!!.mAdapter?.loadMore(data!!.data)
                    }
                    // A "to" of zero marks the end of data, which disables further load-more until
                    // the next refresh calls resetNoMoreData.
                    if (data != null && data.to == 0) {
                        mView!!.viewBinder().refreshLayout.finishLoadMoreWithNoMoreData()
                    }

                    mPageUtil.recordCurrentPage()
                }

                override fun onError(throwable: ResponseThrowable?) {
                    throwable?.message?.let { XToastUtils.toast(it) }
                    // Both indicators are stopped because onError does not check whether this was
                    // a refresh or a load-more.
                    mView!!.viewBinder().refreshLayout.finishRefresh()
                    mView!!.viewBinder().refreshLayout.finishLoadMore()
                }
            })
        )
    }
}
