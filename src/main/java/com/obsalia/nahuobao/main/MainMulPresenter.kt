/*
 * Runs the main screen's background work. It reacts on the main thread to two EventBus events,
 * re-login and refreshTabNum. It reconnects to the last saved printer and fetches the order count
 * that labels tab 1. It registers on EventBus in onStart and unregisters in onDestroy, with guards
 * on both. It also keeps at most one re-login dialog open at a time.
 */
package com.obsalia.nahuobao.main

import android.content.DialogInterface
import com.dbvips.lib.tools.utils.AppManager
import com.obsalia.base.presenter.BaseActPresenter
import com.obsalia.nahuobao.basic.dialog.CustomDialog
import com.obsalia.nahuobao.basic.dialog.DialogAction
import com.obsalia.nahuobao.basic.presenter.IBaseMulActPresenter
import com.obsalia.nahuobao.basic.utils.AppHelper
import com.obsalia.nahuobao.printer.PrinterHelper
import com.obsalia.nahuobao.printer.PrinterStateListener
import com.obsalia.repobase.event.MessageEvent
import com.obsalia.repobase.rx.response.ResponseFlowable
import com.obsalia.repobase.rx.response.ResponseThrowable
import com.obsalia.repobean.bean.order.OrdersListBeanNew
import com.obsalia.repolocalapi.entity.DeviceEntity
import com.tencent.mmkv.MMKV
import com.xuexiang.xui.utils.XToastUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.HashMap

class MainMulPresenter : IBaseMulActPresenter<MainActivity>() {

    /**
     * A non-null value means a re-login dialog is on screen, so further ReLogin events add no new
     * dialog until this one is dismissed.
     */
    private var mCustomDialog: CustomDialog? = null

    override fun onStart() {
        super.onStart()
        // onStart can run more than once while the registration lasts until onDestroy, and
        // registering the same subscriber twice makes EventBus throw.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent.ReLogin) {
        // The dialog attaches to the foreground activity from AppManager, which may not be this
        // presenter's view.
        val activity = AppManager.getAppManager().currentActivity()
        if (mCustomDialog == null) {
            mCustomDialog = CustomDialog.Builder(activity)
                    .title("温馨提示")
                    .content("登录已过期或被其它设备登录，\n请重新登录！")
                    .positiveText("重新登录")
                    .onNegative { dialog: CustomDialog, which: DialogAction -> dialog.dismiss() }
                    .onPositive { dialog: CustomDialog, which: DialogAction ->
                        dialog.dismiss()
                        // Logs out with the same activity the dialog was built on, after the
                        // dialog has closed.
                        AppHelper.loginOut(activity)
                    }.single()
                    .build()
            // Clears the field on any dismissal so the next ReLogin event can build a fresh
            // dialog.
            mCustomDialog!!.setOnDismissListener { dialog: DialogInterface? -> mCustomDialog = null }
            mCustomDialog!!.show()
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent.refreshTabNum) {
        // Each refreshTabNum event starts a new network request for the count.
        getOrderCount()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        mCustomDialog = null
    }

    fun autoConnectBt() {
        // Reads the device saved under "last_connect_device". It connects only when both the
        // entity and its MAC address exist; otherwise it does nothing.
        val entity = MMKV.defaultMMKV().decodeParcelable("last_connect_device", DeviceEntity::class.java)
        if (entity != null && entity.macAddress != null) {
            // Connects as an XP80 printer. Only success is handled, by showing a toast with the
            // saved device name.
            PrinterHelper.XYPrinter().connect(PrinterHelper.TYPE.XP80, entity.macAddress!!, object : PrinterStateListener {
                override fun onConnectSuccess(btAddress: String, isConnect: Boolean) {
                    XToastUtils.toast("已连接打印机：${entity.deviceName}")
                }
            })

        }
    }

    private fun getOrderCount(){
        // The request is sent with an empty parameter map.
        val params: Map<String, String> = HashMap()

        // addSubscribe adds the request to the presenter's subscriptions.
        addSubscribe(httpRepository.getOrderHomeList(params, object : ResponseFlowable<OrdersListBeanNew?>() {
            override fun onSuccess(data: OrdersListBeanNew?) {
                // Puts toto_num into the title of tab index 1. For example, a toto_num of 5 shows
                // 待拿单(5).
                mView!!.viewBinder().tabbar.setTitle(1,String.format("待拿单(%s)", data!!.toto_num))
            }

            // An error leaves the tab title as it was.
            override fun onError(throwable: ResponseThrowable?) {
            }
        }))
    }

    override fun createPresenters(view: MainActivity): Array<BaseActPresenter<MainActivity, *>> {
        // An empty array means this presenter has no child presenters.
        return arrayOf()
    }
}
