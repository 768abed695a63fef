/*
 * Loads the correction record list page by page and feeds it into ErrorRecordActivity's adapter.
 * Pull-to-refresh requests page 1 and replaces the list, while load-more advances mPageUtil and
 * appends. mParams is reused across requests, so each call overwrites its page and perpage
 * entries. A first refresh runs on creation behind a loading dialog, which both success and error
 * dismiss.
 */
package com.obsalia.nahuobao.component.errordetail

import android.os.Bundle
import com.dbvips.lib.tools.PageUtil
import com.obsalia.base.presenter.BaseActPresenter
import com.obsalia.nahuobao.basic.presenter.IBaseMulActPresenter
import com.obsalia.repobase.rx.response.ResponseFlowable
import com.obsalia.repobase.rx.response.ResponseThrowable
import com.obsalia.repobean.bean.shop.ShopHistoryListBean
import com.xuexiang.xui.utils.XToastUtils

class ErrorRecordMulPresenter : IBaseMulActPresenter<ErrorRecordActivity>() {

    /**
     * Advanced before each load-more, and told to record the current page only after a successful
     * response.
     */
    var mPageUtil: PageUtil = PageUtil()

    private val mParams: MutableMap<String, String> = mutableMapOf()

    override fun createPresenters(view: ErrorRecordActivity): Array<BaseActPresenter<ErrorRecordActivity, *>> {
        // No child presenters are attached.
        return arrayOf()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mView!!.viewBinder().refreshLayout.setOnRefreshListener {
            getRecordList(true)
        }

        mView!!.viewBinder().refreshLayout.setOnLoadMoreListener {
            getRecordList(false)
        }

        // The dialog shown here is dismissed in both onSuccess and onError.
        mView!!.loadingDialog()!!.show()
        getRecordList(true)
    }

    private fun getRecordList(refresh: Boolean) {

        if (refresh) {
            mPageUtil.indexPage()
            // A refresh always sends "1" as a literal rather than reading it from mPageUtil.
            mParams["page"] = "1"
        } else {
            mPageUtil.nextPage()
            mParams["page"] = mPageUtil.getIntCurrentPage().toString()
        }
        // Page size is fixed at 10 for every request.
        mParams["perpage"] = "10"

        addSubscribe(httpRepository.errorCorrectionList(mParams,object :ResponseFlowable<ShopHistoryListBean>(){
            override fun onSuccess(data: ShopHistoryListBean?) {

                if (refresh) {
                    mView!!.viewBinder().refreshLayout.finishRefresh()
                    // Clears an earlier no-more-data state so load-more works again after a
                    // refresh.
                    mView!!.viewBinder().refreshLayout.resetNoMoreData()
                    mView!!.mAdapter!!.refresh(data!!.data)

                } else {
                    mView!!.viewBinder().refreshLayout.finishLoadMore()
                    mView!!.mAdapter!!.loadMore(data!!.data)

                }
                // data was already forced non-null above, so this check cannot be reached with
                // null. A to value of 0 turns load-more off.
                if (data.to == 0)
                    mView!!.viewBinder().refreshLayout.finishLoadMoreWithNoMoreData()

                mView!!.loadingDialog()!!.dismiss()

                mPageUtil.recordCurrentPage()
            }

            override fun onError(throwable: ResponseThrowable?) {
                throwable?.message?.let { XToastUtils.toast(it) }

                // Both indicators are stopped whichever kind of load failed.
                mView!!.viewBinder().refreshLayout.finishRefresh()
                mView!!.viewBinder().refreshLayout.finishLoadMore()

                mView!!.loadingDialog()!!.dismiss()
            }
        }))
    }
}
