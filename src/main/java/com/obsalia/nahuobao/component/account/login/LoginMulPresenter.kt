/*
 * Checks the login form and sends the password login request, handing the returned token back to
 * LoginActivity.loginSuccess. login reads the views directly from the attached activity. The
 * loading dialog it shows is dismissed in both the success and the error callback.
 * createPresenters adds no child presenters.
 */
package com.obsalia.nahuobao.component.account.login

import android.os.Bundle
import com.obsalia.base.presenter.BaseActPresenter
import com.obsalia.nahuobao.basic.presenter.IBaseMulActPresenter
import com.obsalia.nahuobao.basic.utils.AppHelper
import com.obsalia.repobase.rx.response.ResponseFlowable
import com.obsalia.repobase.rx.response.ResponseThrowable
import com.obsalia.repobean.bean.system.ApiBean
import com.obsalia.repobean.bean.user.TokenBean
import com.xuexiang.xui.utils.XToastUtils

class LoginMulPresenter: IBaseMulActPresenter<LoginActivity>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun createPresenters(view: LoginActivity): Array<BaseActPresenter<LoginActivity, *>> {
        return arrayOf()
    }

    fun getServiceApis() {
        addSubscribe(getHttpRepository().getServiceApi(
            object: ResponseFlowable<Map<String, ApiBean>>() {
                override fun onSuccess(data: Map<String, ApiBean>?) {
                    if (data == null) return
                    data.forEach { (k, v) ->
                    }
                }
                override fun onError(error: ResponseThrowable?) {
                }
            }
        ))
    }

    fun login() {
        // login is triggered from LoginActivity's login button, while that activity is attached as
        // the view.
        val activity = getMView()!!
        val account = activity.viewBinder().loginLayout01EditText.text.toString()
        val pw = activity.viewBinder().loginLayout02EditText.text.toString()
        val readme = activity.viewBinder().loginRCb.isChecked
        // The checks run in a fixed order and the first failure returns. For example, an empty
        // account with the agreement unchecked shows only the phone-number prompt.
        if (account.isEmpty()) {
            XToastUtils.toast("请输入手机号")
            return
        }
        if (!AppHelper.regular(1, account)) {
            XToastUtils.toast("请输入正确手机号")
            return
        }
        if (pw.isEmpty()) {
            XToastUtils.toast("请输入密码")
            return
        }
        if (!readme) {
            XToastUtils.toast("请阅读并同意《用户协议》和《隐私政策》")
            return
        }

        // The dialog stays up until one of the two callbacks below dismisses it.
        val dialog = activity.loadingDialog()!!
        dialog.show()
        addSubscribe(getHttpRepository().loginPassword(account, pw,
            object: ResponseFlowable<TokenBean>() {
                override fun onSuccess(data: TokenBean?) {

                    // The dialog is dismissed before loginSuccess, because loginSuccess finishes
                    // the activity.
                    getMView()!!.loadingDialog()!!.dismiss()

                    getMView()!!.loginSuccess(data)
                }

                override fun onError(error: ResponseThrowable?) {
                    // The error message is shown first, then the dialog is closed; the form is
                    // left as it was for another try.
                    XToastUtils.toast(error!!.message!!)

                    getMView()!!.loadingDialog()!!.dismiss()
                }
            }
        ))
    }
}
