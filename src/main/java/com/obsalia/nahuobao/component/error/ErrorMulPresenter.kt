/*
 * Runs the shop correction screen for ErrorActivity. It finds a shop by code or by market, floor
 * and number, and passes the ShopBean it gets back to the view for editing. It then checks the
 * edited fields and sends a correction. mParams is state shared between calls: setNewMarket writes
 * the new market and floor entries, and updateShop adds the original shop fields and the edited
 * values before sending. Each request shows the view's loading dialog and dismisses it in both the
 * success and error callbacks.
 */
package com.obsalia.nahuobao.component.error

import com.obsalia.base.presenter.BaseActPresenter
import com.obsalia.nahuobao.basic.presenter.IBaseMulActPresenter
import com.obsalia.nahuobao.basic.utils.AppHelper
import com.obsalia.repobase.rx.response.ResponseFlowable
import com.obsalia.repobase.rx.response.ResponseThrowable
import com.obsalia.repobean.bean.shop.ShopBean
import com.xuexiang.xui.logs.UILog
import com.xuexiang.xui.utils.XToastUtils

class ErrorMulPresenter : IBaseMulActPresenter<ErrorActivity>() {
    /**
     * Request body for updateShop. It lives across calls, so entries written by setNewMarket stay
     * until a successful update.
     */
    private val mParams = mutableMapOf<String, String>()

    /**
     * This screen uses no child presenters.
     */
    override fun createPresenters(view: ErrorActivity) = arrayOf<BaseActPresenter<ErrorActivity,*>>()

    fun updateShop() {
        // A shop must already be loaded, normally by getCodeShopInfo or getMarketShopInfo.
        if (mView!!.editShopBean == null) {
            XToastUtils.toast("请选择纠错档口")
            return
        }
        val newShopName = mView!!.viewBinder().etShopName.text.toString()
        val newShopAddress = mView!!.viewBinder().etShopAddress.text.toString()
        val newShopNUm = mView!!.viewBinder().etShopNum.text.toString()
        val newShopPhone = mView!!.viewBinder().etShopPhone.text.toString()

        // At least one of the four inputs must be filled in.
        if (newShopName.isEmpty() && newShopAddress.isEmpty() && newShopNUm.isEmpty() && newShopPhone.isEmpty()){
            XToastUtils.toast("请填写纠错信息")
            return
        }
        // A new address needs a new number: with the address filled and the number blank, a toast
        // is shown and no request is sent.
        if (newShopAddress.isNotEmpty() && newShopNUm.isEmpty()) {
            XToastUtils.toast("请填写档口新门牌号")
            return
        }

        // The phone is checked with AppHelper.regular mode 1, and only when one was entered.
        if (newShopPhone.isNotEmpty() && !AppHelper.regular(1,newShopPhone)) {
            XToastUtils.toast("请输入正确手机号")
            return
        }
        // The original values come from the loaded shop, which was null-checked above.
        mParams.put("shop_id", "${mView!!.editShopBean!!.id}")
        mParams.put("shop_name", mView!!.editShopBean!!.name)
        mParams.put("market_id", "${mView!!.editShopBean!!.market_id.id}")
        mParams.put("market_name", mView!!.editShopBean!!.market_id.name.toString())
        mParams.put("market_floor_id", "${mView!!.editShopBean!!.market_floor_id.id}")
        mParams.put("market_floor_name", mView!!.editShopBean!!.market_floor_id.floor)
        mParams.put("number", mView!!.editShopBean!!.number)
        mParams.put("phone", mView!!.editShopBean!!.phone)
        // The name and number are always sent, even when empty, unlike the phone below.
        mParams.put("new_shop_name", "${mView!!.viewBinder().etShopName.text}")
        mParams.put("new_number", "${mView!!.viewBinder().etShopNum.text}")
        // Removing the key drops a phone left in the map by an earlier failed attempt.
        if (newShopPhone.isNotEmpty()) mParams.put("new_phone", "$newShopPhone") else mParams.remove("new_phone")
        UILog.d("mParams: $mParams")
        val loadingDialog = mView!!.loadingDialog()!!
        loadingDialog.show()
        addSubscribe(httpRepository.updataShop(mParams, object : ResponseFlowable<ShopBean>() {
            override fun onSuccess(data: ShopBean?) {
                XToastUtils.toast("修改成功")
                mView!!.loadingDialog()!!.dismiss()
                // Clears the loaded shop, so another updateShop stops at the first check until a
                // new lookup.
                mView!!.editShopInfo(null)
                // Cleared only on success; after an error the new market stays and is resent on
                // retry.
                mParams.clear()
            }

            override fun onError(throwable: ResponseThrowable?) {
                // The toast appears only when the error has a message.
                throwable?.message?.apply { XToastUtils.toast(this) }
                mView!!.loadingDialog()!!.dismiss()
            }
        }))
    }

    /**
     * Index 0 holds the market and index 1 the floor, so both arrays need at least two entries.
     * For example, ids [3, 7] gives new_market_id "3" and new_market_floor_id "7".
     */
    fun setNewMarket(ids: IntArray, text: Array<String>) {
        mParams.put("new_market_id", "${ids[0]}")
        mParams.put("new_market_name", "${text[0]}")
        mParams.put("new_market_floor_id", "${ids[1]}")
        mParams.put("new_market_floor_name", "${text[1]}")
    }

    fun getCodeShopInfo(code: String) {
        // A local map is used, so lookups never touch mParams.
        val params = mutableMapOf<String, String>()
        params.put("code", code)

        val loadingDialog = mView!!.loadingDialog()!!
        loadingDialog.show()
        addSubscribe(httpRepository.errorCorrectionGet(params, object : ResponseFlowable<ShopBean?>() {
            override fun onSuccess(data: ShopBean?) {
                mView!!.loadingDialog()!!.dismiss()
                // A null result leaves the current shop shown. The dialog is dismissed either way.
                if (data != null) mView!!.editShopInfo(data)
            }

            override fun onError(throwable: ResponseThrowable?) {
                throwable?.message?.apply { XToastUtils.toast(this) }
                mView!!.loadingDialog()!!.dismiss()
            }
        }))
    }

    /**
     * 根据市场，楼层，档口号
     */
    fun getMarketShopInfo(market_id: Int, market_floor_id: Int, number: String) {
        // Same endpoint as getCodeShopInfo, but keyed by market, floor and number instead of a
        // code.
        val params = mutableMapOf<String, String>()
        params.put("market_floor_id", "$market_floor_id")
        params.put("market_id", "$market_id")
        params.put("number", number)
        UILog.d("params : $params")
        val loadingDialog = mView!!.loadingDialog()!!
        loadingDialog.show()
        addSubscribe(httpRepository.errorCorrectionGet(params, object : ResponseFlowable<ShopBean?>() {
            override fun onSuccess(data: ShopBean?) {
                mView!!.loadingDialog()!!.dismiss()
                if (data != null) mView!!.editShopInfo(data)
            }

            override fun onError(throwable: ResponseThrowable?) {
                throwable?.message?.apply { XToastUtils.toast(this) }
                mView!!.loadingDialog()!!.dismiss()
            }
        }))
    }
}
