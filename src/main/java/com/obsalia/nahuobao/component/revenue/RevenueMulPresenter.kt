/*
 * Loads the revenue history in two stages: month summaries first, stored in monthMap by month, and
 * then paged detail entries. revenueDataList groups the detail entries into revenueList under
 * month headers taken from monthMap. The activity's refresh layout drives both requests through
 * pull-to-refresh and load-more, and the activity's searchMonth is the shared month filter. After
 * each change the activity redraws from revenueList, which is replaced rather than cleared on a
 * refresh. The summaries must arrive before the first detail page, so the month request starts the
 * detail refresh itself.
 */
package com.obsalia.nahuobao.component.revenue

import android.os.Bundle
import com.dbvips.lib.tools.PageUtil
import com.obsalia.base.presenter.BaseActPresenter
import com.obsalia.nahuobao.basic.presenter.IBaseMulActPresenter
import com.obsalia.repobase.rx.response.ResponseFlowable
import com.obsalia.repobase.rx.response.ResponseThrowable
import com.obsalia.repobean.bean.order.BillMonthBean
import com.obsalia.repobean.bean.order.BillMonthDetailedBean
import com.obsalia.repobean.bean.order.BillMonthListBean
import com.obsalia.repobean.bean.order.BillRevenueListBean
import com.xuexiang.xui.utils.XToastUtils

class RevenueMulPresenter : IBaseMulActPresenter<RevenueActivity>() {

    /**
     * Tracks detail paging: indexPage on refresh, nextPage on load-more, recordCurrentPage after
     * success, rollBackPage after an error.
     */
    val mPageUtil = PageUtil()
    /**
     * Kept across calls so load-more resends the same perpage and month; "month" is removed
     * whenever there is no filter.
     */
    private val mParams: MutableMap<String, String> = HashMap<String, String>()

