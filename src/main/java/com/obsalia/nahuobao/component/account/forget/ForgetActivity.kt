/*
 * Shows the forgot-password screen and hands every button press to ForgetMulPresenter, which reads
 * the fields back through viewBinder() and reports results by calling the public methods here.
 * Tapping the captcha picture fetches a new one and empties its input, so the typed code refers to
 * the picture now on screen. The countdown helper on the SMS button is built in initView, started
 * by the presenter when a code request goes out, rebuilt on failure and recycled in onDestroy.
 */
package com.obsalia.nahuobao.component.account.forget

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View

import com.dbvips.lib.tools.utils.EncodeUtils
import com.dbvips.lib.tools.utils.ImageUtils
import com.dbvips.lib.tools.utils.StringUtils
import com.obsalia.nahuobao.R
import com.obsalia.nahuobao.basic.IBaseMulActivity
import com.obsalia.nahuobao.databinding.UserActivityForgetBinding
import com.obsalia.repobase.rx.response.EmptyEntity
import com.xuexiang.xui.utils.CountDownButtonHelper
import com.xuexiang.xui.utils.XToastUtils
import com.xuexiang.xui.widget.actionbar.TitleBar

/**
 * 功 能：忘记密码
 */
class ForgetActivity : IBaseMulActivity<ForgetMulPresenter, UserActivityForgetBinding>() {
    /**
     * Nullable because it exists only after initView; the presenter dereferences it with !!, so
     * getPhoneCode must not run before initView.
     */
    var mCountDownHelper: CountDownButtonHelper? = null

    override fun initContentView(savedInstanceState: Bundle?): Int {

        return R.layout.user_activity_forget
    }

    override fun isShowTitleBar(): Boolean {
        return true
    }

    override fun initTitleBar(titleBar: TitleBar) {
        titleBar
            .setTitle("忘记密码")
            .setLeftClickListener { finish() }

    }

    override fun initView() {

        viewBinder().forgetPasswordLogin.setOnClickListener { finish() }
        viewBinder().forgetLayout02RightImg.setOnClickListener {
            mPresenter.getCaptcha()
            viewBinder().forgetLayout02EditText.setText("")
        }

        // Ties a countdown of 60 to the SMS button; nothing starts here, as the presenter calls
        // start() when it sends a request.
        mCountDownHelper = CountDownButtonHelper(viewBinder().forgetLayout03LeftText, 60)

        viewBinder().forgetLayout03LeftText.setOnClickListener {
            mPresenter.getPhoneCode()
        }

        viewBinder().forgetLoginTx.setOnClickListener {
            mPresenter.forgetPassword()
        }

        // 调用方可要求隐藏"返回登录"入口
        val isNotShowLogin: Boolean = intent.getBooleanExtra("isNotShowLogin", false)
        if (isNotShowLogin){
            viewBinder().forgetPasswordLogin.visibility = View.GONE
        }
    }

    override fun initListener() {

    }

    /**
     * Called by the presenter with the captcha image string; an empty string leaves the current
     * picture unchanged.
     */
    fun showFigureCode(img: String) {
        try {
            if (!StringUtils.isEmpty(img)) {
                // The image arrives as "<prefix>,<base64>", and only the part after the first
                // comma is decoded. Input with no comma or bad data throws, the catch logs it, and
                // the previous picture is cleared, as its key is no longer the current one.
                val bitmap: Bitmap = ImageUtils.bytes2Bitmap(EncodeUtils.base64Decode(img.split(",")[1]))
                viewBinder().forgetLayout02RightImg.setImageBitmap(
                    bitmap
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            viewBinder().forgetLayout02RightImg.setImageDrawable(null)
        }
    }

    fun forgetGetPhoneCodeSuccess(bean: EmptyEntity?) {}
    /**
     * Undoes the countdown begun before the request: cancel stops it, a fresh helper is made so
     * the next start() counts from 60 again, and the button is re-enabled with retry text.
     */
    fun  forgetGetPhoneCodeFault(errorMsg: String) {
        XToastUtils.toast(errorMsg)
        mCountDownHelper!!.cancel()
        mCountDownHelper = CountDownButtonHelper(viewBinder().forgetLayout03LeftText, 60)
        viewBinder().forgetLayout03LeftText.text = "重新获取"
        viewBinder().forgetLayout03LeftText.isEnabled = true
    }

    fun forgetSuccess(bean: EmptyEntity?) {
        XToastUtils.toast("修改成功")
        finish()
    }

    fun forgetFault(errorMsg: String) {
        XToastUtils.toast(errorMsg)
    }


    override fun onDestroy() {
        super.onDestroy()
        if (mCountDownHelper != null) {
            mCountDownHelper!!.recycle()
        }
    }
}
