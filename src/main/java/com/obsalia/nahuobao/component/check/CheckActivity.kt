/*
 * Lists check orders for one of two order types, picked with a two-tab radio group, and opens the
 * camera scan screen either from the all-customer row or for a tapped customer. Choosing a tab
 * writes the type to both the shared TAB object and the presenter, shows the loading dialog and
 * asks the presenter for the list with getCheckOrderList(true). Before the scanner opens, the
 * target customer id is stored in TAB.CUSTOMERID and camera permission is requested. A successful
 * result for request code 112 reloads the list the same way.
 */
package com.obsalia.nahuobao.component.check

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View

import com.dbvips.lib.tools.utils.ActivityUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.obsalia.nahuobao.R
import com.obsalia.nahuobao.basic.IBaseMulActivity
import com.obsalia.nahuobao.basic.utils.AppHelper
import com.obsalia.nahuobao.basic.utils.PermissionDescription
import com.obsalia.nahuobao.component.checkdetail.CheckRecordActivity
import com.obsalia.nahuobao.databinding.CheckActivityBinding
import com.obsalia.repobean.bean.check.CheckBean
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder
import com.xuexiang.xui.utils.WidgetUtils
import com.xuexiang.xui.widget.actionbar.TitleBar

class CheckActivity : IBaseMulActivity<CheckMulPresenter, CheckActivityBinding>() {
    /**
     * Created lazily by getAdapter and reused after that.
     */
    var mAdapter: BaseRecyclerAdapter<CheckBean>? = null

    override fun initTitleBar(titleBar: TitleBar) {
        titleBar.run {
            setTitle("扫码核对")
                .setLeftClickListener { finish() }
                .setActionTextColor(Color.rgb(0x33, 0x33, 0x33))
                .addAction(object : TitleBar.TextAction("核对记录") {
                    override fun performAction(view: View) {
                        // Opens the check record list without passing any data.
                        ActivityUtils.startActivity(CheckRecordActivity::class.java)
                    }
                })
        }
    }

    override fun initView() {
        with(viewBinder()) {
            WidgetUtils.initRecyclerView(recyclerView, 12, 0)
            recyclerView.adapter = getAdapter()
            // Registered before a tab is checked, so the initial selection below also goes through
            // this listener.
            rgTab.setOnCheckedChangeListener { _, checkedId ->
                when (checkedId) {
                    R.id.rb_tab01 -> {
                        // TAB.SCANTYPE and the presenter's mOrderType must be changed together,
                        // and both get the same 0 or 1 for the chosen tab.
                        TAB.SCANTYPE = 0
                        mPresenter.mOrderType = 0
                        rbTab01.setBackgroundResource(R.drawable.basic_background_09)
                        rbTab02.setBackgroundResource(0)
                    }
                    R.id.rb_tab02 -> {
                        TAB.SCANTYPE = 1
                        mPresenter.mOrderType = 1
                        rbTab01.setBackgroundResource(0)
                        rbTab02.setBackgroundResource(R.drawable.basic_background_10)
                    }
                }
                loadingDialog()!!.show()
                mPresenter.getCheckOrderList(true)
            }
            // Set after the listener is registered, so it fires the listener and loads the first
            // tab's list when the screen opens.
            rbTab01.isChecked = true
        }
    }

    override fun initListener() {
        viewBinder().rlAllCustomer.setOnClickListener {
            // Clears any id left from an earlier row tap before the scanner opens.
            TAB.CUSTOMERID = ""
            requestPermissionWithCamera()
        }

    }

    private fun getAdapter(): BaseRecyclerAdapter<CheckBean> {
        if (null == mAdapter) {
            mAdapter = object : BaseRecyclerAdapter<CheckBean>() {
                override fun getItemLayoutId(viewType: Int): Int {
                    return R.layout.check_item
                }

                override fun bindData(holder: RecyclerViewHolder, position: Int, item: CheckBean) {
                    holder.text(R.id.tv_customer, item.customer?.name ?: "")
                    // For example, num 3 and origin_num 12 give "3款 12件".
                    val info = String.format("%s款 %s件", item.num, item.origin_num)
                    holder.text(R.id.tv_info, info)
                    // The text colour follows the order type through AppHelper.getTextRes.
                    holder.textColorId(R.id.tv_info, AppHelper.getTextRes(item.order_type))
                    holder.itemView.setOnClickListener {
                        // Stored as text before the permission request. The scanner opens only
                        // after permission is granted.
                        TAB.CUSTOMERID = "${item.customer_id}"
                        requestPermissionWithCamera()
                    }
                }
            }
        }
        return mAdapter as BaseRecyclerAdapter<CheckBean>
    }

    /**
     * A Kotlin object is a process-wide singleton, so these values outlive this activity and stay
     * set until overwritten.
     */
    object TAB {
        var SCANTYPE: Int = 0
        var CUSTOMERID: String = "" // 客户ID
    }

    /**
     * 申请 相机权限
     */
    private fun requestPermissionWithCamera() {
        XXPermissions.with(this)
            .permission(Manifest.permission.CAMERA)
            .description(PermissionDescription())
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    // The scanner is started on every request that ends in a grant, including when
                    // permission was already held.
                    CheckScanActivityNew.start(this@CheckActivity)
                }

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    // 跳转到应用权限系统设置页面
                    XXPermissions.startPermissionActivity(this@CheckActivity, permissions)
                }
            })


    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes and cancelled results leave the list as it is.
        if (resultCode == Activity.RESULT_OK && requestCode == 112) {
            mPresenter.getCheckOrderList(true)
        }
    }

    override fun isShowTitleBar(): Boolean {
        return true
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.check_activity
    }
}
