/*
 * Drives a cold start under Robolectric against a StubServer that setUp starts fresh for each test
 * and tearDown stops. The splash screen must be finishing after 500 ms, then hand over to login,
 * or to the main screen once Session has stored a token. startAndShow holds the shared path:
 * launch, wait 500 ms, follow to the next screen, wait again, then print that screen's text and
 * the path of its screenshot. The TestActivity test skips the splash and only drains the intents
 * the activity started.
 */
package com.obsalia.nahuobao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.obsalia.nahuobao.component.account.login.LoginActivity;
import com.obsalia.nahuobao.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/**
 * The start: MyApplication from the manifest, the launcher activity from its launcher intent, its 500 ms, then
 * Login without a saved token and Main with one. README's start command runs this class: it prints the screen
 * it reaches and saves a screenshot under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {
    private StubServer server;
    private final AppDriver driver = new AppDriver();

    @Before
    public void setUp() {
        server = Backend.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The splash is checked as the current screen right after launch, and as finishing only after
     * 500 ms of idle time. The further 1000 ms comes before the screen text and screenshot are
     * taken.
     */
    private void startAndShow(String name) throws Exception {
        driver.launch();
        assertEquals(SplashActivity.class, driver.current.getClass());
        AppDriver.idle(500);
        assertTrue(driver.current.isFinishing());
        driver.follow();
        AppDriver.idle(1000);
        System.out.println("Screen: " + driver.screen());
        System.out.println("Screenshot: " + driver.screenshot(name).getAbsolutePath());
    }

    @Test
    public void startsAtLoginWithoutToken() throws Exception {
        startAndShow("start-login");
        assertEquals(LoginActivity.class, driver.current.getClass());
    }

    @Test
    public void testActivityOpensLoginWithoutToken() {
        driver.start(new Intent(AppDriver.app(), TestActivity.class));
        List<String> started = new ArrayList<>();
        // Drains every queued started intent until nextStarted returns null, so the check passes
        // wherever the login intent sits among them; the collected class names become the failure
        // message.
        for (Intent next; (next = AppDriver.nextStarted()) != null; ) started.add(next.getComponent().getClassName());
        assertTrue(started.toString(), started.contains(LoginActivity.class.getName()));
        driver.close();
    }

    @Test
    public void startsAtMainWithSavedToken() throws Exception {
        // Logging in first leaves a token and profile in storage, which is what sends this start
        // to Main instead of Login.
        Session.logIn(Backend.OWNER);
        startAndShow("start-main");
        assertEquals(MainActivity.class, driver.current.getClass());
        String screen = driver.screen();
        assertTrue(screen, screen.contains("工作台") && screen.contains("订单") && screen.contains("我的"));
    }
}
