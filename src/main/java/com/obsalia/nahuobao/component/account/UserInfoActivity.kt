/*
 * Shows the signed-in user's profile screen: name and phone, a line listing their markets with
 * floors, links to the privacy policy and user agreement web pages, a password change dialog,
 * logout, and a long-press switch between the two server environments. initView first fills name
 * and phone from the cached profile, then asks UserInfoMulPresenter for fresh data. The presenter
 * calls back into getUserInfoSuccess or updatePasswordSuccess. The password dialog is built once
 * and reused, and its confirm listener hands the three entered values to the presenter.
 */
package com.obsalia.nahuobao.component.account

import android.content.Intent
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.util.Log
import com.dbvips.lib.tools.utils.ActivityUtils
import com.dbvips.lib.tools.utils.AppUtils
import com.dbvips.lib.tools.utils.SPUtils
import com.dbvips.lib.tools.utils.StringUtils
import com.obsalia.nahuobao.R
import com.obsalia.nahuobao.basic.IBaseMulActivity
import com.obsalia.nahuobao.basic.dialog.CustomDialog
import com.obsalia.nahuobao.basic.dialog.DialogAction
import com.obsalia.nahuobao.basic.utils.AppHelper
import com.obsalia.nahuobao.basic.web.XWebViewActivity
import com.obsalia.nahuobao.component.account.dialog.UpdatePasswordDialog
import com.obsalia.nahuobao.component.account.login.LoginActivity
import com.obsalia.nahuobao.databinding.UserInfoActivityBinding
import com.obsalia.repobean.bean.mine.UserInfoBean
import com.obsalia.repobean.bean.mine.UserMarketFloor
import com.obsalia.repobean.bean.mine.UserMarketFloorMarket
import com.obsalia.repobean.bean.user.ProfileBean
import com.obsalia.repobean.bean.user.TokenBean
import com.obsalia.repohttpapi.api.RetroFactory
import com.tencent.mmkv.MMKV
import com.xuexiang.xui.utils.XToastUtils
import com.xuexiang.xui.widget.actionbar.TitleBar

