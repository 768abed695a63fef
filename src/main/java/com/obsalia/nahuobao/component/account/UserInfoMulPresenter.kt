/*
 * Serves UserInfoActivity with two network calls: loading the user's info and changing the
 * password. Each call reads the cached profile for the user id and silently returns if none is
 * stored. It then shows the activity's loading dialog and subscribes to the request. On success
 * the dialog is dismissed and the result goes to the matching activity callback. On error the
 * message is toasted when present and the dialog is dismissed, so every started request closes the
 * dialog.
 */
package com.obsalia.nahuobao.component.account

import com.obsalia.base.presenter.BaseActPresenter
import com.obsalia.nahuobao.basic.presenter.IBaseMulActPresenter
import com.obsalia.repobase.rx.response.ResponseFlowable
import com.obsalia.repobase.rx.response.ResponseThrowable
import com.obsalia.repobean.bean.mine.UserInfoBean
import com.obsalia.repobean.bean.user.ProfileBean
import com.obsalia.repobean.bean.user.TokenBean
import com.tencent.mmkv.MMKV
import com.xuexiang.xui.utils.XToastUtils

class UserInfoMulPresenter : IBaseMulActPresenter<UserInfoActivity>() {
    override fun createPresenters(view: UserInfoActivity): Array<BaseActPresenter<UserInfoActivity, *>> {
        // No sub-presenters are combined here.
        return arrayOf()
    }

    fun updateUserPassword(oldPassword: String, newPassword: String, re_password: String) {
        val userInfo = MMKV.defaultMMKV()
                .decodeParcelable("user_profile", ProfileBean::class.java) ?: return
        val id = userInfo.id.toString()
        // The id is sent both as the separate argument and inside the body map, alongside the old,
        // new and repeated passwords.
        val params: MutableMap<String, String> = HashMap()
        params["id"] = id
        params["password"] = oldPassword
        params["password_new"] = newPassword
        params["password_verify"] = re_password
        // Shown before subscribing; each callback below dismisses it.
        mView!!.loadingDialog()!!.show()
        addSubscribe(httpRepository!!.updataUserInfo(id, params,
                object : ResponseFlowable<TokenBean?>() {
                    public override fun onSuccess(t: TokenBean?) {
                        mView!!.loadingDialog()!!.dismiss()
                        mView!!.updatePasswordSuccess(t)
                    }

                    // A null error or message skips the toast, but the loading dialog is still
                    // closed.
                    public override fun onError(error: ResponseThrowable?) {
                        if (error?.message != null) {
                            XToastUtils.toast(error.message)
                        }
                        mView!!.loadingDialog()!!.dismiss()
                    }
                }))
    }

    fun userInfo() {
        val userInfo = MMKV.defaultMMKV()
                .decodeParcelable("user_profile", ProfileBean::class.java) ?: return
        val id = userInfo.id.toString()
        mView!!.loadingDialog()!!.show()
        addSubscribe(httpRepository!!.getUserInfo(id,
                object : ResponseFlowable<UserInfoBean?>() {
                    public override fun onSuccess(t: UserInfoBean?) {
                        mView!!.loadingDialog()!!.dismiss()
                        // A null result is passed on as is; getUserInfoSuccess then leaves the
                        // views unchanged.
                        mView!!.getUserInfoSuccess(t)
                    }

                    public override fun onError(error: ResponseThrowable?) {
                        if (error?.message != null) {
                            XToastUtils.toast(error.message)
                        }
                        mView!!.loadingDialog()!!.dismiss()
                    }
                }))
    }

}
