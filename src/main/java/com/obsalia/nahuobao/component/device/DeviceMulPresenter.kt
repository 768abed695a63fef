/*
 * The presenter runs a Bluetooth device screen. A receiver registered in onCreate collects
 * discovered devices with known printer name prefixes into the activity's mOtherAdapter, skipping
 * MAC addresses already listed. connectBt sends a chosen device either through the BLE central API
 * (deviceType 1) or through the XinYe printer helper. On success, uiHandlerDeviceConnected marks
 * it connected and either refreshes mAdapter or saves it through addLocalDevice. getLocalDevice
 * loads the saved devices and flags those matching a live link; it and connectBt need onCreate to
 * have run first.
 */
package com.obsalia.nahuobao.component.device

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View

import com.feasycom.controler.FscBleCentralApi
import com.feasycom.controler.FscBleCentralApiImp
import com.feasycom.controler.FscBleCentralCallbacksImp
import com.obsalia.base.presenter.BaseActPresenter
import com.obsalia.nahuobao.R
import com.obsalia.nahuobao.basic.presenter.IBaseMulActPresenter
import com.obsalia.nahuobao.basic.utils.AppHelper
import com.obsalia.nahuobao.printer.PrinterHelper
import com.obsalia.nahuobao.printer.PrinterStateListener
import com.obsalia.nahuobao.printer.xinye.XinYePrinter
import com.obsalia.repobase.rx.response.ResponseFlowable
import com.obsalia.repobase.rx.response.ResponseNoDataFlowable
import com.obsalia.repobase.rx.response.ResponseThrowable
import com.obsalia.repolocalapi.entity.DeviceEntity
import com.tencent.mmkv.MMKV
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder
import com.xuexiang.xui.logs.UILog
import com.xuexiang.xui.utils.XToastUtils

import io.reactivex.Flowable

import java.util.concurrent.TimeUnit

class DeviceMulPresenter : IBaseMulActPresenter<DeviceActivity>() {

    private val mBroadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (BluetoothDevice.ACTION_FOUND == action) {
                // 从Intent中获取设备对象
                val device = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)

                // A device with a null name becomes "none", so it never passes the name prefix
                // check below.
                val deviceName: String = device!!.name ?: "none"
                val deviceHardwareAddress: String = device.address ?: "none"
                UILog.e("搜索到的蓝牙设备：${device.name}  $device  bondState:${device.bondState}")
                val candidate: String = device.address

