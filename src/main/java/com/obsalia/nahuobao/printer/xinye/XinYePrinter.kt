/*
 * Wraps the POSConnect SDK's Bluetooth connection to a label printer as a single shared instance.
 * Call init first: it keeps the Context used for the toasts and initializes the SDK. connect
 * closes any current connection, waits two seconds, then opens a new Bluetooth device. Its status
 * callback updates curConnect, mBTAddress and mType, shows a toast and forwards the event to the
 * optional listener. On a successful XP80 connection the device is handed to TSPLModel, and both
 * print methods later delegate to TSPLModel after checking isConnected.
 */
package com.obsalia.nahuobao.printer.xinye

import android.content.Context
import android.widget.Toast
import com.dbvips.lib.tools.utils.SPUtils
import com.obsalia.nahuobao.printer.PrinterHelper
import com.obsalia.nahuobao.printer.PrinterStateListener
import com.obsalia.repobean.bean.print.GoodsCodeBean
import com.xuexiang.xui.utils.XToastUtils
import io.reactivex.Flowable
import java.util.concurrent.TimeUnit
import net.posprinter.IDeviceConnection
import net.posprinter.POSConnect

class XinYePrinter private constructor() {

    companion object {
        /**
         * LazyThreadSafetyMode.NONE creates the instance on first access with no synchronization
         * around that creation.
         */
        val INSTANCE: XinYePrinter by lazy(LazyThreadSafetyMode.NONE) {
            XinYePrinter()
        }
    }

    /**
     * Set only on CONNECT_SUCCESS and cleared on CONNECT_INTERRUPT, so a failed attempt leaves the
     * previous address in place; getConnectAddress returns it.
     */
    private var mBTAddress: String? = null
    private var mContext: Context? = null
    private var mType = 0
    /**
     * Replaced on every connect and closed by disConnect.
     */
    private var curConnect: IDeviceConnection? = null

    fun init(context: Context) {
        mContext = context
        POSConnect.init(context)

    }

    fun connect(
            type: Int, btAddress: String, listener: PrinterStateListener?) {
        // The previous device is closed right away, but the new one is created only when the 2000
        // ms timer fires, so the code below runs on the timer's scheduler thread, not the
        // caller's.
        disConnect()
        Flowable.timer(2000, TimeUnit.MILLISECONDS).subscribe({
            curConnect = POSConnect.createDevice(POSConnect.DEVICE_TYPE_BLUETOOTH)
            // The callback branches on the status code; codes other than the four handled here are
            // ignored.
            curConnect?.connect(btAddress) { code, msg ->
                when (code) {
                    // connection failed
                    POSConnect.CONNECT_FAIL -> {
                        Toast.makeText(mContext, "连接失败", Toast.LENGTH_SHORT).show()
                        listener?.onConnectFail(btAddress, false)
                    }
                    // connected
                    POSConnect.CONNECT_SUCCESS -> {
                        // Type and address are stored only after a success.
                        mType = type
                        mBTAddress = btAddress
                        if (mType == PrinterHelper.TYPE.XP80) {
                            // Only XP80 passes the live connection to TSPLModel; other types skip
                            // this step.
                            TSPLModel.INSTANCE.init(curConnect!!)
                        }
                        Toast.makeText(mContext, "连接成功", Toast.LENGTH_SHORT).show()
                        listener?.onConnectSuccess(btAddress, true)
                    }
                    // connection interrupted
                    POSConnect.CONNECT_INTERRUPT -> {
                        Toast.makeText(mContext, "连接已断开", Toast.LENGTH_SHORT).show()
                        // The listener hears about the disconnect only if an address was recorded;
                        // clearing it afterwards makes getConnectAddress return null.
                        mBTAddress?.let {
                            listener?.onDisConnect(it)
                        }
                        mBTAddress = null
                    }
                    // send failed
                    POSConnect.SEND_FAIL -> {
                        Toast.makeText(mContext, "发送失败", Toast.LENGTH_SHORT).show()
                        listener?.onSendFault()
                    }
                }
            }
        })

    }

    fun connect(type: Int, btAddress: String) {
        // The anonymous object overrides nothing, so every event goes to PrinterStateListener's
        // default methods.
        this.connect(type, btAddress, object : PrinterStateListener {})
    }

    fun disConnect() {
        curConnect?.close()
    }

    fun isConnected(): Boolean? {
        // Null when connect has not yet created a device.
        return curConnect?.isConnect()
    }

    fun printTakeCodeContent(data: List<GoodsCodeBean>) {
        // Only an explicit false stops the print here.
        if (isConnected() == false) {
            XToastUtils.toast("打印机未连接")
            return
        }
        // The template type is read from the "template" preference and defaults to 2 when the key
        // is unset.
        val type = SPUtils.getInstance().getInt("template", 2)
        TSPLModel.INSTANCE.printTakeCodeContent(data, type)
    }

    /**
     * Same as the other overload, except the caller picks the template type instead of the stored
     * preference.
     */
    fun printTakeCodeContent(data: List<GoodsCodeBean>, type: Int) {
        if (isConnected() == false) {
            XToastUtils.toast("打印机未连接")
            return
        }
        TSPLModel.INSTANCE.printTakeCodeContent(data, type)
    }

    fun getConnectAddress() = mBTAddress
}
