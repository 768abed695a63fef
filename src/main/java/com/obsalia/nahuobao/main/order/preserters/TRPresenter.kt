/*
 * Handles the "taken / returned" action on the order screen. A tap on the fragment's button walks
 * the node adapter of the fragment's main presenter and collects checked SKUs with a positive take
 * count; the first checked SKU that fails ends the tap with a toast. The selection is split by
 * order_type into sale and return lists inside an OrderSettParam. A confirmation dialog then
 * either posts it through httpRepository.takeOrdersCreate or hands it to the settlement screen,
 * depending on the "enable.balance" permission. A successful post asks the main presenter to
 * reload the order list.
 */
package com.obsalia.nahuobao.main.order.preserters

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.dbvips.lib.tools.utils.ActivityUtils
import com.obsalia.nahuobao.R
import com.obsalia.nahuobao.basic.dialog.CustomDialog
import com.obsalia.nahuobao.basic.dialog.DialogAction
import com.obsalia.nahuobao.basic.presenter.IBaseFragPresenter
import com.obsalia.nahuobao.basic.utils.AppHelper
import com.obsalia.nahuobao.component.ordersettle.OrderSettleActivity
import com.obsalia.nahuobao.databinding.OrderFragmentBinding
import com.obsalia.nahuobao.main.order.OrderFragment
import com.obsalia.repobase.rx.response.EmptyEntity
import com.obsalia.repobase.rx.response.ResponseFlowable
import com.obsalia.repobase.rx.response.ResponseThrowable
import com.obsalia.repobean.bean.order.ShopBean
import com.obsalia.repobean.bean.order.SkusBean
import com.obsalia.repobean.bean.param.OrderParam
import com.obsalia.repobean.bean.param.OrderParam.OrdersBean
import com.obsalia.repobean.bean.param.OrderSettParam
import com.xuexiang.xui.utils.XToastUtils

/**
 * Works alongside the fragment's own mPresenter, reading its nodeAdapter and calling its
 * refreshOrderList, so that presenter must be set before the button is tapped.
 */
class TRPresenter : IBaseFragPresenter<OrderFragment>() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) {
        super.onCreateView(inflater, container, savedInstanceState)
        // The listener is bound once when the view is created, and each tap rebuilds the selection
        // from the adapter's current data.
        mView!!.viewBinder<OrderFragmentBinding>().tvHasTakenReturn.setOnClickListener {
            takeOrders()
        }
    }

    private fun takeOrders() {
        // When the adapter is null, a tap does nothing and shows no toast.
        val nodeAdapter = mView!!.mPresenter!!.nodeAdapter
        if (nodeAdapter != null) {
            val selectArr: MutableList<SkusBean> = ArrayList()
            // Only ShopBean rows are read, and other node types in the adapter's data are skipped;
            // each SKU is reached through shop, then order, then SKU.
            nodeAdapter.data.forEach { item ->
                if (item is ShopBean) {
                    item.orders.forEach { orderItem ->
                        orderItem.skus.forEach { skusItem ->
                            if (skusItem.isCheck) {
                                // The return on the first checked SKU with a count of zero or less
                                // leaves takeOrders entirely, so nothing is submitted even when
                                // other checked SKUs are valid.
                                if (skusItem.take_num > 0) {
                                    selectArr.addAll(listOf(skusItem))
                                } else {
                                    // Zero gets one message and a negative count the other; the
                                    // toast names the SKU by shop, item number, color and size.
                                    val tips = if (skusItem.take_num == 0) "数量不能为0" else "数量不能为空"
                                    XToastUtils.toast(skusItem.shop_name + " "+skusItem.item_no+" "+skusItem.color+" "+ skusItem.size+ tips)
                                    return
                                }
                            }
                        }
                    }
                }
            }

            // Reached only when no SKU is checked, since any checked SKU has either joined the
            // list or already returned.
            if (selectArr.isEmpty()) {
                XToastUtils.toast("请勾选商品")
                return
            }

            tipsSettle(selectArr)
        }
    }

    /**
     * Builds the request and asks for confirmation; an empty list returns before any dialog
     * appears.
     */
    fun tipsSettle(selectArr: List<SkusBean>) {
        if (selectArr.isEmpty()) {
            return
        }

        val mParam = OrderSettParam()
        val saleArr: MutableList<OrdersBean> = ArrayList() // 拿货
        val returnArr: MutableList<OrdersBean> = ArrayList() // 退货
        selectArr.forEach { item ->
            if(item.take_num < 0){
                XToastUtils.toast("拿货/退货件数不少于1件")
                return
            }

            val mOrders = OrdersBean(item)

            // order_type 0 is filed as a sale (拿货); any other value, e.g. 1, is filed as a return.
            if (item.order_type == 0) {
                saleArr.add(mOrders)
            } else {
                returnArr.add(mOrders)
            }
        }
        // An empty list is left unset rather than sent as an empty array, so a selection of
        // returns only carries just return_orders.
        if (saleArr.size > 0) mParam.setSale_orders(saleArr)
        if (returnArr.size > 0) mParam.setReturn_orders(returnArr)

        // With the permission, negative stores the orders for later settlement and positive opens
        // settlement. Without it, negative only closes the dialog and positive creates the orders.
        val isPermission = AppHelper.permission("enable.balance")
        val invalidText = if (isPermission) "存入待结算" else "取消"
        val validText = if (isPermission) "结算" else "确定"
        val context = mView!!.context
        // If the fragment has no context, no dialog is shown and no request is made.
        if (context != null) {
            CustomDialog.Builder(context)
                .title("已拿已退")
                .content(R.string.taken_return_text1)
                .negativeText(invalidText)
                .onNegative { dialog: CustomDialog, _: DialogAction ->
                    dialog.dismiss()
                    if (isPermission) {
                        takeOrdersCreate(mParam)
                    }
                }
                .positiveText(validText)
                .onPositive { dialog: CustomDialog, _: DialogAction ->
                    dialog.dismiss()

                    if (isPermission) {
                        gotoSettle(mParam)
                    } else {
                        takeOrdersCreate(mParam)
                    }
                }
                .show()
        }
    }

    /**
     * 已拿已退创建
     */
    private fun takeOrdersCreate(mParam: OrderParam) {
        // The request is registered through addSubscribe, and an OrderSettParam is accepted here
        // as an OrderParam.
        addSubscribe(httpRepository.takeOrdersCreate(mParam, object : ResponseFlowable<EmptyEntity?>() {
            override fun onSuccess(data: EmptyEntity?) {
                XToastUtils.toast("已拿已退创建成功，请前往历史订单查看")
                // The list is reloaded only on success; on failure nothing here changes the
                // current selection or check marks.
                mView!!.mPresenter!!.refreshOrderList()
            }

            override fun onError(throwable: ResponseThrowable?) {
                if (throwable != null) {
                    if (throwable.message != null) {
                        // Errors without a message are dropped without a toast.
                        XToastUtils.toast(throwable.message!!)
                    }
                }
            }
        }))
    }

    /**
     * 去结算页面
     */
    private fun gotoSettle(mParam: OrderSettParam) {
        // No request is made here; the whole OrderSettParam travels in the intent extras, which
        // requires it to be Parcelable or Serializable.
        val intent = Intent(mView!!.context, OrderSettleActivity::class.java)
        // The receiving screen has to read the same "object_stable" key.
        intent.putExtra("object_stable", mParam)
        ActivityUtils.startActivity(intent)
    }
}