class UserInfoActivity : IBaseMulActivity<UserInfoMulPresenter, UserInfoActivityBinding>() {
    /**
     * Built on the first tap and reused after that. updatePasswordSuccess dismisses it through the
     * safe call, so a null dialog there does nothing.
     */
    private var updateViewDialog: UpdatePasswordDialog? = null

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.user_info_activity
    }

    override fun isShowTitleBar(): Boolean {
        return true
    }

    override fun initTitleBar(titleBar: TitleBar) {
        titleBar.setTitle("个人信息").setLeftClickListener { finish() }
    }

    override fun initView() {
        viewBinder().llUpdatePassword.setOnClickListener {
            showUpdatePasswordView()
        }
        viewBinder().tvPrivacyPolicy.setOnClickListener {
            ActivityUtils.startActivity(Intent(this, XWebViewActivity::class.java).apply {
                putExtra("key_url", RetroFactory.UrlPath.privacyPolicyPath())
            })
        }
        viewBinder().tvUserAgreement.setOnClickListener {
            ActivityUtils.startActivity(Intent(this, XWebViewActivity::class.java).apply {
                putExtra("key_url", RetroFactory.UrlPath.userAgreementPath())
            })
        }
        viewBinder().outLogin.setOnClickListener {
            outLoginOnClick()
        }
        // Returning false leaves the long press unconsumed, so the view's normal click handling
        // can still run after it.
        viewBinder().vSwitch.setOnLongClickListener {
            switchService()
            false
        }
        // Cached values appear only when a token string is stored. Even then, the MMKV decode can
        // return null, so nothing is shown in that case.
        val token = SPUtils.getInstance().getString("user_token")
        if (!StringUtils.isEmpty(token)) {
            val profileBean = MMKV.defaultMMKV().decodeParcelable("user_profile", ProfileBean::class.java)
            Log.d("", ":$profileBean")
            if (profileBean != null) {
                viewBinder().itemTxName.text = profileBean?.realname
                viewBinder().itemTxPhone.text = profileBean?.username
            }
        }
        // Runs whether or not a token exists. The presenter returns early, with no request and no
        // loading dialog, when no cached profile is found.
        mPresenter.userInfo()
    }

    override fun initListener() {
    }


    private fun showUpdatePasswordView() {
        if (updateViewDialog == null) {
            updateViewDialog = UpdatePasswordDialog(this)
        }
        // The listener is set again on every show. The `!!` assumes the dialog never passes a null
        // string.
        updateViewDialog!!
                .setConfirmListener { oldPassword, newPassword, re_password ->
                    mPresenter.updateUserPassword(oldPassword!!, newPassword!!, re_password!!)
                }
        updateViewDialog!!.show()
    }

    private fun outLoginOnClick() {
        CustomDialog.Builder(this)
                .title("退出登录")
                .content("是否确认退出登录")
                .positiveText("确定")
                .negativeText("取消")
                .onNegative { dialog: CustomDialog, which: DialogAction -> dialog.dismiss() }
                .onPositive { dialog: CustomDialog, which: DialogAction ->
                    dialog.dismiss()
                    AppHelper.loginOut(this)
                }
                .multiple().show()
    }

    private fun switchService() {
        // A missing key counts as true, and the dialog text treats true as the production
        // environment.
        val isService = SPUtils.getInstance().getBoolean("key_service_url", true)
        CustomDialog.Builder(this)
                .title("温馨提示")
                .content(if (isService) "当前是正式环境，是否切换到测试" else "当前是测试环境，是否切换到正式")
                .positiveText("是")
                .negativeText("否")
                .onNegative { dialog: CustomDialog, which: DialogAction -> dialog.dismiss() }
                .onPositive { dialog: CustomDialog, which: DialogAction ->
                    RetroFactory.destroy()
                    SPUtils.getInstance().put("key_service_url", !isService)
                    dialog.dismiss()
                    AppUtils.relaunchApp()
                }
                .multiple().show()
    }

    /**
     * Saves the profile carried by the token, which is null when t is null, then opens
     * LoginActivity. This activity is not finished here.
     */
    fun updatePasswordSuccess(t: TokenBean?) {
        MMKV.defaultMMKV().encode("user_profile", t?.profile)
        updateViewDialog?.dismiss()
        XToastUtils.toast("修改成功")
        ActivityUtils.startActivity(LoginActivity::class.java)
    }

    /**
     * A null userInfo leaves the screen as it is. The market line is rebuilt only when the floor
     * list is non-empty.
     */
    fun getUserInfoSuccess(userInfo: UserInfoBean?) {
        if (userInfo != null) {
            viewBinder().itemTxName.text = userInfo.realname
            viewBinder().itemTxPhone.text = userInfo.username
            if (userInfo.market_floor_user?.isNotEmpty() == true) {
                val stringBuilder = StringBuilder()
                val marketList: MutableList<UserMarketFloorMarket> = ArrayList()
                val alreadyList: MutableList<String> = ArrayList()
                // Group the floors by market, keeping each market once
                userInfo.market_floor_user?.forEach { i ->
                    val market = i.market
                    if (!alreadyList.contains(market.id)) {
                        userInfo.market_floor_user?.forEach { s ->
                            if (i.market.id == s.market.id) {
                                // floorList is created on demand. If the market object already
                                // holds floors, the matches are appended after them.
                                market.floorList =
                                if (market.floorList != null) market.floorList else ArrayList<UserMarketFloor>()
                                market.floorList?.add(s)
                            }
                        }
                        marketList.add(market)
                        alreadyList.add(market.id)
                    }
                }
                // Each market renders as "name(f1、f2)， ", so the example gives "A(1F、3F)， B(2F)，
                // ". The following replace removes the character before the last one, the
                // full-width comma, leaving "B(2F) ".
                marketList.forEach { s ->
                    stringBuilder.append("${s.name}(")
                    // Position counter: the floor at index size-1 gets the closing parenthesis and
                    // separator, while the others get "、".
                    var i = 0
                    s.floorList?.forEach {
                        stringBuilder.append(it.floor)
                        if (i == s.floorList?.size?.minus(1)) {
                            stringBuilder.append(")， ")
                        } else {
                            stringBuilder.append("、")
                        }
                        i++
                    }
                }
                // Drop the separator after the last market
                stringBuilder.replace(stringBuilder.lastIndex - 1, stringBuilder.lastIndex, "")
                // Lets a long market list scroll inside the text view.
                viewBinder().itemTxDis.movementMethod = ScrollingMovementMethod.getInstance()
                viewBinder().itemTxDis.text = stringBuilder.toString()
            }
        }
    }
}
