/*
 * Drives the forgot-password flow through three server calls: a picture captcha, an SMS code and
 * the password reset. Each answer leaves a key in this presenter that the next call needs:
 * captchaKey from the captcha goes with the SMS request, and verifyKey from the SMS answer goes
 * with the reset. Input is read straight from the activity's fields and checked in a fixed order,
 * stopping with a toast at the first failure. Results go back to ForgetActivity, and a loading
 * dialog covers each SMS and reset request until its answer arrives.
 */
package com.obsalia.nahuobao.component.account.forget

import android.os.Bundle

import com.obsalia.base.presenter.BaseActPresenter
import com.obsalia.nahuobao.basic.presenter.IBaseMulActPresenter
import com.obsalia.nahuobao.basic.utils.AppHelper
import com.obsalia.repobase.rx.response.EmptyEntity
import com.obsalia.repobase.rx.response.ResponseFlowable
import com.obsalia.repobase.rx.response.ResponseThrowable
import com.obsalia.repobean.bean.user.PicCodeBean
import com.obsalia.repobean.bean.user.VerifyCodeBean
import com.xuexiang.xui.utils.XToastUtils

/** 功 能：忘记密码 */
class ForgetMulPresenter : IBaseMulActPresenter<ForgetActivity>() {

    /**
     * Set only by a successful getCaptcha; getPhoneCode refuses to send while it is null.
     */
    var captchaKey: String? = null
    /**
     * Holds the no field of the SMS answer; forgetPassword refuses to submit while it is null.
     */
    var verifyKey : String? = null

    override fun createPresenters(view: ForgetActivity): Array<BaseActPresenter<ForgetActivity, *>> {
        return emptyArray()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Loads the first captcha as the screen opens, so a key normally exists before the user
        // asks for an SMS code.
        getCaptcha()
    }

    fun getCaptcha(){
        addSubscribe(httpRepository.captcha(object : ResponseFlowable<PicCodeBean>() {
            override fun onSuccess(data: PicCodeBean?) {
                mView!!.showFigureCode(data!!.img)
                captchaKey = data.key
            }

            override fun onError(throwable: ResponseThrowable?) {
                XToastUtils.toast(throwable!!.message!!)
            }
        }))
    }

    /**
     * 功 能：获取验证码
     */
    fun getPhoneCode() {
        val phone: String = mView!!.viewBinder().forgetLayout01User.text.toString()
        val figureCode: String = mView!!.viewBinder().forgetLayout02EditText.text.toString()
        // The empty fallback covers only the null case, which the check further down rejects, so
        // any request sent carries the real key.
        val key: String = if (captchaKey==null) "" else captchaKey as String

        if (phone.isEmpty()) {
            XToastUtils.toast("请输入手机号")
            return
        } else if (!AppHelper.regular(1, phone)) {
            XToastUtils.toast("请输入正确手机号")
            return
        }

        if (figureCode.isEmpty()) {
            XToastUtils.toast("图形验证码不能为空")
            return
        }
        if (captchaKey==null) {
            XToastUtils.toast("短信验证码错误或已过期")
            return
        }

        // The countdown starts before the request goes out, so a failed request must reset the
        // button, which forgetGetPhoneCodeFault does.
        mView!!.mCountDownHelper!!.start()
        val dialog = mView!!.loadingDialog()
        dialog!!.show()
        addSubscribe(httpRepository.getForgetPhoneCode(phone,figureCode,key,object : ResponseFlowable<VerifyCodeBean>() {
            override fun onSuccess(data: VerifyCodeBean?) {
                mView!!.loadingDialog()!!.dismiss()
                this@ForgetMulPresenter.verifyKey = data!!.no
            }

            override fun onError(throwable: ResponseThrowable?) {
                mView!!.loadingDialog()!!.dismiss()
                // forgetGetPhoneCodeFault shows the message.
                mView!!.forgetGetPhoneCodeFault(throwable!!.message!!)
            }
        }))
    }

    /**
     * 功 能：忘记密码
     */
    fun forgetPassword(){
        val phone: String = mView!!.viewBinder().forgetLayout01User.text.toString()
        val figureCode: String = mView!!.viewBinder().forgetLayout02EditText.text.toString()
        val phoneCode: String = mView!!.viewBinder().forgetLayout03EditText.text.toString()
        val password: String = mView!!.viewBinder().forgetLayout04EditText.text.toString()
        val rePassword: String = mView!!.viewBinder().forgetLayout05EditText.text.toString()
        // As with the captcha key, the null check at the end of validation rejects the empty
        // fallback, so a submitted request always carries verifyKey.
        val key : String = if (verifyKey==null) "" else verifyKey as String

        if (phone.isEmpty()) {
            XToastUtils.toast("请输入手机号")
            return
        } else if (!AppHelper.regular(1, phone)) {
            XToastUtils.toast("请输入正确手机号")
            return
        }

        // The captcha text is only checked for presence here; it is not among the values sent in
        // the reset request.
        if (figureCode.isEmpty()) {
            XToastUtils.toast("验证码不能为空")
            return
        }

        if (phoneCode.isEmpty()) {
            XToastUtils.toast("短信验证码不能为空")
            return
        }

        if (password.isEmpty()) {
            XToastUtils.toast("新密码不能为空")
            return
        }

        if (rePassword.isEmpty()) {
            XToastUtils.toast("确认密码不能为空")
            return
        }

        if(password != rePassword){
            XToastUtils.toast("新密码与确认密码不一致")
            return
        }

        // Checked on rePassword, which by this point equals password, so either would give the
        // same result.
        if (!AppHelper.regular(2, rePassword)) {
            XToastUtils.toast("密码长度6至20位,字母加数字")
            return
        }

        // Checked last, so field errors are shown before the user is told to request a new SMS
        // code.
        if (verifyKey==null) {
            XToastUtils.toast("请获取新短信验证码")
            return
        }

        val dialog = mView!!.loadingDialog()
        dialog!!.show()
        addSubscribe(httpRepository.forgetPassword(phone,password,rePassword,phoneCode,key,object : ResponseFlowable<EmptyEntity?>() {
            override fun onSuccess(data: EmptyEntity?) {
                mView!!.loadingDialog()!!.dismiss()
                mView!!.forgetSuccess(data)
            }

            override fun onError(throwable: ResponseThrowable?) {
                mView!!.loadingDialog()!!.dismiss()
                mView!!.forgetFault(throwable!!.message!!)
            }
        }))
    }
}
