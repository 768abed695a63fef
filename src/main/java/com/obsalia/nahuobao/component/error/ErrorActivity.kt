/*
 * Lets the user correct a market stall's record. The stall is found by scanning a code, by picking
 * it in a name dialog, or by picking it in a market area dialog. The form is then submitted
 * through ErrorMulPresenter.updateShop. Scanning first asks for camera permission and then opens
 * CustomCaptureActivity, and its result comes back through onActivityResult to getCodeShopInfo.
 * The three dialogs are built on first use and cached in fields. editShopInfo fills or clears the
 * form and keeps the selected stall in editShopBean.
 */
package com.obsalia.nahuobao.component.error

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View

import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.dbvips.lib.tools.utils.ActivityUtils
import com.obsalia.nahuobao.R
import com.obsalia.nahuobao.basic.IBaseMulActivity
import com.obsalia.nahuobao.basic.qrcode.CustomCaptureActivity
import com.obsalia.nahuobao.basic.utils.PermissionDescription
import com.obsalia.nahuobao.component.error.dialog.ErrorAddressDialog
import com.obsalia.nahuobao.component.error.dialog.ErrorNameDialog
import com.obsalia.nahuobao.component.errordetail.ErrorRecordActivity
import com.obsalia.nahuobao.databinding.ErrorActivityBinding
import com.obsalia.repobean.bean.shop.ShopBean
import com.xuexiang.xui.logs.UILog
import com.xuexiang.xui.utils.XToastUtils
import com.xuexiang.xui.widget.actionbar.TitleBar

class ErrorActivity : IBaseMulActivity<ErrorMulPresenter, ErrorActivityBinding>() {

    /**
     * The stall currently shown in the form. editShopInfo sets it, and passing null to
     * editShopInfo resets it.
     */
    var editShopBean: ShopBean? = null
    private var mAddressDialog: ErrorAddressDialog? = null
    private var mNewAddressDialog: ErrorAddressDialog? = null
    private var mErrorNameDialog: ErrorNameDialog? = null

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.error_activity
    }

    override fun isShowTitleBar(): Boolean {
        return true
    }

    override fun initTitleBar(titleBar: TitleBar) {
        titleBar
                .setTitle("纠错档口")
                .setLeftClickListener(View.OnClickListener { finish() })
                .setActionTextColor(Color.rgb(51, 51, 51))
                .addAction(object : TitleBar.TextAction("纠错记录") {
                    // The title bar text action opens the correction record list.
                    override fun performAction(view: View) {
                        ActivityUtils.startActivity(ErrorRecordActivity::class.java)
                    }
                })
    }

    override fun initView() {
        viewBinder().btnScan.setOnClickListener {
            requestPermissionWithCamera(7)
        }

        viewBinder().btnSubmit.setOnClickListener {
            mPresenter.updateShop()
        }
    }

    override fun initListener() {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled scan returns without a toast. Every other failure path below shows "扫描失败".
        if (resultCode == Activity.RESULT_CANCELED) {
            return
        }

        val bundle = data?.extras
        val rType = bundle?.getInt("result_type")
        val result = bundle?.getString("result_data")
        // A result_type of 2 counts as a failure even if result_data is present. For example,
        // RESULT_OK with type 1 and result "abc" calls getCodeShopInfo("abc"). Any non-OK,
        // non-cancelled code ends up in the last toast.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (rType != null && rType == 2) {
                XToastUtils.toast("扫描失败")
            } else if (result != null) {
                UILog.d("result:$result")
                mPresenter.getCodeShopInfo(result)
            } else {
                XToastUtils.toast("扫描失败")
            }
        } else {
            XToastUtils.toast("扫描失败")
        }
    }

    /**
     * 选择档口名称
     */
    fun selectStopperName(v: View) {
        // The dialog is built once. Whatever its callback delivers is passed straight to
        // editShopInfo, so a null value clears the form.
        if (mErrorNameDialog == null) {
            mErrorNameDialog = ErrorNameDialog(this) {
                editShopInfo(it)
            }
        }
        mErrorNameDialog!!.show()
    }

    /**
     * 选择档口区域
     */
    fun selectStopperAddress(v: View) {
        if (mAddressDialog == null) {
            // The listener uses only the first two ids and the third text to look up the stall
            // through getMarketShopInfo.
            mAddressDialog = ErrorAddressDialog(this, 3)
            mAddressDialog!!.setMarketListener { ids, texts ->

                mPresenter.getMarketShopInfo(ids[0], ids[1],texts[2])
            }
        }
        mAddressDialog!!.show()
    }

    /**
     * 选择档口位置
     */
    fun selectStopperFloor(v: View) {
        // Joins the first two texts with a space, so ["A","B"] shows "A B" in etShopAddress. The
        // full id and text lists go to setNewMarket.
        if (mNewAddressDialog == null) {
            mNewAddressDialog = ErrorAddressDialog(this, 2)
            mNewAddressDialog!!.setMarketListener { ids, texts ->
                viewBinder().etShopAddress.setText(String.format("%s %s",texts[0], texts[1]))
                mPresenter.setNewMarket(ids,texts)
            }
        }
        mNewAddressDialog!!.show()
    }


    /**
     * A non-null bean fills only the label views. A null bean also empties the four edit fields
     * and drops mAddressDialog, so the next selectStopperAddress builds a fresh dialog. The name
     * dialog and the new-address dialog stay cached.
     */
    fun editShopInfo(shopBean: ShopBean?) {
        if (shopBean != null) {
            viewBinder().atvShopName.text = shopBean.name
            viewBinder().atvShopAddress.text = shopBean.shop_code
            viewBinder().atvShopPhone.text = shopBean.phone
            editShopBean = shopBean
        } else {
            viewBinder().atvShopName.text = ""
            viewBinder().atvShopAddress.text = ""
            viewBinder().atvShopPhone.text = ""

            viewBinder().etShopName.setText("")
            viewBinder().etShopAddress.setText("")
            viewBinder().etShopNum.setText("")
            viewBinder().etShopPhone.setText("")

            editShopBean = null
            mAddressDialog = null

        }

    }

    private fun requestPermissionWithCamera(requestCode: Int) {
        XXPermissions.with(this)
                .permission(Manifest.permission.CAMERA)
                .description(PermissionDescription())
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                        // Starts the scanner with request code 111. onActivityResult does not
                        // check requestCode, so any result that reaches this activity is handled
                        // as a scan.
                        CustomCaptureActivity.start(this@ErrorActivity, 111)
                    }

                    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                        // When permission is denied, the scanner is not started. Instead,
                        // XXPermissions opens its permission screen for the denied permissions.
                        XXPermissions.startPermissionActivity(this@ErrorActivity, permissions)
                    }
                })
    }
}
