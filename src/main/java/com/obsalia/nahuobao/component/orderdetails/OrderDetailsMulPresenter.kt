/*
 * Loads one order by the "order_id" intent extra, which is 0 if absent. It then fills the
 * activity's info rows and its shop list. detailBean keeps the loaded result and is the only
 * source the three tab filters read. Tab clicks before the load finishes change nothing. Filtering
 * builds deep-cloned ShopBean copies, so trimming their goods leaves detailBean untouched.
 */
package com.obsalia.nahuobao.component.orderdetails

import android.os.Bundle

import com.dbvips.lib.tools.subutils.CloneUtils
import com.obsalia.base.presenter.BaseActPresenter
import com.obsalia.nahuobao.basic.presenter.IBaseMulActPresenter
import com.obsalia.repobase.rx.response.ResponseFlowable
import com.obsalia.repobase.rx.response.ResponseThrowable
import com.obsalia.repobean.bean.order.GoodsBean
import com.obsalia.repobean.bean.order.OrderDetailsBean
import com.obsalia.repobean.bean.order.ShopBean
import com.xuexiang.xui.utils.XToastUtils

class OrderDetailsMulPresenter : IBaseMulActPresenter<OrderDetailsActivity>() {
    var detailBean: OrderDetailsBean? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getOrdersDetail(mView!!.intent.getIntExtra("order_id", 0))
        // The three tabs map to filter values -1 (all), 0 and 1, matched against each good's
        // order_type.
        mView!!.viewBinder().rbTab01.setOnClickListener {
            updataShopGoodsWithType(-1)
        }
        mView!!.viewBinder().rbTab02.setOnClickListener {
            updataShopGoodsWithType(0)
        }
        mView!!.viewBinder().rbTab03.setOnClickListener {
            updataShopGoodsWithType(1)
        }
    }

    // -1 shows every shop; otherwise only shops with goods of the given order_type, holding just those goods
    private fun updataShopGoodsWithType(type: Int) {
        if (detailBean != null) {
            val details = detailBean?.details!!
            val list = mutableListOf<ShopBean>()
            if (type == -1) {
                // With -1 the original ShopBean objects are passed on unchanged.
                list.addAll(details)
            }else {
                for (item in details) {
                    val orders: List<GoodsBean> = item.orders
                    val collection = mutableListOf<GoodsBean>()
                    for (order in orders) {
                        if (order.order_type == type) {
                            collection.add(order)
                        }
                    }
                    // A shop with no goods of the chosen type is left out of the list entirely.
                    if (collection.isNotEmpty()) {
                        // The copy is needed because orders is reassigned next. For example, a
                        // shop whose goods have types [0, 1, 0], filtered by 0, becomes a clone
                        // holding two goods, while detailBean's shop keeps all three.
                        val clone = CloneUtils.deepClone<ShopBean>(item)
                        clone.orders = collection
                        list.add(clone)
                    }
                }
            }
            mView!!.mShopAdapter!!.setList(list)
        }
    }

    private fun getOrdersDetail(orderId: Int) {
        // The dialog is dismissed in both onSuccess and onError.
        mView!!.loadingDialog()!!.show()
        // The request sends the id as a string under the key "id".
        addSubscribe(httpRepository.ordersDetail(HashMap<String, String>().also { it["id"] = "$orderId" }, object : ResponseFlowable<OrderDetailsBean?>() {
                override fun onSuccess(data: OrderDetailsBean?) {
                    mView!!.loadingDialog()!!.dismiss()
                    // A null result closes the dialog but leaves both lists as they were.
                    data?.let {
                        detailBean = data
                        mView!!.mOrderInfoAdapter!!.refresh(data.orderInfo())
                        // After each load the shop list shows every shop.
                        updataShopGoodsWithType(-1)
                    }
                }

                override fun onError(throwable: ResponseThrowable?) {
                    // A toast appears only when the error has a message.
                    throwable?.message?.let {
                        XToastUtils.toast(it)
                    }
                    mView!!.loadingDialog()!!.dismiss()
                }
            }))
    }

    override fun createPresenters(view: OrderDetailsActivity): Array<BaseActPresenter<OrderDetailsActivity, *>> {
        // This presenter has no child presenters.
        return arrayOf()
    }
}
