/*
 * Shows the password login form, pre-filling it from saved preferences, and sends clicks to code
 * login, password reset, the two policy web pages or the presenter's login. After the presenter's
 * request succeeds, loginSuccess stores the token and profile and opens the main screen. It then
 * saves or clears the remembered account and encrypted password, depending on the loginPwTx check
 * box, and finishes. passwordCipher serves both directions: initView decrypts with the saved IV,
 * and loginSuccess encrypts with a fresh one.
 */
package com.obsalia.nahuobao.component.account.login

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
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
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.spec.GCMParameterSpec

class LoginActivity: IBaseMulActivity<LoginMulPresenter, UserActivityLoginBinding>() {

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.user_activity_login
    }

    override fun initView() {
        val account = SPUtils.getInstance().getString("user_account")
        val iv = SPUtils.getInstance().getString("user_password_iv")
        // Empty values pass through unchanged. A null cipher throws at the !! and, like a failed
        // GCM tag check, lands in the catch, so pw becomes "" and the fields below stay blank.
        val pw = SPUtils.getInstance().getString("user_password").let {
            if (it.isEmpty() || iv.isEmpty()) it
            else try { String(passwordCipher(Cipher.DECRYPT_MODE, iv)!!.doFinal(Base64.decode(it, Base64.NO_WRAP))) } catch (e: Exception) { "" }
        }
        val readme = SPUtils.getInstance().getBoolean("user_readme")
        // user_readme is only ever set to true when a login is remembered, so the agreement box
        // starts checked after any remembered login.
        viewBinder().loginRCb.isChecked = readme
        // Both values are needed to pre-fill; checking loginPwTx here keeps the next loginSuccess
        // saving the pair.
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
            // With a null IV the cipher chooses a fresh random IV, which is read back from
            // cipher.iv and stored, because GCM cannot decrypt without it.
            val cipher = passwordCipher(Cipher.ENCRYPT_MODE, null)
            SPUtils.getInstance().put("user_account", account)
            if (cipher != null) {
                // toByteArray and the String constructor in initView both use UTF-8, so the text
                // round-trips unchanged.
                SPUtils.getInstance().put("user_password", Base64.encodeToString(cipher.doFinal(pw.toByteArray()), Base64.NO_WRAP))
                SPUtils.getInstance().put("user_password_iv", Base64.encodeToString(cipher.iv, Base64.NO_WRAP))
            } else {
                // Without a cipher, the old ciphertext and IV are removed so no stale pair is left
                // behind; the account alone is not enough for initView to pre-fill.
                SPUtils.getInstance().remove("user_password")
                SPUtils.getInstance().remove("user_password_iv")
            }
            SPUtils.getInstance().put("user_readme", true)
        }
        else {
            // Unchecking forgets the whole login, but user_readme is left as it was.
            SPUtils.getInstance().remove("user_account")
            SPUtils.getInstance().remove("user_password")
            SPUtils.getInstance().remove("user_password_iv")
        }
        finish()
    }

    /**
     * The remembered password is stored encrypted with an AES key held in the Android key store,
     * its IV under user_password_iv; where no key store is at hand (null here) it is not stored.
     * A password stored without an IV is plain text from before and is read as it is.
     */
    private fun passwordCipher(mode: Int, iv: String?): Cipher? {
        // Key store AES keys with GCM need API 23 (M), so older devices get null.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return null
        return try {
            val store = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
            // The key is generated once under this alias and reused afterwards; if it is lost,
            // earlier ciphertext can no longer be decrypted and initView falls back to "".
            if (!store.containsAlias("user_password")) {
                val generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
                // ENCRYPTION_PADDING_NONE must match the NoPadding in the transformation requested
                // below.
                generator.init(KeyGenParameterSpec.Builder("user_password", KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                        .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE).build())
                generator.generateKey()
            }
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            // For encryption the key store supplies the IV itself. For decryption, the stored IV
            // is passed in with a 128-bit tag length, the GCM default used when encrypting.
            if (iv == null) cipher.init(mode, store.getKey("user_password", null))
            else cipher.init(mode, store.getKey("user_password", null), GCMParameterSpec(128, Base64.decode(iv, Base64.NO_WRAP)))
            cipher
        } catch (e: Exception) {
            null
        }
    }

    override fun initListener() {
    }
}