                //去重
                if (!deviceIsExist(candidate)) {
                    //通过名字识别设备
                    if (deviceName.startsWith("XP-") || deviceName.startsWith("Printer") || deviceName.startsWith("FSC-")) {
                        // Only "FSC-" names are set to deviceType 1, which connectBt routes to the
                        // BLE module; "XP-" and "Printer" names keep the entity's starting
                        // deviceType.
                        val deviceEntity = DeviceEntity().apply {
                            this.deviceName = deviceName
                            macAddress = deviceHardwareAddress
                            if (deviceName.startsWith("FSC-")) {
                                deviceType = 1
                            }
                        }

                        // The entry goes into the same list that deviceIsExist scans, so repeated
                        // ACTION_FOUND broadcasts for one address add a single row.
                        mView!!.mOtherAdapter!!.add(deviceEntity)
                    }
                }
            }
        }


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val filter = IntentFilter()
        filter.addAction(BluetoothDevice.ACTION_FOUND)
        // The receiver is registered on the activity here and unregistered in onDestroy; the two
        // calls must stay paired.
        mView!!.registerReceiver(mBroadcastReceiver, filter)
        // The lateinit API is set only here, so connectBt or getLocalDevice called before onCreate
        // throws UninitializedPropertyAccessException.
        sFscBleApi = FscBleCentralApiImp.getInstance(mView)
    }

    override fun onDestroy() {
        super.onDestroy()
        mView!!.unregisterReceiver(mBroadcastReceiver)
    }

    private lateinit var sFscBleApi: FscBleCentralApi
    private var bluetoothAdapter: BluetoothAdapter? = null
    fun scanBtDevices() {
        // 获取蓝牙适配器
        if (bluetoothAdapter == null) {
            // The adapter is fetched once and cached; it stays null if the device has no
            // Bluetooth, and then scanning does nothing.
            bluetoothAdapter =
                (mView!!.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        }
        if (bluetoothAdapter != null) {
            // 取消正在进行的扫描，并确保蓝牙已启用
            if (bluetoothAdapter!!.isDiscovering) {
                bluetoothAdapter!!.cancelDiscovery()
            }

            if (!bluetoothAdapter!!.isEnabled) {
                bluetoothAdapter!!.enable()
            }

            // Discovery starts 300 ms after the cancel and enable calls, on RxJava's default
            // computation scheduler for timer. The returned Disposable is not kept.
            Flowable.timer(300, TimeUnit.MILLISECONDS).subscribe {
                bluetoothAdapter!!.startDiscovery()   //启动设备扫描
            }
        }
    }

    // 停止设备扫描
    fun cancelScanBtDevices() {
        if (bluetoothAdapter != null) {
            bluetoothAdapter!!.cancelDiscovery()
        }
    }

    // 检查设备是否已存在列表中
    private fun deviceIsExist(mac: String): Boolean {
        // This is a linear match on MAC address; a null adapter or null data counts as not found.
        val list: List<DeviceEntity>? = mView!!.mOtherAdapter?.data
        if (list != null) {
            for (deviceData in list) {
                if (deviceData.macAddress == mac) {
                    return true
                }
            }
        }
        return false
    }

    //连接设备
    fun connectBt(
        device: DeviceEntity,
        holder: RecyclerViewHolder,
        listType: Int
    ) {
        // Nothing happens when macAddress is null; inside the block, it is the non-null address.
        device.macAddress?.let {
            if (device.deviceType == 1) {
                //飞讯模块
                sFscBleApi.disconnect()

                // The callback is installed before connecting and only overrides
                // blePeripheralConnected. It records the address in AppHelper.deviceAddress, which
                // getLocalDevice later compares against saved entries.
                sFscBleApi.setCallbacks(object : FscBleCentralCallbacksImp() {
                    override fun blePeripheralConnected(
                        gatt: BluetoothGatt,
                        bluetoothDevice: BluetoothDevice,
                    ) {
                        AppHelper.deviceAddress = bluetoothDevice.address
                        uiHandlerDeviceConnected(device, holder, listType)
                    }
                })
                // Handler() binds to the calling thread's looper, so the caller needs one. The
                // connect runs 2000 ms after the disconnect above.
                Handler().postDelayed({
                    sFscBleApi.connect(device.macAddress)
                }, 2000)

            } else {
                //芯烨连接
                PrinterHelper.XYPrinter().connect(
                    0,
                    it,
                    object : PrinterStateListener {
                        // A successful XinYe connection stores the entity in the default MMKV
                        // under "last_connect_device" before the UI update.
                        override fun onConnectSuccess(btAddress: String, isConnect: Boolean) {
                            //记录最后一次连接
                            MMKV.defaultMMKV().encode("last_connect_device", device)

                            uiHandlerDeviceConnected(device, holder, listType)
                        }

                        // On failure the row shows a failure text in grey, and a toast appears
                        // only for listType 1.
                        override fun onConnectFail(btAddress: String, isConnect: Boolean) {
                            holder.text(R.id.tv_device_state, "连接失败")
                            holder.textColorId(R.id.tv_device_state, R.color.color_666666)
                            if (listType == 1) XToastUtils.toast("连接失败,请检查设备是否开启")
                        }
                    })
            }
        }
    }

    /**
     * 设备连接成功回调
     */
    fun uiHandlerDeviceConnected(device: DeviceEntity, holder: RecyclerViewHolder, listType: Int) {
        // Both connection paths route through here, so the flag and adapter changes happen on the
        // UI thread.
        mView!!.runOnUiThread {
            device.isConnect = true
            // With listType 1, only mAdapter is redrawn. Any other value hides the row in its
            // current list and saves the device, which addLocalDevice then appends to mAdapter.
            if (listType == 1) {
                mView!!.mAdapter!!.notifyDataSetChanged()
            } else {
                holder.visible(R.id.device_item, View.GONE)
                addLocalDevice(device)
            }
        }
    }

    /**
     * 数据库添加设备
     */
    fun addLocalDevice(device: DeviceEntity) {
        // Only after the repository reports success is the entity flagged isAddLocal and appended
        // to mAdapter; on error it is just logged and toasted.
        addSubscribe(localRepository.addDevice(device, object : ResponseNoDataFlowable() {
            override fun onSuccess() {
                UILog.e("添加设备成功")
                device.isAddLocal = true
                mView!!.mAdapter!!.add(device)
                mView!!.mAdapter!!.notifyDataSetChanged()
            }

            override fun onError(throwable: ResponseThrowable?) {
                UILog.e("添加设备失败")
                XToastUtils.toast("添加设备失败")
            }

            // The loading hooks are left empty, so no dialog appears while saving.
            override fun showLoadingDialog() {
            }

            override fun dismissProgressDialog() {
            }

        }))
    }

    /**
     * 访问本地数据库，读取已添加设备
     */
    fun getLocalDevice() {
        addSubscribe(localRepository.getDevices(object : ResponseFlowable<List<DeviceEntity>>() {
            override fun onSuccess(data: List<DeviceEntity>?) {
                // isConnect was stored true when the device was saved: only the live links below mark it
                data?.forEach { it.isConnect = false }

                //标记连接中的设备
                if (sFscBleApi.isConnected) {
                    // The address here is the one blePeripheralConnected stored. isAddLocal is set
                    // only inside these two connected branches, so with neither link up the
                    // entries keep isAddLocal as loaded.
                    val connectAddress = AppHelper.deviceAddress
                    data?.let {
                        for (device in it) {
                            device.isAddLocal = true
                            if (TextUtils.equals(connectAddress, device.macAddress)) {
                                device.isConnect = true
                            }
                        }
                    }
                }

                // Both checks can fire together. For example, with BLE linked to address A and
                // XinYe to address B, the saved rows for A and B are both marked connected.
                if (XinYePrinter.INSTANCE.isConnected() == true) {
                    val connectAddress = XinYePrinter.INSTANCE.getConnectAddress()
                    data?.let {
                        for (device in it) {
                            device.isAddLocal = true
                            if (TextUtils.equals(connectAddress, device.macAddress)) {
                                device.isConnect = true
                            }
                        }
                    }
                }
                // The list, possibly null, is appended to mAdapter rather than replacing its
                // contents.
                mView!!.mAdapter!!.loadMore(data)

            }

            override fun onError(throwable: ResponseThrowable?) {
                UILog.d("getLocalDevice=>$throwable")
            }
        }))
    }
    /**
     * The screen combines no child presenters, so an empty array is returned.
     */
    override fun createPresenters(view: DeviceActivity):
            Array<BaseActPresenter<DeviceActivity, *>> {
        return arrayOf()
    }


}