    /**
     * Month summaries keyed by their month string; when a header is built, a matching summary is
     * used as that header.
     */
    var monthMap : MutableMap<String,BillMonthBean> = HashMap()
    /**
     * One BillMonthBean per run of consecutive same-month entries, each holding those entries in
     * details; the adapter displays this list.
     */
    var revenueList : MutableList<BillMonthBean> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mView!!.viewBinder().refreshLayout.setOnRefreshListener {
            // Month summaries are reloaded while none have been loaded yet or after a month search
            // (which kept only that month); the refresh then lists all months again. Otherwise
            // only the details are reloaded.
            if (monthMap.size == 0 || mView!!.searchMonth != null){
                mView!!.searchMonth = null
                takeUserTransactionMonth()
            }else{
                takeUserTransaction(true)
            }

        }
        mView!!.viewBinder().refreshLayout.setOnLoadMoreListener{
            takeUserTransaction(false)
        }
        mView!!.loadingDialog()!!.show()
        takeUserTransactionMonth()
    }

    /**
     * 获取用户交易明细的月份
     */
    fun takeUserTransactionMonth(){

        val map :MutableMap<String, String> = HashMap<String, String>()
        map["page"] = "1"
        // Only the first page of up to 24 summaries is requested; no further month pages are
        // fetched.
        map["perpage"] = 24.toString()
        val searchMonth = mView!!.searchMonth
        if (searchMonth != null){
            map["month"] = searchMonth
            // A month search swaps in new empty collections and redraws, so the list shows empty
            // while the filtered data loads.
            monthMap = HashMap()
            revenueList = ArrayList()
            mView!!.updataListView()
        }

        mView!!.loadingDialog()!!.show()

        addSubscribe(
            httpRepository.takeUserTransactionMonth(
                map,
                object : ResponseFlowable<BillMonthListBean?>() {

                    override fun onSuccess(data: BillMonthListBean?) {

                        data?.data?.let {
                            for (dat in it){
                                // A later summary with the same month overwrites an earlier one.
                                monthMap[dat.month] = dat
                            }
                        }

                        // Details are requested only once the summaries are in, and always as a
                        // refresh from page 1.
                        takeUserTransaction(true)
                    }

                    override fun onError(throwable: ResponseThrowable?) {
                        throwable?.message?.let { XToastUtils.toast(it) }
                        mView!!.loadingDialog()!!.dismiss()
                        // On failure no details are requested; only the dialog and the refresh
                        // indicator are closed.
                        mView!!.viewBinder().refreshLayout.finishRefresh()
                    }
                })
        )
    }

    /**
     * 获取用户收支明细
     */
    fun takeUserTransaction(refresh:Boolean) {

        if (refresh){
            mPageUtil.indexPage()
            mParams["page"] = "1"
            // The new empty list is shown at once, and entries are appended as the page arrives.
            revenueList = mutableListOf()
            mView!!.updataListView()
        }else{
            mPageUtil.nextPage()
            // The page number sent is the one PageUtil holds after nextPage.
            mParams["page"] = mPageUtil.intCurrentPage.toString()
        }

        mParams["perpage"] = 20.toString()
        val searchMonth = mView!!.searchMonth
        if (searchMonth != null) {
            mParams["month"] = searchMonth
        }else{
            mParams.remove("month")
        }
        mView!!.loadingDialog()!!.show()
        addSubscribe(
            httpRepository.takeUserTransaction(
                mParams,
                object : ResponseFlowable<BillRevenueListBean?>() {

                    override fun onSuccess(data: BillRevenueListBean?) {

                        if (refresh){
                            mView!!.viewBinder().refreshLayout.finishRefresh()
                            // This re-enables load-more after an earlier no-more-data state.
                            mView!!.viewBinder().refreshLayout.resetNoMoreData()
                        }else{
                            mView!!.viewBinder().refreshLayout.finishLoadMore()
                        }

                        // When the response's to field is 0, load-more is switched off until the
                        // next refresh.
                        if (data!=null && data.to == 0){
                            mView!!.viewBinder().refreshLayout.finishLoadMoreWithNoMoreData()
                        }

                        mView!!.loadingDialog()!!.dismiss()
                        mPageUtil.recordCurrentPage()

                        // The month filter stays for the load-more pages; a refresh drops it.
                        if (data!=null && data.data!=null){
                            revenueDataList(data.data)
                        }
                    }

                    override fun onError(throwable: ResponseThrowable?) {
                        throwable?.message?.let { XToastUtils.toast(it) }
                        mView!!.loadingDialog()!!.dismiss()
                        mView!!.viewBinder().refreshLayout.finishRefresh()
                        mView!!.viewBinder().refreshLayout.finishLoadMore()
                        // PageUtil rolls back after a failure, matching recordCurrentPage after a
                        // success.
                        mPageUtil.rollBackPage()
                    }
                })
        )
    }

    /**
     * 把明细列表按月份分组，每个月份作为列表头
     * @param list
     */
    fun revenueDataList(list: List<BillMonthDetailedBean>) {

        // Example with the list empty and entries of months M1, M1, M2: the first M1 creates a
        // group, the second joins it because the last group's last entry is M1, and M2 starts a
        // second group, giving groups of 2 and 1. On load-more the first entry extends the last
        // group if its month matches.
        for (dat in list) {

            if (revenueList.size == 0){
                // If no summary exists for the month, a bare BillMonthBean carrying only the month
                // is made.
                val billMonthBean = if (monthMap.containsKey(dat.month)){
                    monthMap.getValue(dat.month)
                }else{
                    val newMonth = BillMonthBean()
                    newMonth.month = dat.month
                    newMonth
                }
                val billMonthDetaileds : MutableList<BillMonthDetailedBean>  = mutableListOf()
                billMonthDetaileds.add(dat)
                // A summary reused from monthMap gets its details replaced by a new list starting
                // with this entry.
                billMonthBean.details = billMonthDetaileds
                revenueList.add(billMonthBean)
            }else{
                var isNextMonth = true
                val data = revenueList.last()
                // Only the last group is compared, so a month that reappears after another month
                // gets a second header.
                if (data.details.last().month == dat.month) {
                    data.details.add(dat)
                    isNextMonth = false
                }

                if (isNextMonth) {
                    val billMonthBean = if (monthMap.containsKey(dat.month)){
                        monthMap.getValue(dat.month)
                    }else{
                        val newMonth = BillMonthBean()
                        newMonth.month = dat.month
                        newMonth
                    }
                    val billMonthDetaileds : MutableList<BillMonthDetailedBean>  = mutableListOf()
                    billMonthDetaileds.add(dat)
                    billMonthBean.details = billMonthDetaileds
                    revenueList.add(billMonthBean)
                }
            }

        }

        // Redraws once after the whole page has been grouped.
        mView!!.updataListView()
    }

    override fun createPresenters(view: RevenueActivity): Array<BaseActPresenter<RevenueActivity, *>>? {
        // This presenter adds no child presenters.
        return emptyArray()
    }
}
