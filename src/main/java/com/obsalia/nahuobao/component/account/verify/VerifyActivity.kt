/*
 * Runs the code-based login screen. Tapping fU04 asks the presenter for a new captcha image and
 * clears the typed captcha. fU06 requests a phone code and is tied to a CountDownButtonHelper of
 * 60, and lBtnLogin starts loginCode. The presenter reports back through showFigureCode,
 * forgetGetPhoneCodeFault, loginSuccess and loginFault, which update the views or finish the
 * login.
 */
package com.obsalia.nahuobao.component.account.verify

import android.graphics.Bitmap
import android.os.Bundle
import com.dbvips.lib.tools.utils.ActivityUtils
import com.dbvips.lib.tools.utils.AppManager
import com.dbvips.lib.tools.utils.EncodeUtils
import com.dbvips.lib.tools.utils.ImageUtils
import com.dbvips.lib.tools.utils.SPUtils
import com.dbvips.lib.tools.utils.StringUtils
import com.obsalia.nahuobao.R
import com.obsalia.nahuobao.basic.IBaseMulActivity
import com.obsalia.nahuobao.component.account.login.LoginActivity
import com.obsalia.nahuobao.databinding.UserActivityVerifyBinding
import com.obsalia.nahuobao.main.MainActivity
import com.obsalia.repobean.bean.user.TokenBean
import com.tencent.mmkv.MMKV
import com.xuexiang.xui.utils.CountDownButtonHelper
import com.xuexiang.xui.utils.XToastUtils

class VerifyActivity: IBaseMulActivity<VerifyMulPresenter, UserActivityVerifyBinding>() {

    /**
     * Created in initView, replaced when a code request fails, and recycled in onDestroy.
     */
    var mCountDownHelper: CountDownButtonHelper? = null

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.user_activity_verify
    }

    override fun initView() {

        viewBinder().iBF.setOnClickListener {
            finish()
        }

        viewBinder().fU04.setOnClickListener {
            mPresenter.getCaptcha()
            viewBinder().fCaptcha.setText("")
        }

        mCountDownHelper = CountDownButtonHelper(viewBinder().fU06, 60)
        viewBinder().fU06.setOnClickListener {
            mPresenter.getPhoneCode()
        }
        viewBinder().lBtnLogin.setOnClickListener {
            mPresenter.loginCode()
        }
    }

    override fun initListener() {
    }

    /**
     * An empty string leaves the current image in place. A string without a comma throws at index
     * 1 and is handled by the catch.
     */
    fun showFigureCode(img: String) {
        try {
            if (!StringUtils.isEmpty(img)) {
                // the image comes as a data URI; the base64 payload follows the comma
                val bytes = EncodeUtils.base64Decode(img.split(",")[1])
                val bit: Bitmap = ImageUtils.bytes2Bitmap(bytes)
                viewBinder().fU04.setImageBitmap(bit)
            }
        }
        catch (e: Exception) {
            e.printStackTrace()
            // the key of the previous picture is no longer the current one
            viewBinder().fU04.setImageDrawable(null)
        }
    }

    fun forgetGetPhoneCodeFault(errorMsg: String) {
        XToastUtils.toast(errorMsg)
        // The running countdown is cancelled and a new helper is built, so the next request starts
        // from a full count; the button is relabelled and re-enabled at once.
        mCountDownHelper!!.cancel()
        mCountDownHelper = CountDownButtonHelper(viewBinder().fU06, 60)
        viewBinder().fU06.text = "重新获取"
        viewBinder().fU06.isEnabled = true
    }

    fun loginSuccess(bean: TokenBean?) {
        val sp = SPUtils.getInstance()
        // The token and profile go under the same keys that LoginActivity's loginSuccess uses, so
        // both login paths leave the same stored state.
        sp.put("user_token", bean!!.token)
        val mmkv = MMKV.defaultMMKV()
        mmkv.encode("user_profile", bean.profile)
        val activityManager = AppManager.getAppManager()
        // This screen is opened from LoginActivity, which is still below it, so that activity is
        // closed before the main screen starts.
        activityManager.finishActivity(LoginActivity::class.java)
        ActivityUtils.startActivity(MainActivity::class.java)
        XToastUtils.toast("登录成功")
        finish()
    }

    fun loginFault(errorMsg: String) {
        XToastUtils.toast(errorMsg)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The safe call covers a helper that was never created.
        mCountDownHelper?.recycle()
    }
}
