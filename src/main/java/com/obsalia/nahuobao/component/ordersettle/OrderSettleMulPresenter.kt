/*
 * Validates the settlement that OrderSettleActivity has built up and submits it through the
 * repository. takeOrdersFinish rejects an oversized discount or an unset payment type with a toast
 * and copies non-empty remarks into the shared OrderSettParam. On success it posts a Refresh event
 * and closes the activity. On error it only shows the returned message.
 */
package com.obsalia.nahuobao.component.ordersettle

import com.obsalia.base.presenter.BaseActPresenter
import com.obsalia.nahuobao.basic.presenter.IBaseMulActPresenter
import com.obsalia.repobase.event.MessageEvent
import com.obsalia.repobase.rx.response.EmptyEntity
import com.obsalia.repobase.rx.response.ResponseFlowable
import com.obsalia.repobase.rx.response.ResponseThrowable
import com.xuexiang.xui.logs.UILog
import com.xuexiang.xui.utils.XToastUtils
import org.greenrobot.eventbus.EventBus

class OrderSettleMulPresenter : IBaseMulActPresenter<OrderSettleActivity>() {

    fun takeOrdersFinish(){

        val remarks: String = mView!!.viewBinder().tvRemarks.text.toString()
        val model = mView!!.orderSettModel
        // Compares the stored value, which is the typed discount ×100, so one million yuan is 100000000.
        if (model.discount_amount > 100000000){
            XToastUtils.toast("档口优惠不可超过百万")
            return
        }

        if (model.paytype == 0){
            XToastUtils.toast("请选择支付方式")
            return
        }

        // Empty remarks leave any remarks already on the model unchanged.
        if (remarks.isNotEmpty()){
            model.remarks = remarks
        }

        UILog.d("sale_orders=>" + model.sale_orders)
        UILog.d("return_orders=>" + model.return_orders)

        // Sends the model as it stands, including the paytype and discount_amount set by the
        // activity.
        addSubscribe(httpRepository.takeOrdersFinish(model,
                object : ResponseFlowable<EmptyEntity>() {
                    override fun onSuccess(data: EmptyEntity?) {
                        XToastUtils.toast("结算成功")
                        // The Refresh event lets EventBus subscribers update before this screen
                        // closes.
                        EventBus.getDefault().post(MessageEvent.Refresh())
                        mView!!.finish()
                    }

                    override fun onError(throwable: ResponseThrowable?) {
                        // An error without a message shows nothing, and the screen stays open in
                        // both cases.
                        throwable?.message?.let {XToastUtils.toast(it)}
                    }

                }))
    }


    override fun createPresenters(view: OrderSettleActivity): Array<BaseActPresenter<OrderSettleActivity, *>> {
        // This presenter composes no child presenters.
        return arrayOf()
    }
}
