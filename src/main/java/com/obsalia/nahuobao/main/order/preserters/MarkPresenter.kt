/*
 * Handles the order fragment's mark button. It collects the checked skus from the main presenter's
 * node adapter and opens an OrderMarkDialog for them. When the dialog reports success, it asks the
 * main presenter to reload the order list. The dialog is reused while it exists and dropped when
 * it is dismissed.
 */
package com.obsalia.nahuobao.main.order.preserters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.obsalia.nahuobao.basic.presenter.IBaseFragPresenter
import com.obsalia.nahuobao.databinding.OrderFragmentBinding
import com.obsalia.nahuobao.main.order.OrderFragment
import com.obsalia.nahuobao.main.order.dialog.OrderMarkDialog
import com.obsalia.repobean.bean.order.ShopBean
import com.obsalia.repobean.bean.order.SkusBean
import com.xuexiang.xui.utils.XToastUtils

class MarkPresenter : IBaseFragPresenter<OrderFragment>(), OrderMarkDialog.OnMarkListener {

    private var orderMark:OrderMarkDialog?=null

    private fun labelOrdersCreate() {
        val adapter = mView!!.mPresenter!!.nodeAdapter
        if (adapter != null) {
            // Record whether any checked sku has order_type 0 or 1; other values set neither flag.
            var type1 = false
            var type0 = false
            val checkedSkus = mutableListOf<SkusBean>()
            for (data in adapter.data) {
                when (data) {
                    is ShopBean -> {
                        for (orders in data.orders) {
                            for (skus in orders.skus) {
                                if (skus.isCheck) {
                                    if (skus.order_type == 0 && !type0) {
                                        type0 = true
                                    }
                                    if (skus.order_type == 1 && !type1) {
                                        type1 = true
                                    }
                                    checkedSkus.addAll(listOf(skus))
                                }
                            }
                        }
                    }
                }
            }
            if (checkedSkus.size == 0) {
                XToastUtils.toast("请勾选商品")
                return
            } else {
                if (orderMark==null){
                    orderMark=OrderMarkDialog(mView!!.context)
                    orderMark!!.setOnDismissListener { orderMark=null }
                    orderMark!!.setMarkListener(this)
                    // The type flags reach the dialog only when it is created, so a dialog that
                    // already exists keeps its earlier flags, while setData below runs on every
                    // call.
                    orderMark!!.isTake = type0
                    orderMark!!.isReturn = type1
                }
                orderMark!!.setData(checkedSkus)
                orderMark!!.show()
            }
        }
    }

    override fun onMarkResult(result: Boolean?) {
        // Only an explicit true refreshes the list; false or null leave it as it is.
        if (result==true)
            mView!!.mPresenter!!.refreshOrderList()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) {
        super.onCreateView(inflater, container, savedInstanceState)
        mView!!.viewBinder<OrderFragmentBinding>().tvHasMark.setOnClickListener {
            labelOrdersCreate()
        }
    }

}
