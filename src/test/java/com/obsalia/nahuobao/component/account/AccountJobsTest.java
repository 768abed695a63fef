/*
 * Runs the account screens end to end under Robolectric against a StubServer started fresh for
 * each test. It covers password and SMS-code login, password reset, the agreement links, and the
 * profile screen with password change, log-out and service switching. Tests steer screens through
 * their data-binding views, read captcha and SMS codes back from the server, and wait with
 * Backend.await, since answers arrive on the main thread. Toasts are the main signal of each
 * check, so clickFor resets ShadowToast before the click and waits for the next toast.
 */
package com.obsalia.nahuobao.component.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dbvips.lib.tools.utils.SPUtils;
import com.obsalia.nahuobao.AppDriver;
import com.obsalia.nahuobao.Backend;
import com.obsalia.nahuobao.R;
import com.obsalia.nahuobao.Session;
import com.obsalia.nahuobao.SplashActivity;
import com.obsalia.nahuobao.basic.web.XWebViewActivity;
import com.obsalia.nahuobao.component.account.forget.ForgetActivity;
import com.obsalia.nahuobao.component.account.forget.ForgetMulPresenter;
import com.obsalia.nahuobao.component.account.login.LoginActivity;
import com.obsalia.nahuobao.component.account.verify.VerifyActivity;
import com.obsalia.nahuobao.component.account.verify.VerifyMulPresenter;
import com.obsalia.nahuobao.databinding.UserActivityForgetBinding;
import com.obsalia.nahuobao.databinding.UserActivityLoginBinding;
import com.obsalia.nahuobao.databinding.UserActivityVerifyBinding;
import com.obsalia.nahuobao.databinding.UserInfoActivityBinding;
import com.obsalia.nahuobao.main.MainActivity;
import com.obsalia.nahuobao.main.mine.MineFragment;
import com.obsalia.repobean.bean.user.ProfileBean;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Logging in (password, SMS code), the forgotten password, the agreement links and the profile screen. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * Six characters mixing letters and digits, so it passes the password rule used by the reset
     * and change checks.
     */
    private static final String NEW_PASSWORD = "xyz789";
    private StubServer server;
    private final AppDriver driver = new AppDriver();

    @Before
    public void setUp() {
        server = Backend.start();
    }

    @After
    public void tearDown() {
        // The driver's screens are closed before the server stops, the reverse of setUp's order.
        driver.close();
        server.stop();
    }

    /**
     * Robolectric gives null when no toast has been shown since the last ShadowToast.reset, which
     * is the state clickFor waits to leave.
     */
    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Clicks the view and lets the main thread run. */
    private static void click(View view) {
        view.performClick();
        AppDriver.idle(0);
    }

    /** Clicks and waits for the toast the click leads to. */
    private static void clickFor(View view, String expectedToast) {
        // Resetting first stops an earlier toast from satisfying the wait; the toast that follows
        // must then match exactly.
        ShadowToast.reset();
        click(view);
        Backend.await(() -> toast() != null);
        assertEquals(expectedToast, toast());
    }

    /** The launcher, its 500 ms, then the login screen (no saved token). */
    private LoginActivity openLogin() {
        driver.launch();
        AppDriver.idle(500);
        // No token is stored, so the splash is expected to lead to login; the cast fails at once
        // if another screen comes.
        return (LoginActivity) driver.follow();
    }

    private void fillLogin(UserActivityLoginBinding b, String phone, String password) {
        b.loginLayout01EditText.setText(phone);
        b.loginLayout02EditText.setText(password);
    }

    @Test
    public void passwordLoginOpensMainAndRemembersTheAccount() {
        LoginActivity login = openLogin();
        UserActivityLoginBinding b = login.viewBinder();
        fillLogin(b, Backend.OWNER, Backend.PASSWORD);
        // loginPwTx asks to remember the password and loginRCb accepts the agreement; the second
        // login screen below must show both ticked again.
        click(b.loginPwTx);
        click(b.loginRCb);
        click(b.loginTx);
        // A successful login finishes this screen, so that is the wait condition. The token and
        // profile that login left behind are checked afterwards.
        Backend.await(login::isFinishing);
        assertEquals("登录成功", toast());
        assertFalse(SPUtils.getInstance().getString("user_token").isEmpty());
        assertEquals("张三", MMKV.defaultMMKV().decodeParcelable("user_profile", ProfileBean.class).realname);
        assertEquals(MainActivity.class, driver.follow().getClass());

        // the next login screen holds the remembered account, password and agreement tick
        UserActivityLoginBinding again = ((LoginActivity) driver.start(new Intent(AppDriver.app(), LoginActivity.class))).viewBinder();
        assertEquals(Backend.OWNER, again.loginLayout01EditText.getText().toString());
        assertEquals(Backend.PASSWORD, again.loginLayout02EditText.getText().toString());
        assertTrue(again.loginPwTx.isChecked() && again.loginRCb.isChecked());
    }

    @Test
    public void rememberedPasswordIsKeptEncryptedAndAnEarlierPlainOneStillReads() {
        // Plain-text account and password put straight into SPUtils before the screen opens must
        // still fill the fields and tick the remember box.
        SPUtils.getInstance().put("user_account", Backend.OWNER);
        SPUtils.getInstance().put("user_password", Backend.PASSWORD);
        LoginActivity login = openLogin();
        UserActivityLoginBinding b = login.viewBinder();
        assertEquals(Backend.PASSWORD, b.loginLayout02EditText.getText().toString());
        assertTrue(b.loginPwTx.isChecked());
        click(b.loginRCb);
        click(b.loginTx);
        Backend.await(login::isFinishing);
        // After logging in with remembering on, the stored value must no longer contain the plain
        // password. The next login screen still shows it, so the stored form is read back to the
        // original.
        assertFalse(SPUtils.getInstance().getString("user_password").contains(Backend.PASSWORD));

        UserActivityLoginBinding again = ((LoginActivity) driver.start(new Intent(AppDriver.app(), LoginActivity.class))).viewBinder();
        assertEquals(Backend.PASSWORD, again.loginLayout02EditText.getText().toString());
    }

    @Test
    public void passwordLoginChecksInputAgreementAndPassword() {
        LoginActivity login = openLogin();
        UserActivityLoginBinding b = login.viewBinder();
        // Each step fixes one field, so the toasts show the checks in order: empty phone,
        // malformed phone, empty password, unticked agreement, and only then the server's refusal
        // of a wrong password.
        clickFor(b.loginTx, "请输入手机号");
        fillLogin(b, "12345678901", Backend.PASSWORD);
        clickFor(b.loginTx, "请输入正确手机号");
        fillLogin(b, Backend.OWNER, "");
        clickFor(b.loginTx, "请输入密码");
        fillLogin(b, Backend.OWNER, "wrong1");
        clickFor(b.loginTx, "请阅读并同意《用户协议》和《隐私政策》");
        click(b.loginRCb);
        clickFor(b.loginTx, "账号或密码错误");
        assertFalse(login.isFinishing());
        // A refused login starts no screen and leaves the token empty.
        assertNull(AppDriver.nextStarted());
        assertTrue(SPUtils.getInstance().getString("user_token").isEmpty());
    }

    /** Waits for the first captcha picture of a verify or forget screen and returns its key. */
    private static String captchaShown(java.util.function.Supplier<String> key, ImageView picture) {
        // The key is set once the captcha answer arrives, and by then the picture must already
        // hold a drawable.
        Backend.await(() -> key.get() != null);
        assertNotNull(picture.getDrawable());
        return key.get();
    }

    @Test
    public void smsCodeLoginOpensMain() {
        LoginActivity login = openLogin();
        click(login.viewBinder().loginCodeTx);
        VerifyActivity verify = (VerifyActivity) driver.follow();
        VerifyMulPresenter p = verify.presenter();
        UserActivityVerifyBinding b = verify.viewBinder();
        // fU04 is the captcha picture; its key lets server.captchaCode return the answer the
        // server expects.
        String key = captchaShown(p::getCaptchaKey, b.fU04);

        b.fUsername.setText(Backend.STAFF);
        b.fCaptcha.setText(server.captchaCode(key));
        // fU06 sends the SMS code and is disabled at once. Once the verify key has arrived and
        // 1000 ms of idle time pass, it reads 59s.
        click(b.fU06);
        assertFalse(b.fU06.isEnabled());
        Backend.await(() -> p.getVerifyKey() != null);
        AppDriver.idle(1000);
        assertEquals("59s", b.fU06.getText().toString());

        b.fVPassword.setText(server.smsCode(Backend.STAFF));
        click(b.fRcb);
        click(b.lBtnLogin);
        // Finishing the verify screen also finishes the login screen that opened it, and the
        // profile stored is that of STAFF.
        Backend.await(verify::isFinishing);
        assertEquals("登录成功", toast());
        assertTrue(login.isFinishing());
        assertEquals("李四", MMKV.defaultMMKV().decodeParcelable("user_profile", ProfileBean.class).realname);
        assertEquals(MainActivity.class, driver.follow().getClass());
    }

    @Test
    public void smsCodeLoginChecksCaptchaAndCode() {
        // Opened directly with no login screen behind it, since only the validation toasts are
        // checked here.
        VerifyActivity verify = (VerifyActivity) driver.start(new Intent(AppDriver.app(), VerifyActivity.class));
        VerifyMulPresenter p = verify.presenter();
        UserActivityVerifyBinding b = verify.viewBinder();
        String key = captchaShown(p::getCaptchaKey, b.fU04);

        clickFor(b.fU06, "请输入手机号");
        b.fUsername.setText("1380000000");
        clickFor(b.fU06, "请输入正确手机号");
        b.fUsername.setText(Backend.OWNER);
        clickFor(b.fU06, "请输入图形验证码");
        b.fCaptcha.setText("0000");
        // A captcha the server refuses leaves the send button enabled and relabelled for another
        // try.
        clickFor(b.fU06, "图形验证码错误");
        assertTrue(b.fU06.isEnabled());
        assertEquals("重新获取", b.fU06.getText().toString());

        // a tap on the picture brings a new captcha and clears the typed text
        click(b.fU04);
        assertEquals("", b.fCaptcha.getText().toString());
        // Waiting for a key different from the first one proves a new captcha was fetched after
        // the tap.
        Backend.await(() -> !key.equals(p.getCaptchaKey()));

        // Five digits fail the six-digit check before the agreement is looked at, so the tick
        // comes only after.
        b.fVPassword.setText("12345");
        clickFor(b.lBtnLogin, "请输入6位验证码");
        b.fVPassword.setText("123456");
        clickFor(b.lBtnLogin, "请阅读并同意《用户协议》和《隐私政策》");
        click(b.fRcb);
        // The code looks valid and the agreement is ticked, but no SMS has been requested, so no
        // verify key exists and the screen asks for a new SMS code.
        clickFor(b.lBtnLogin, "请获取新短信验证码");

        b.fCaptcha.setText(server.captchaCode(p.getCaptchaKey()));
        click(b.fU06);
        Backend.await(() -> p.getVerifyKey() != null);
        String sent = server.smsCode(Backend.OWNER);
        // Picks whichever of two six-digit codes differs from the one sent, so the code is wrong
        // whatever the server generated.
        b.fVPassword.setText(sent.equals("123456") ? "654321" : "123456");
        clickFor(b.lBtnLogin, "短信验证码错误或已过期");
        assertFalse(verify.isFinishing());
    }

    /** No captcha loaded (its request failed): no SMS code is asked for. */
    @Test
    public void smsCodeIsNotAskedForWithoutACaptcha() {
        // With the server stopped the captcha request fails, so no captcha key exists. The send
        // click must then end in the code-error toast and leave the button enabled.
        server.stop();
        VerifyActivity verify = (VerifyActivity) driver.start(new Intent(AppDriver.app(), VerifyActivity.class));
        Backend.await(() -> "连接失败".equals(toast()));
        UserActivityVerifyBinding b = verify.viewBinder();
        b.fUsername.setText(Backend.OWNER);
        b.fCaptcha.setText("AB12");
        clickFor(b.fU06, "短信验证码错误或已过期");
        assertTrue(b.fU06.isEnabled());
    }

    @Test
    public void forgottenPasswordIsResetAndTheNewOneLogsIn() {
        LoginActivity login = openLogin();
        click(login.viewBinder().loginForgetTx);
        ForgetActivity forget = (ForgetActivity) driver.follow();
        ForgetMulPresenter p = forget.presenter();
        UserActivityForgetBinding b = forget.viewBinder();
        String key = captchaShown(p::getCaptchaKey, b.forgetLayout02RightImg);

        b.forgetLayout01User.setText(Backend.OWNER);
        b.forgetLayout02EditText.setText(server.captchaCode(key));
        // forgetLayout03LeftText requests the SMS code and is disabled as soon as it is clicked.
        click(b.forgetLayout03LeftText);
        assertFalse(b.forgetLayout03LeftText.isEnabled());
        Backend.await(() -> p.getVerifyKey() != null);
        b.forgetLayout03EditText.setText(server.smsCode(Backend.OWNER));
        b.forgetLayout04EditText.setText(NEW_PASSWORD);
        b.forgetLayout05EditText.setText(NEW_PASSWORD);
        click(b.forgetLoginTx);
        Backend.await(forget::isFinishing);
        assertEquals("修改成功", toast());

        // The reset finishes the forget screen, leaving the login screen that opened it. Its
        // fields are reused: the old password is now refused and the new one logs in.
        UserActivityLoginBinding lb = login.viewBinder();
        fillLogin(lb, Backend.OWNER, Backend.PASSWORD);
        click(lb.loginRCb);
        clickFor(lb.loginTx, "账号或密码错误");
        fillLogin(lb, Backend.OWNER, NEW_PASSWORD);
        click(lb.loginTx);
        Backend.await(login::isFinishing);
        assertEquals(MainActivity.class, driver.follow().getClass());
    }

    @Test
    public void forgottenPasswordChecksItsFields() {
        ForgetActivity forget = (ForgetActivity) driver.start(new Intent(AppDriver.app(), ForgetActivity.class));
        ForgetMulPresenter p = forget.presenter();
        UserActivityForgetBinding b = forget.viewBinder();
        captchaShown(p::getCaptchaKey, b.forgetLayout02RightImg);

        b.forgetLayout01User.setText(Backend.OWNER);
        // The send button checks the captcha, while the submit button checks in turn the captcha,
        // SMS code, new password and confirmation. A mismatch (abc against abd) is reported before
        // the 6-to-20 rule (abc against abc).
        clickFor(b.forgetLayout03LeftText, "图形验证码不能为空");
        clickFor(b.forgetLoginTx, "验证码不能为空");
        b.forgetLayout02EditText.setText("AB12");
        // the server refuses the wrong captcha: told once
        clickFor(b.forgetLayout03LeftText, "图形验证码错误");
        // shownToastCount counts from the reset inside clickFor, so 1 means the refused captcha
        // produced a single toast.
        assertEquals(1, ShadowToast.shownToastCount());
        clickFor(b.forgetLoginTx, "短信验证码不能为空");
        b.forgetLayout03EditText.setText("123456");
        clickFor(b.forgetLoginTx, "新密码不能为空");
        b.forgetLayout04EditText.setText("abc");
        clickFor(b.forgetLoginTx, "确认密码不能为空");
        b.forgetLayout05EditText.setText("abd");
        clickFor(b.forgetLoginTx, "新密码与确认密码不一致");
        b.forgetLayout05EditText.setText("abc");
        clickFor(b.forgetLoginTx, "密码长度6至20位,字母加数字");
        b.forgetLayout04EditText.setText(NEW_PASSWORD);
        b.forgetLayout05EditText.setText(NEW_PASSWORD);
        // Every field now passes, but no SMS was requested, so there is no verify key: the reset
        // is refused and the screen stays open.
        clickFor(b.forgetLoginTx, "请获取新短信验证码");
        assertFalse(forget.isFinishing());
    }

    /** The web page that a link opened: its URL. */
    private String openedPage(View link) {
        // The link starts XWebViewActivity; the WebView is read as the first child of its
        // container, and Robolectric's shadow reports the last URL it loaded.
        click(link);
        XWebViewActivity web = (XWebViewActivity) driver.follow();
        ViewGroup container = web.findViewById(R.id.container);
        return shadowOf((WebView) container.getChildAt(0)).getLastLoadedUrl();
    }

    @Test
    public void agreementLinksOpenTheirPages() {
        // With no service choice stored, the links use the main host; the switch test checks the
        // test host.
        UserActivityLoginBinding b = openLogin().viewBinder();
        assertEquals("https://www.shopapp.example/#/privacyPolicy", openedPage(b.tvPrivacyPolicy));
        assertEquals("https://www.shopapp.example/#/userAgreement", openedPage(b.tvUserAgreement));
    }

    /** Logged in, Main, the Mine tab's profile link: the profile screen. */
    private UserInfoActivity openProfile() {
        // Logging in first makes the splash lead to Main. Tab index 2 brings up MineFragment,
        // which is then found by type among the attached fragments.
        Session.logIn(Backend.OWNER);
        driver.launch();
        AppDriver.idle(500);
        MainActivity main = (MainActivity) driver.follow();
        click(main.viewBinder().tabbar.getChildAt(2));
        MineFragment mine = null;
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) mine = (MineFragment) f;
        }
        click(mine.viewBinder().mineTxDis);
        return (UserInfoActivity) driver.follow();
    }

    @Test
    public void profileShowsNamePhoneAndMarketFloors() {
        UserInfoActivityBinding b = openProfile().viewBinder();
        assertEquals("张三", b.itemTxName.getText().toString());
        assertEquals(Backend.OWNER, b.itemTxPhone.getText().toString());
        // The floor list arrives by a later request, so the wait is for its opening bracket before
        // the whole text is compared.
        Backend.await(() -> b.itemTxDis.getText().toString().contains("("));
        assertEquals("示例服装城(1楼、2楼)， 示例鞋城(3楼) ", b.itemTxDis.getText().toString());
    }

    private static void fillDialog(Dialog dialog, String old, String password, String again) {
        ((EditText) dialog.findViewById(R.id.item_01_editText)).setText(old);
        ((EditText) dialog.findViewById(R.id.item_02_editText)).setText(password);
        ((EditText) dialog.findViewById(R.id.item_03_editText)).setText(again);
    }

    @Test
    public void changePasswordChecksTheOldOneThenOpensLogin() {
        UserInfoActivityBinding b = openProfile().viewBinder();
        click(b.llUpdatePassword);
        // The same dialog is reused for all three tries: it stays open after each refusal and
        // closes on success.
        Dialog dialog = ShadowDialog.getLatestDialog();
        View confirm = dialog.findViewById(R.id.item_btn);
        fillDialog(dialog, Backend.PASSWORD, NEW_PASSWORD, "xyz788");
        // A mismatched confirmation is reported first; the wrong old password is only reported
        // once new and confirm agree.
        clickFor(confirm, "新密码与确认密码不一致");
        fillDialog(dialog, "abc124", NEW_PASSWORD, NEW_PASSWORD);
        clickFor(confirm, "原密码错误");
        assertTrue(dialog.isShowing());

        fillDialog(dialog, Backend.PASSWORD, NEW_PASSWORD, NEW_PASSWORD);
        clickFor(confirm, "修改成功");
        assertFalse(dialog.isShowing());
        // Success leaves the profile and starts login, where the new password must then work.
        LoginActivity login = (LoginActivity) driver.follow();
        fillLogin(login.viewBinder(), Backend.OWNER, NEW_PASSWORD);
        click(login.viewBinder().loginRCb);
        click(login.viewBinder().loginTx);
        Backend.await(login::isFinishing);
        assertEquals("登录成功", toast());
    }

    /** Clicks the right-hand (positive) button of the CustomDialog on show, after checking its text. */
    private static void confirm(String content) {
        // Takes the newest dialog, so it must be called right after the click that shows the
        // dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(content, ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        click(dialog.findViewById(R.id.tv_bottom_right));
    }

    @Test
    public void logOutClearsTheSessionAndOpensLogin() {
        UserInfoActivityBinding b = openProfile().viewBinder();
        click(b.outLogin);
        confirm("是否确认退出登录");
        // Log-out starts login with FLAG_ACTIVITY_CLEAR_TASK, and both the token and the stored
        // profile are gone.
        Intent next = AppDriver.nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(SPUtils.getInstance().getString("user_token").isEmpty());
        assertNull(MMKV.defaultMMKV().decodeParcelable("user_profile", ProfileBean.class));
    }

    @Test
    public void longPressSwitchesToTheTestServiceAndRestarts() {
        UserInfoActivity info = openProfile();
        // performLongClick reports the event as not consumed, yet the confirmation dialog still
        // shows.
        assertFalse(info.viewBinder().vSwitch.performLongClick());
        confirm("当前是正式环境，是否切换到测试");
        // Reading with a default of true means only a stored false passes, which marks the test
        // service.
        assertFalse(SPUtils.getInstance().getBoolean("key_service_url", true));
        assertTrue(info.isFinishing());

        // the app starts again from the launcher, still logged in, now on the test service
        assertEquals(SplashActivity.class, driver.follow().getClass());
        // The restart goes through the splash again; the session survives the switch, so after 500
        // ms it leads to Main.
        AppDriver.idle(500);
        assertEquals(MainActivity.class, driver.follow().getClass());
        // A new profile screen offers the reverse switch, and its privacy link now uses the test
        // host.
        UserInfoActivityBinding b = ((UserInfoActivity) driver.start(new Intent(AppDriver.app(), UserInfoActivity.class))).viewBinder();
        b.vSwitch.performLongClick();
        AppDriver.idle(0);
        assertEquals("当前是测试环境，是否切换到正式",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
        assertEquals("https://www.test.shopapp.example/#/privacyPolicy", openedPage(b.tvPrivacyPolicy));
    }
}
