/*
 * Drives the stash position list screen. A single query map, mParams, collects the search text,
 * the filter choices from StashPositionDialog and the paging keys, and every change to it ends in
 * getWarehouseNumList. A refresh call restarts at page 1 and replaces the adapter's items, while a
 * load-more call advances mPageUtil and appends them. Either way, the response also closes the
 * refresh layout's indicator and the loading dialog. The filter label's icon and color show
 * whether a filter is applied: onScreenReset switches them back and onScreenConfirm switches them
 * on.
 */
package com.obsalia.nahuobao.component.stash

import android.graphics.Color
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import com.dbvips.lib.tools.PageUtil
import com.dbvips.lib.tools.utils.StringUtils
import com.obsalia.base.presenter.BaseActPresenter
import com.obsalia.nahuobao.R
import com.obsalia.nahuobao.basic.presenter.IBaseMulActPresenter
import com.obsalia.nahuobao.basic.utils.AppHelper
import com.obsalia.repobase.rx.response.ResponseFlowable
import com.obsalia.repobase.rx.response.ResponseThrowable
import com.obsalia.repobean.bean.shipping.PositionBean
import com.xuexiang.xui.utils.XToastUtils

class StashPositionPresenter : IBaseMulActPresenter<StashPositionActivity>(), StashPositionDialog.OnScreenListener {

    override fun onScreenReset() {
        // Undoes the filter. The label goes back to its plain icon and grey color, the activity's
        // orderScreen is cleared, and each key that onScreenConfirm may set is removed, while the
        // search key num_name_item_no stays.
        AppHelper.setRightDrawable(mView, mView!!.viewBinder().tvScreen, R.mipmap.select_icon_01)
        mView!!.viewBinder().tvScreen.setTextColor(Color.rgb(0x33, 0x33, 0x33))
        mView!!.orderScreen = null
        mParams.remove("customer_ids")
        mParams.remove("num_status_all")
        mParams.remove("door_shop_name")
        mParams.remove("tier_name")
        mParams.remove("num_name")
        mParams.remove("order_sn")
        mParams.remove("back_order_sn")

        getWarehouseNumList(true)
    }

    override fun onScreenConfirm(
        customerIds: MutableSet<Int>,
        numStatusAll: MutableSet<Int>,
        doorShopName: String,
        tierName: String,
        numName: String,
        orderSn: String,
        backSn: String
    ) {
        // Each filter either sets its key or removes it when empty, so a value cleared in the
        // dialog is not kept from an earlier confirm; for instance, a blank tierName drops
        // tier_name from mParams.
        AppHelper.setRightDrawable(mView, mView!!.viewBinder().tvScreen, R.mipmap.select_icon_02)
        mView!!.viewBinder().tvScreen.setTextColor(Color.rgb(0xFF, 0x6F, 0x00))
        // "[1, 2]" -> "1,2"
        if (customerIds.size > 0) {
            mParams["customer_ids"] = customerIds.toString().replace("[", "").replace("]", "").replace(" ", "")
        } else {
            mParams.remove("customer_ids")
        }
        if (numStatusAll.size > 0) {
            mParams["num_status_all"] = numStatusAll.toString().replace("[", "").replace("]", "").replace(" ", "")
        } else {
            mParams.remove("num_status_all")
        }
        if (!StringUtils.isEmpty(doorShopName)) {
            mParams["door_shop_name"] = doorShopName
        } else {
            mParams.remove("door_shop_name")
        }
        if (!StringUtils.isEmpty(tierName)) {
            mParams["tier_name"] = tierName
        } else {
            mParams.remove("tier_name")
        }
        if (!StringUtils.isEmpty(numName)) {
            mParams["num_name"] = numName
        } else {
            mParams.remove("num_name")
        }
        if (!StringUtils.isEmpty(orderSn)) {
            mParams["order_sn"] = orderSn
        } else {
            mParams.remove("order_sn")
        }
        if (!StringUtils.isEmpty(backSn)) {
            mParams["back_order_sn"] = backSn
        } else {
            mParams.remove("back_order_sn")
        }

        getWarehouseNumList(true)
    }

    /**
     * Tracks the page for getWarehouseNumList; recordCurrentPage is called on it only after a
     * successful response, not in onError.
     */
    var mPageUtil = PageUtil()
    /**
     * Query sent with every list request; filters, search, page and perpage stay in it between
     * calls until removed.
     */
    val mParams: MutableMap<String, String> = HashMap()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only the IME done action triggers a search, and a blank or whitespace-only entry removes
        // num_name_item_no. Returning false leaves the action unconsumed, so the editor's default
        // handling also runs.
        mView!!.viewBinder().etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val search = v.text.toString().trim()
                if (!StringUtils.isEmpty(search)) {
                    mParams["num_name_item_no"] = search
                } else {
                    mParams.remove("num_name_item_no")
                }
                getWarehouseNumList(true)
            }
            false
        }
    }

    fun getWarehouseNumList(refresh: Boolean) {
        // A refresh always sends page 1; a load-more sends mPageUtil's current page after
        // nextPage. Every request asks for 20 rows.
        if (refresh) {
            mPageUtil.indexPage()
            mParams["page"] = "1"
        } else {
            mPageUtil.nextPage()
            mParams["page"] = "${mPageUtil.intCurrentPage}"
        }
        mParams["perpage"] = "20"
        addSubscribe(
            httpRepository.getWarehouseNumList(
                mParams,
                object : ResponseFlowable<PositionBean>() {
                    override fun onSuccess(data: PositionBean?) {
                        // A refresh replaces the list and clears the no-more-data state left by
                        // earlier load-more calls, while a load-more appends. When the response's
                        // to is 0, further loading is turned off; a null response leaves that
                        // check false.
                        if (refresh) {
                            mView!!.viewBinder().refreshLayout.finishRefresh()
                            mView!!.viewBinder().refreshLayout.resetNoMoreData()
                            mView!!.mAdapter!!.refresh(data?.data)
                        } else {
                            mView!!.viewBinder().refreshLayout.finishLoadMore()
                            mView!!.mAdapter!!.loadMore(data?.data)
                        }
                        if (data?.to == 0) {
                            mView!!.viewBinder().refreshLayout.finishLoadMoreWithNoMoreData()
                        }
                        mView!!.loadingDialog()!!.dismiss()

                        mPageUtil.recordCurrentPage()
                    }

                    // Both the refresh and the load-more indicators are finished, since the
                    // failing call may have been either.
                    override fun onError(throwable: ResponseThrowable?) {
                        throwable?.message?.let { XToastUtils.toast(it) }
                        mView!!.viewBinder().refreshLayout.finishRefresh()
                        mView!!.viewBinder().refreshLayout.finishLoadMore()
                        mView!!.loadingDialog()!!.dismiss()
                    }
                }
            )
        )
    }

    /**
     * No child presenters.
     */
    override fun createPresenters(view: StashPositionActivity): Array<BaseActPresenter<StashPositionActivity, *>> {
        return arrayOf()
    }
}
