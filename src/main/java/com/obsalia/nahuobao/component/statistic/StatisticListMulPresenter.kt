/*
 * Loads a paged statistics list into a fragment and reloads it when the user pulls to refresh,
 * scrolls for more, types a shop name or picks a sort order. Every trigger edits the shared
 * mParams map and then calls getStatisticList, which sends the map as the query. A refresh starts
 * again at page 1 and replaces the adapter rows, while a load-more asks for the next page and
 * appends. mPageUtil is moved forward before each request, recorded on success and rolled back on
 * error. The UI triggers are wired in onCreateView, and every callback reaches the fragment
 * through mView.
 */
package com.obsalia.nahuobao.component.statistic

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dbvips.lib.tools.PageUtil
import com.obsalia.base.presenter.BaseFragPresenter
import com.obsalia.nahuobao.R
import com.obsalia.nahuobao.basic.presenter.IBaseMulFragPresenter
import com.obsalia.repobase.rx.response.ResponseFlowable
import com.obsalia.repobase.rx.response.ResponseThrowable
import com.obsalia.repobean.bean.statistic.StatisticBean
import com.xuexiang.xui.utils.XToastUtils
import com.xuexiang.xui.widget.popupwindow.easypopup.EasyPopup
import io.reactivex.disposables.Disposable

class StatisticListMulPresenter : IBaseMulFragPresenter<StatisticLIstFragment>() {

    private var mPageUtil = PageUtil()

    /**
     * Built on the first sort tap and reused for every later one.
     */
    private var mSortPop: EasyPopup? = null

    /**
     * Keys stay between requests, so a chosen order_by or shop-name filter also applies to later
     * pages and refreshes until it is replaced or removed.
     */
    val mParams: MutableMap<String, String> = HashMap()

    /** The page-1 request still running, cancelled when a newer page 1 is asked for. */
    private var mRefreshDisposable: Disposable? = null

    override fun createPresenters(view: StatisticLIstFragment): Array<BaseFragPresenter<StatisticLIstFragment, *>> {
        return emptyArray()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) {
        super.onCreateView(inflater, container, savedInstanceState)

        // A pull reloads from page 1, and reaching the bottom fetches the next page with the same
        // filters.
        mView!!.viewBinder().refreshLayout.setOnRefreshListener {
            getStatisticList(true)
        }
        mView!!.viewBinder().refreshLayout.setOnLoadMoreListener {
            getStatisticList(false)
        }
        mView!!.viewBinder().tvSort.setOnClickListener {
            initSortPopup(it)
        }
        // Every edit, including clearing the field, starts a new page-1 request, and an empty
        // field removes the key so the filter is dropped.
        mView!!.viewBinder().etShopName.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (!TextUtils.isEmpty(s)) {
                    mParams["show_mame"] = s.toString()
                } else {
                    mParams.remove("show_mame")
                }
                getStatisticList(true)
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun afterTextChanged(s: Editable) {}
        })
    }

    /**
     * For example, refresh=false after a loaded page 1 asks for the page mPageUtil moves to. On
     * success that page is appended and recorded.
     */
    fun getStatisticList(refresh: Boolean) {
        if (refresh) {
            mPageUtil.indexPage()
            // An older page 1 (e.g. for the shop name before the last keystroke) must not answer
            // after this one.
            mRefreshDisposable?.dispose()
            mParams["page"] = "1"
        } else {
            mPageUtil.nextPage()
            mParams["page"] = mPageUtil.intCurrentPage.toString()
        }
        // The page size is fixed at 50 for every request.
        mParams["perpage"] = "50"
        // No loading dialog while filtering by shop name
        if (mParams["show_mame"] == null) {
            mView!!.loadingDialog()?.show()
        }
        addSubscribe(
            httpRepository.dataStatisticList(
                mParams,
                object : ResponseFlowable<StatisticBean>() {
                    override fun onSuccess(data: StatisticBean?) {
                        mView!!.loadingDialog()?.dismiss()
                        mView!!.statisticSuccess(data)
                        // The same flag that chose the page number here decides between replacing
                        // and appending rows, and which loading state of the layout is closed.
                        if (refresh) {
                            mView!!.viewBinder().refreshLayout.finishRefresh()
                            mView!!.viewBinder().refreshLayout.resetNoMoreData()
                            mView!!.mAdapter!!.refresh(data!!.shop.data)
                        } else {
                            mView!!.viewBinder().refreshLayout.finishLoadMore()
                            mView!!.mAdapter!!.loadMore(data!!.shop.data)
                        }
                        // A zero "to" value tells the layout there is no more data, which blocks
                        // load-more until the next refresh calls resetNoMoreData.
                        if (data.shop!!.to == 0) {
                            mView!!.viewBinder().refreshLayout.finishLoadMoreWithNoMoreData()
                        }
                        mPageUtil.recordCurrentPage()
                    }

                    override fun onError(throwable: ResponseThrowable?) {
                        throwable?.message?.let {
                            XToastUtils.toast(it)
                        }
                        // Both the refresh and load-more states are finished whichever kind of
                        // request failed.
                        mView!!.loadingDialog()?.dismiss()
                        mView!!.viewBinder().refreshLayout.finishRefresh()
                        mView!!.viewBinder().refreshLayout.finishLoadMore()
                        mPageUtil.rollBackPage()
                    }
                }).also { if (refresh) mRefreshDisposable = it }
        )
    }

    private fun initSortPopup(v: View) {
        if (mSortPop == null) {
            mSortPop = EasyPopup(mView!!.context)
                .setContentView(R.layout.statistic_pop_sort)
                .setFocusAndOutsideEnable(true)
                .createPopup()
        }
        // The popup is shown before its option views are looked up.
        mSortPop!!.showAtAnchorView(v, 2, 3)
        val tvSortNum = mSortPop!!.getView(R.id.tv_sort_num) as TextView
        val tvSortAmount = mSortPop!!.getView(R.id.tv_sort_amount) as TextView
        val tvSortStockNum = mSortPop!!.getView(R.id.tv_sort_stock_num) as TextView

        // setOnClickListener replaces any earlier listener, so reopening the popup does not stack
        // handlers. Each option sets order_by, reloads from page 1 and closes the popup.
        tvSortNum.setOnClickListener {
            mParams["order_by"] = "num"
            getStatisticList(true)
            mSortPop!!.dismiss()
        }
        tvSortAmount.setOnClickListener {
            mParams["order_by"] = "amount"
            getStatisticList(true)
            mSortPop!!.dismiss()
        }
        tvSortStockNum.setOnClickListener {
            mParams["order_by"] = "stock_num"
            getStatisticList(true)
            mSortPop!!.dismiss()
        }
    }
}
