/*
 * Logs a phone in through HttpRepository with the shared test password and pumps the main looper
 * until the callback has set the AtomicReference. It then stores the token in SPUtils and the
 * profile in MMKV under the keys the start and login checks read. A refused login throws
 * AssertionError from the callback, and Backend.start must have run first.
 */
package com.obsalia.nahuobao;

import com.dbvips.lib.tools.utils.SPUtils;
import com.obsalia.repobase.rx.response.ResponseFlowable;
import com.obsalia.repobase.rx.response.ResponseThrowable;
import com.obsalia.repobean.bean.user.TokenBean;
import com.obsalia.repohttpapi.HttpRepository;
import com.tencent.mmkv.MMKV;

import java.util.concurrent.atomic.AtomicReference;

/** A saved session, as LoginActivity.loginSuccess leaves it after a login on the stand-in server. */
public final class Session {
    private Session() {
    }

    public static TokenBean logIn(String phone) {
        AtomicReference<TokenBean> token = new AtomicReference<>();
        new HttpRepository().loginPassword(phone, Backend.PASSWORD, new ResponseFlowable<TokenBean>() {
            @Override public void onSuccess(TokenBean data) { token.set(data); }
            @Override public void onError(ResponseThrowable throwable) { throw new AssertionError(throwable.getMessage()); }
        });
        Backend.await(() -> token.get() != null);
        SPUtils.getInstance().put("user_token", token.get().token);
        MMKV.defaultMMKV().encode("user_profile", token.get().profile);
        return token.get();
    }
}
