/*
 * Loads the paged list of finished orders into the fragment's adapter, and after each successful
 * page it fetches the taken and returned amount totals. Pull-to-refresh and load-more both call
 * getFinishOrderList, which writes page and perpage into the shared mParams map before the
 * request. The same map carries the filters written by onScreenConfirm, so later pages and totals
 * requests reuse the current filter. Paging state lives in mPageUtil: it is advanced before a
 * load-more, recorded after success and rolled back on error.
 */
package com.obsalia.nahuobao.component.orderhistory.finish

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dbvips.lib.tools.PageUtil
import com.obsalia.base.presenter.BaseFragPresenter
import com.obsalia.nahuobao.basic.presenter.IBaseMulFragPresenter
import com.obsalia.nahuobao.basic.utils.AppHelper
import com.obsalia.nahuobao.databinding.OrderFragmentFinishBinding
import com.obsalia.repobase.rx.response.ResponseFlowable
import com.obsalia.repobase.rx.response.ResponseThrowable
import com.obsalia.repobean.bean.order.OrderFinishedListBean
import com.obsalia.repobean.bean.order.OrderTakeBean
import com.xuexiang.xui.logs.UILog
import com.xuexiang.xui.utils.XToastUtils

class OrderFinishMulPresenter : IBaseMulFragPresenter<OrderFinishFragment>(),
    OrderFinishDialog.OnScreenListener {
    var orderScreen: OrderFinishDialog? = null

    var mPageUtil = PageUtil()
    /**
     * Shared by the list request, the totals request and the filter callback; filter keys stay
     * here across refreshes until onScreenConfirm removes them.
     */
    val mParams: MutableMap<String, String> = HashMap()//查询条件

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) {
        super.onCreateView(inflater, container, savedInstanceState)
        // Refresh restarts from page 1 and load-more asks for the following page; both are wired
        // after the base call so mView is available.
        mView!!.viewBinder().refreshLayout.setOnRefreshListener {
            getFinishOrderList(true)
        }
        mView!!.viewBinder().refreshLayout.setOnLoadMoreListener {
            getFinishOrderList(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getFinishOrderList(true)
    }

    /**
     * 获取订单列表
     */
    fun getFinishOrderList(refresh: Boolean) {
        if (refresh) {
            mPageUtil.indexPage()
            mParams["page"] = "1"
        } else {
            mPageUtil.nextPage()
            // The page is read after nextPage, so a load-more requests the advanced page; if the
            // request fails, onError calls rollBackPage.
            mParams["page"] = mPageUtil.intCurrentPage.toString()
        }
        mParams["perpage"] = "5"
        addSubscribe(httpRepository.getHistoryOrderFinish(mParams,
            object : ResponseFlowable<OrderFinishedListBean?>() {
                override fun onSuccess(data: OrderFinishedListBean?) {
                    if (refresh) {
                        mView!!.viewBinder().refreshLayout.finishRefresh()
                        // Clearing the no-more-data state on refresh lets load-more work again
                        // after the list is replaced.
                        mView!!.viewBinder().refreshLayout.resetNoMoreData()
                        mView!!.mAdapter!!.refresh(data!!.data)
                    } else {
                        mView!!.viewBinder().refreshLayout.finishLoadMore()
                        mView!!.mAdapter!!.loadMore(data!!.data)
                    }
                    // When the response's to field is 0, the footer switches to no-more-data; this
                    // check runs after both refresh and load-more.
                    if (data!!.to == 0) {
                        mView!!.viewBinder().refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                    mPageUtil.recordCurrentPage()
                    // Totals are fetched only after a successful list load, so they use the same
                    // filters and the recorded page.
                    getOrderFinishCount()
                }

                override fun onError(throwable: ResponseThrowable?) {
                    throwable?.message?.let { XToastUtils.toast(it) }
                    // The refresh flag is not checked here, so both calls run and whichever
                    // indicator is active stops.
                    mView!!.viewBinder().refreshLayout.finishRefresh()
                    mView!!.viewBinder().refreshLayout.finishLoadMore()
                    mPageUtil.rollBackPage()
                }
            }))

    }


    /**
     * 获取已拿金额和退货金额
     */
    fun getOrderFinishCount() {
        // This overwrites page in the shared map; the next list request sets it again before
        // sending.
        mParams["page"] = mPageUtil.intCurrentPage.toString()
        addSubscribe(httpRepository.takeOrderFinishCount(mParams,
            object : ResponseFlowable<OrderTakeBean?>() {
                override fun onSuccess(data: OrderTakeBean?) {
                    if (data != null) {
                        mView!!.viewBinder().rlBottom12.text = "¥ " + AppHelper.dividePrice(data.take_amount)
                        mView!!.viewBinder().rlBottom22.text =
                            "¥ " + AppHelper.dividePrice(data.return_amount)
                    }
                }

                override fun onError(throwable: ResponseThrowable?) {
                    throwable?.message?.let { XToastUtils.toast(it) }
                }
            }))
    }

    override fun onScreenConfirm(
        startTime: String,
        endTime: String,
        payTypeIds: Set<Int>,
        marketIds: Set<Int>,
        floorIds: Set<Int>,
        doorIds: Set<Int>
    ) {
        // 选时时间
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            // The time range is sent only when both ends are given; if either is empty, both keys
            // are dropped.
            mParams["starttime"] = startTime
            mParams["endtime"] = endTime
        } else {
            mParams.remove("starttime")
            mParams.remove("endtime")
        }
        // 付款方式
        if (payTypeIds.size > 0) {
            // Each id set is flattened to a comma-separated string: the set {3, 7} prints as "[3,
            // 7]" and becomes "3,7". An empty set removes the key, so no filter is sent for it.
            mParams["paytype"] =
                payTypeIds.toString().replace("[", "").replace("]", "").replace(" ", "")
        } else {
            mParams.remove("paytype")
        }
        // 市场
        if (marketIds.size > 0) {
            mParams["market_ids"] =
                marketIds.toString().replace("[", "").replace("]", "").replace(" ", "")
        } else {
            mParams.remove("market_ids")
        }
        // 楼层
        if (floorIds.size > 0) {
            mParams["floor_ids"] =
                floorIds.toString().replace("[", "").replace("]", "").replace(" ", "")
        } else {
            mParams.remove("floor_ids")
        }
        // 门牌
        if (doorIds.size > 0) {
            mParams["shop_ids"] =
                doorIds.toString().replace("[", "").replace("]", "").replace(" ", "")
        } else {
            mParams.remove("shop_ids")
        }
        UILog.d("mParams=>$mParams")
        // A filter change reloads from page 1, so the pages loaded under the old filter are
        // replaced.
        getFinishOrderList(true)
    }

    override fun createPresenters(view: OrderFinishFragment): Array<BaseFragPresenter<OrderFinishFragment, *>> {
        return arrayOf()
    }
}
