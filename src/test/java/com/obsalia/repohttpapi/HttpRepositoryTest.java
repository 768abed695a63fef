package com.obsalia.repohttpapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.obsalia.nahuobao.Backend;
import com.obsalia.repobase.rx.response.ResponseFlowable;
import com.obsalia.repobase.rx.response.ResponseThrowable;
import com.obsalia.repobean.bean.user.TokenBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import stubserver.StubServer;

/** Password login through the app's own Retrofit stack against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class HttpRepositoryTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = Backend.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static ResponseFlowable<TokenBean> into(AtomicReference<Object> result) {
        return new ResponseFlowable<TokenBean>() {
            @Override public void onSuccess(TokenBean data) { result.set(data); }
            @Override public void onError(ResponseThrowable throwable) { result.set(throwable); }
        };
    }

    @Test
    public void loginPassword() {
        HttpRepository repository = new HttpRepository();
        AtomicReference<Object> good = new AtomicReference<>();
        repository.loginPassword(Backend.OWNER, Backend.PASSWORD, into(good));
        Backend.await(() -> good.get() != null);
        TokenBean token = (TokenBean) good.get();
        assertNotNull(token.token);
        assertEquals(Backend.OWNER, token.profile.username);

        AtomicReference<Object> wrong = new AtomicReference<>();
        repository.loginPassword(Backend.OWNER, "wrong1", into(wrong));
        Backend.await(() -> wrong.get() != null);
        assertEquals("账号或密码错误", ((ResponseThrowable) wrong.get()).getMessage());
    }
}
