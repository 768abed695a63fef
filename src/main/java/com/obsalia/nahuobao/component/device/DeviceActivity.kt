/*
 * Shows Bluetooth printer devices in two lists that share the device_item row layout, and hands
 * all scanning and connecting to the presenter. initView attaches the first list's adapter, asks
 * the presenter for local devices, then sets up the second list. Scanning starts from the refresh
 * action or whenever permissions are granted on resume, and onStop cancels it. Tapping a row shows
 * a connecting state in that row, then passes both the item and its holder to connectBt.
 */
package com.obsalia.nahuobao.component.device

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.dbvips.lib.tools.utils.ActivityUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.obsalia.nahuobao.R
import com.obsalia.nahuobao.basic.IBaseMulActivity
import com.obsalia.nahuobao.basic.utils.PermissionDescription
import com.obsalia.nahuobao.component.devicetemplate.DeviceTemplateActivity
import com.obsalia.nahuobao.databinding.DeviceActivityBinding
import com.obsalia.repolocalapi.entity.DeviceEntity
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder
import com.xuexiang.xui.logs.UILog
import com.xuexiang.xui.utils.WidgetUtils
import com.xuexiang.xui.utils.XToastUtils
import com.xuexiang.xui.widget.actionbar.TitleBar

class DeviceActivity :
	IBaseMulActivity<DeviceMulPresenter, DeviceActivityBinding>() {
	/**
	 * Adapter for recyclerView. It is null until initView assigns it.
	 */
	var mAdapter: BaseRecyclerAdapter<DeviceEntity>? = null
	/**
	 * Adapter for otherRecycler. Its rows ignore isConnect and always start as connectable.
	 */
	var mOtherAdapter: BaseRecyclerAdapter<DeviceEntity>? = null

	override fun initTitleBar(titleBar: TitleBar) {
		titleBar.setTitle("打印设备").setLeftClickListener {
			finish()
		}
		titleBar.setActionTextColor(Color.rgb(0x33, 0x33, 0x33))
			.addAction(object : TitleBar.TextAction("模板") {
				override fun performAction(view: View) {
					ActivityUtils.startActivity(DeviceTemplateActivity::class.java)
				}
			})
		titleBar.setActionTextColor(Color.rgb(0x33, 0x33, 0x33))
			.addAction(object : TitleBar.TextAction("刷新") {
				override fun performAction(view: View) {
					// Refresh scans again without rechecking permissions. The scan assumes the
					// grant from onResume is still in place.
					mPresenter.scanBtDevices()
				}
			})
	}

	override fun initListener() {}
	override fun initView() {
		mAdapter = getAdapter()
		WidgetUtils.initRecyclerView(viewBinder().recyclerView)
		viewBinder().recyclerView.adapter = mAdapter
		// The adapter is attached before this call, so mAdapter is no longer null when the
		// presenter is asked for local devices.
		mPresenter.getLocalDevice()


		mOtherAdapter = getOtherAdapter()
		WidgetUtils.initRecyclerView(viewBinder().otherRecycler)
		viewBinder().otherRecycler.adapter = mOtherAdapter
	}

	override fun onResume() {
		super.onResume()
		// Permissions are requested on every resume. Coming back from the settings page therefore
		// asks again and, once granted, starts a new scan. Together with onStop, this ties
		// scanning to the screen being visible.
		requestPermission()
	}

	override fun onStop() {
		super.onStop()
		mPresenter.cancelScanBtDevices()
	}

	private fun requestPermission() {
		XXPermissions.with(this)
			.permission(Permission.ACCESS_COARSE_LOCATION)
			.permission(Permission.ACCESS_FINE_LOCATION)
			.permission(Permission.BLUETOOTH_SCAN)
			.permission(Permission.BLUETOOTH_CONNECT)
			.permission(Permission.BLUETOOTH_ADVERTISE)
			.description(PermissionDescription())
			.request(object : OnPermissionCallback {
				override fun onGranted(permissions: List<String>, allGranted: Boolean) {
					UILog.e("蓝牙权限已开启")
					mPresenter.scanBtDevices()
				}

				// A plain denial does nothing here, and the next onResume asks again. Only a
				// permanent denial opens the app's permission settings.
				override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
					if (doNotAskAgain) {
						// 如果是被永久拒绝就跳转到应用权限系统设置页面
						XXPermissions.startPermissionActivity(
							this@DeviceActivity,
							permissions
						)
					}
				}
			})
	}

	private fun getAdapter(): BaseRecyclerAdapter<DeviceEntity> {
		return object :
			BaseRecyclerAdapter<DeviceEntity>() {
			override fun getItemLayoutId(viewType: Int): Int {
				return R.layout.device_item
			}

			@SuppressLint("MissingPermission")
			override fun bindData(
				holder: RecyclerViewHolder,
				position: Int,
				item: DeviceEntity
			) {

				holder.text(
					R.id.tv_device_name,
					item.deviceName
				)
				holder.text(R.id.tv_device_mac, item.macAddress)
				// A connected device shows 已连接 in color_ff6f00. Every other device shows 可连接 in
				// color_666666.
				if (item.isConnect) {
					holder.text(R.id.tv_device_state, "已连接")
					holder.textColorId(R.id.tv_device_state, R.color.color_ff6f00)
				} else {
					holder.textColorId(R.id.tv_device_state, R.color.color_666666)
					holder.text(R.id.tv_device_state, "可连接")
				}
				// The listener is set again on each bind, so it always captures the item currently
				// shown in this holder.
				holder.itemView.setOnClickListener {
					if (item.isConnect) {
						XToastUtils.toast("设备已连接")
					} else {
						holder.text(R.id.tv_device_state,
							"正在连接中..."
						)
						holder.textColorId(R.id.tv_device_state, R.color.color_666666)
						// This list passes 1 as the last argument, while otherRecycler passes 0.
						// The row text stays 正在连接中... until the holder is changed again.
						mPresenter.connectBt(item, holder, 1)
					}
				}
			}
		}
	}

	private fun  getOtherAdapter(): BaseRecyclerAdapter<DeviceEntity> {
		return object :
			BaseRecyclerAdapter<DeviceEntity>() {
			override fun getItemLayoutId(viewType: Int): Int {
				return R.layout.device_item
			}

			override fun bindData(
				holder: RecyclerViewHolder,
				position: Int,
				item: DeviceEntity
			) {
				holder.text(
					R.id.tv_device_name,
					item.deviceName
				)
				holder.text(R.id.tv_device_mac, item.macAddress)
				holder.textColorId(R.id.tv_device_state, R.color.color_666666)
				holder.text(R.id.tv_device_state, "可连接")
				// There is no isConnect check here, so every tap starts a connection attempt.
				holder.itemView.setOnClickListener {
					holder.text(R.id.tv_device_state,
						"正在连接中..."
					)
					holder.textColorId(R.id.tv_device_state, R.color.color_666666)
					mPresenter.connectBt(item, holder, 0)
				}
			}
		}
	}

	/**
	 * Returning true shows the title bar, which makes the template and refresh actions from
	 * initTitleBar visible.
	 */
	override fun isShowTitleBar(): Boolean {
		return true
	}

	override fun initContentView(
		savedInstanceState: Bundle?
	): Int {
		return R.layout.device_activity
	}
}
