package com.obsalia.nahuobao.component.account.login

import android.content.Intent
import android.os.Bundle
import com.dbvips.lib.tools.utils.ActivityUtils
import com.dbvips.lib.tools.utils.SPUtils
import com.obsalia.nahuobao.R
import com.obsalia.nahuobao.basic.IBaseMulActivity
import com.obsalia.nahuobao.basic.web.XWebViewActivity
import com.obsalia.nahuobao.component.account.forget.ForgetActivity
import com.obsalia.nahuobao.component.account.verify.VerifyActivity
import com.obsalia.nahuobao.databinding.UserActivityLoginBinding
import com.obsalia.nahuobao.main.MainActivity
import com.obsalia.repobean.bean.user.TokenBean
import com.obsalia.repohttpapi.api.RetroFactory
import com.tencent.mmkv.MMKV
import com.xuexiang.xui.utils.XToastUtils

class LoginActivity: IBaseMulActivity<LoginMulPresenter, UserActivityLoginBinding>() {

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.user_activity_login
    }

    override fun initView() {
        val account = SPUtils.getInstance().getString("user_account")
        val pw = SPUtils.getInstance().getString("user_password")
        val readme = SPUtils.getInstance().getBoolean("user_readme")
        viewBinder().loginRCb.isChecked = readme
        if (account.isNotEmpty() && pw.isNotEmpty()) {
            viewBinder().loginLayout01EditText.setText(account)
            viewBinder().loginLayout01EditText.setSelection(account.length)
            viewBinder().loginLayout02EditText.setText(pw)
            viewBinder().loginLayout02EditText.setSelection(pw.length)
            viewBinder().loginPwTx.isChecked = true
        }

        viewBinder().loginCodeTx.setOnClickListener {
            ActivityUtils.startActivity(VerifyActivity::class.java)
        }
        viewBinder().loginForgetTx.setOnClickListener {
            ActivityUtils.startActivity(ForgetActivity::class.java)
        }
        viewBinder().tvPrivacyPolicy.setOnClickListener {
            val url = RetroFactory.UrlPath.privacyPolicyPath()
            val intent = Intent(this, XWebViewActivity::class.java)
            intent.putExtra("key_url", url)
            ActivityUtils.startActivity(intent)
        }
        viewBinder().tvUserAgreement.setOnClickListener {
            val url = RetroFactory.UrlPath.userAgreementPath()
            val intent = Intent(this, XWebViewActivity::class.java)
            intent.putExtra("key_url", url)
            ActivityUtils.startActivity(intent)
        }

        viewBinder().loginTx.setOnClickListener {
            mPresenter.login()
        }
    }

    fun loginSuccess(bean: TokenBean?) {
        bean?.run {
            SPUtils.getInstance().put("user_token", bean.token)
            val mmkv = MMKV.defaultMMKV()
            mmkv.encode("user_profile", bean.profile)
            ActivityUtils.startActivity(MainActivity::class.java)
            XToastUtils.toast("登录成功")
        }
        if (viewBinder().loginPwTx.isChecked) {
            val account = viewBinder().loginLayout01EditText.text.toString()
            val pw = viewBinder().loginLayout02EditText.text.toString()
            SPUtils.getInstance().put("user_account", account)
            SPUtils.getInstance().put("user_password", pw)
            SPUtils.getInstance().put("user_readme", true)
        }
        else {
            SPUtils.getInstance().remove("user_account")
            SPUtils.getInstance().remove("user_password")
        }
        finish()
    }

    override fun initListener() {
    }
}
