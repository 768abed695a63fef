/*
 * Drives the SMS-code login screen in two server round trips. A picture captcha is fetched as soon
 * as the presenter is created, and its key is kept in captchaKey. An SMS code can only be
 * requested once that key is present, and the request sends the phone number and the typed captcha
 * with it. The SMS request returns a number stored in verifyKey, which loginCode sends with the
 * phone and six-character code before passing the token to the view. Each step checks its input
 * first and reports problems by toast without calling the server.
 */
package com.obsalia.nahuobao.component.account.verify

import android.os.Bundle

import com.obsalia.base.presenter.BaseActPresenter
import com.obsalia.nahuobao.basic.presenter.IBaseMulActPresenter
import com.obsalia.nahuobao.basic.utils.AppHelper
import com.obsalia.repobase.rx.response.ResponseFlowable
import com.obsalia.repobase.rx.response.ResponseThrowable
import com.obsalia.repobean.bean.user.PicCodeBean
import com.obsalia.repobean.bean.user.TokenBean
import com.obsalia.repobean.bean.user.VerifyCodeBean
import com.xuexiang.xui.utils.XToastUtils

/**
 * 手机验证码登录 Presenter
 */
class VerifyMulPresenter : IBaseMulActPresenter<VerifyActivity>{

    /**
     * Set only by a successful captcha load, so it stays null until then, which blocks
     * getPhoneCode.
     */
    var captchaKey: String? = null

    /**
     * Stays null until an SMS code request succeeds, and loginCode refuses to log in while it is
     * null.
     */
    var verifyKey: String? = null

    constructor() : super()

    override fun createPresenters(view: VerifyActivity): Array<BaseActPresenter<VerifyActivity, *>> {
        // No child presenters are combined with this one.
        return arrayOf()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading the captcha here is what gives getPhoneCode a captchaKey to send.
        getCaptcha()
    }

    /**
     * 获取图形验证码
     */
    fun getCaptcha() {
        addSubscribe(httpRepository.captcha(object : ResponseFlowable<PicCodeBean>() {
            override fun onSuccess(data: PicCodeBean?) {
                mView!!.showFigureCode(data!!.img)
                // Calling getCaptcha again replaces the key, so the key sent belongs to the most
                // recently loaded image.
                captchaKey = data.key
            }

            override fun onError(throwable: ResponseThrowable?) {
                // On failure captchaKey keeps its earlier value.
                XToastUtils.toast(throwable!!.message!!)
            }
        }))
    }


    /**
     * 获取短信验证码
     */
    fun getPhoneCode() {
        val phoneNumber = mView!!.viewBinder().fUsername.text.toString()
        val code = mView!!.viewBinder().fCaptcha.text.toString()
        val key = captchaKey ?: ""

        if (phoneNumber.isEmpty()) {
            XToastUtils.toast("请输入手机号")
            return
        }
        if (!AppHelper.regular(1, phoneNumber)) {
            XToastUtils.toast("请输入正确手机号")
            return
        }
        if (code.isEmpty()) {
            XToastUtils.toast("请输入图形验证码")
            return
        }
        // Stops a null key too, meaning no captcha was loaded, so "" is never sent.
        if (captchaKey.isNullOrEmpty()) {
            XToastUtils.toast("短信验证码错误或已过期")
            return
        }


        // The countdown, the clearing of any old SMS code and the loading dialog all happen before
        // the request is sent.
        mView!!.mCountDownHelper!!.start()
        mView!!.viewBinder().fVPassword.setText("")
        mView!!.loadingDialog()!!.show()
        addSubscribe(httpRepository.getPhoneCode(phoneNumber, code, key, object : ResponseFlowable<VerifyCodeBean>() {
            override fun onSuccess(data: VerifyCodeBean?) {
                mView!!.loadingDialog()!!.dismiss()
                verifyKey = data!!.no
            }

            override fun onError(throwable: ResponseThrowable?) {
                mView!!.loadingDialog()!!.dismiss()
                mView!!.forgetGetPhoneCodeFault(throwable!!.message!!)
            }
        }))
    }

    /**
     * 手机号验证码登录
     */
    fun loginCode() {
        val phone = mView!!.viewBinder().fUsername.text.toString()
        val code = mView!!.viewBinder().fVPassword.text.toString()
        val request = mView!!.viewBinder().fRcb.isChecked
        // This local copy shadows the property. The null check below reads this.verifyKey, so the
        // "" default is never sent.
        val verifyKey = verifyKey?:""
        if (phone.isEmpty()) {
            XToastUtils.toast("请输入手机号")
            return
        }

        if (!AppHelper.regular(1, phone)) {
            XToastUtils.toast("请输入正确手机号")
            return
        }

        // Only exactly six characters pass, and the content is not checked to be digits.
        if (code.isEmpty() || code.length != 6) {
            XToastUtils.toast("请输入6位验证码")
            return
        }

        // The checkbox read into request must be ticked before logging in.
        if (!request) {
            XToastUtils.toast("请阅读并同意《用户协议》和《隐私政策》")
            return
        }

        if(this.verifyKey==null) {
            XToastUtils.toast("请获取新短信验证码")
            return
        }

        mView!!.loadingDialog()!!.show()

        addSubscribe(httpRepository.loginCode(phone, code,verifyKey,object : ResponseFlowable<TokenBean>() {
            override fun onSuccess(data: TokenBean?) {
                mView!!.loadingDialog()!!.dismiss()
                mView!!.loginSuccess(data)
            }

            override fun onError(throwable: ResponseThrowable?) {
                mView!!.loadingDialog()!!.dismiss()
                mView!!.loginFault(throwable!!.message!!)
            }
        }))

    }



}
