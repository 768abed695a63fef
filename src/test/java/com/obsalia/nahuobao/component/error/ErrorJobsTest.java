/*
 * Drives the 档口纠错 correction form: tests open it through CheckJobsTest's tile helper, choose the
 * shop by QR scan, by name search or by the location picker, enter new values and submit, then
 * check the toasts and the fields the form shows. scanShop runs the capture screen on a generated
 * picture and hands its result back to the form by hand. turn and picker steer the NumberPicker
 * wheels of the picker dialog. Each test gets a new server and camera permission in setUp.
 */
package com.obsalia.nahuobao.component.error;

import static com.obsalia.nahuobao.component.check.CheckJobsTest.click;
import static com.obsalia.nahuobao.component.check.CheckJobsTest.clickInDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.obsalia.nahuobao.AppDriver;
import com.obsalia.nahuobao.Backend;
import com.obsalia.nahuobao.R;
import com.obsalia.nahuobao.Session;
import com.obsalia.nahuobao.basic.qrcode.CustomCaptureActivity;
import com.obsalia.nahuobao.component.check.CheckActivity;
import com.obsalia.nahuobao.component.check.CheckJobsTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Shop error correction (tile 档口纠错): choosing the shop, the new values, the checks, the submit. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class ErrorJobsTest {
    private StubServer server;
    private final AppDriver driver = new AppDriver();

    @Before
    public void setUp() {
        server = Backend.start();
        // Granted for the capture screen that scanShop opens.
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() {
        driver.close();
        server.stop();
    }

    /** Owner → tile 档口纠错 → the correction form. */
    public static Activity openForm(AppDriver driver) {
        Session.logIn(Backend.OWNER);
        // The session is set before the tile is opened; follow then returns the form the tile
        // started.
        CheckJobsTest.openTile(driver, "档口纠错");
        return driver.follow();
    }

    /** 扫码识别 → the scan screen sees the picture and hands its result back to the form, as Android would. */
    public static void scanShop(AppDriver driver, Activity form, Bitmap picture) {
        form.findViewById(R.id.btn_scan).performClick();
        AppDriver.idle(100);
        // The capture screen is started by hand from the intent the form sent, so the same intent
        // can carry the result back.
        Intent started = AppDriver.nextStarted();
        Activity capture = driver.start(started);
        assertEquals(CustomCaptureActivity.class, capture.getClass());
        // The capture screen finishes after one picture, even one holding no code; that case
        // yields the 扫描失败 toast.
        CheckJobsTest.camera(capture).analyze(picture);
        assertTrue(capture.isFinishing());
        shadowOf(form).receiveResult(started, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        // Points the driver back at the form, since it had moved to the capture screen.
        driver.current = form;
        AppDriver.idle(100);
    }

    static String shop(Activity form) {
        // The three shop fields joined with "/", so a cleared form reads "//".
        return text(form, R.id.atv_shop_name) + "/" + text(form, R.id.atv_shop_address) + "/" + text(form, R.id.atv_shop_phone);
    }

    static String text(Activity form, int id) {
        return ((TextView) form.findViewById(id)).getText().toString();
    }

    /** The shown dialog holding the view id. */
    static Dialog dialogWith(int id) {
        Dialog found = null;
        // Every showing dialog is checked and the last match kept, so when several hold the id,
        // the most recently shown one wins.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(id) != null) found = d;
        return found;
    }

    /** Turns a wheel of the location picker one step down, as a swipe does: the wheel settles on the next frame. */
    static void turn(Dialog picker, int wheel) {
        NumberPicker view = picker.findViewById(wheel);
        // A down-key press and release moves the wheel by exactly one value.
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_DOWN));
        AppDriver.idle(500);
        View root = picker.getWindow().getDecorView();
        // The bitmap is at least 1×1 because createBitmap throws on a zero size, which a dialog
        // not yet laid out would give.
        root.draw(new Canvas(Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888)));
    }

    /** Opens the location picker from the form's text (level 3: the shop; level 2: the new place) and waits for the markets. */
    static Dialog picker(Activity form, int tap) {
        View view = form.findViewById(tap);
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
        // Waits until the picker is shown and its first wheel has a non-empty first value, meaning
        // the markets have loaded.
        Backend.await(() -> dialogWith(R.id.options1) != null
                && ((NumberPicker) dialogWith(R.id.options1).findViewById(R.id.options1)).getDisplayedValues()[0].length() > 0);
        return dialogWith(R.id.options1);
    }

    static void submit(Activity form) {
        // The count is read first so that only a new toast ends the wait; callers then read the
        // latest toast.
        int toasts = ShadowToast.shownToastCount();
        form.findViewById(R.id.btn_submit).performClick();
        Backend.await(() -> ShadowToast.shownToastCount() > toasts);
    }

    @Test
    public void shopIsChosenByScanByNameOrByLocation() throws Exception {
        Activity form = openForm(driver);
        // The scanned door number fills name, number and phone of the matching shop.
        scanShop(driver, form, CheckJobsTest.code("FZC-1F-A101"));
        Backend.await(() -> shop(form).equals("美美服饰/FZC-1F-A101/13900000001"));

        click(form.getWindow().getDecorView(), "美美服饰");
        // Tapping the shop name opens the name search dialog, found by its empty-list view.
        Dialog names = dialogWith(R.id.tv_empty);
        ((EditText) names.findViewById(R.id.et_name_input)).setText("潮流");
        // Typing 潮流 filters to one row: name, door number and its 选择 button.
        Backend.await(() -> AppDriver.texts(names.findViewById(R.id.recycler_view)).equals(" | 潮流前线 | FZC-1F-A102 | 选择"));
        click(names.findViewById(R.id.recycler_view), "选择");
        assertTrue(!names.isShowing());
        assertEquals("潮流前线/FZC-1F-A102/13900000002", shop(form));

        // From the shop address the picker has three wheels: market, floor, shop.
        Dialog places = picker(form, R.id.atv_shop_address);
        // One step on the floor wheel lists the next floor's shops on the third wheel.
        turn(places, R.id.options2);
        assertEquals("[时尚女装, 童装小屋]", java.util.Arrays.toString(((NumberPicker) places.findViewById(R.id.options3)).getDisplayedValues()));
        turn(places, R.id.options3);
        click(places.getWindow().getDecorView(), "确定");
        Backend.await(() -> shop(form).equals("童装小屋/FZC-2F-B202/13900000006"));
    }

    @Test
    public void correctionWithANewPlaceIsStoredAndTheFormCleared() throws Exception {
        Activity form = openForm(driver);
        scanShop(driver, form, CheckJobsTest.code("FZC-1F-A101"));
        Backend.await(() -> shop(form).equals("美美服饰/FZC-1F-A101/13900000001"));
        ((EditText) form.findViewById(R.id.et_shop_name)).setText("美美服饰旗舰店");
        Dialog places = picker(form, R.id.et_shop_address);
        // For a new place the picker stops at the floor, so the shop wheel is gone.
        assertEquals(View.GONE, places.findViewById(R.id.options3).getVisibility());
        // One step each on market and floor goes from the first market's first floor to 示例鞋城 3楼.
        turn(places, R.id.options1);
        turn(places, R.id.options2);
        click(places.getWindow().getDecorView(), "确定");
        assertEquals("示例鞋城 3楼", text(form, R.id.et_shop_address));
        ((EditText) form.findViewById(R.id.et_shop_num)).setText("D302");
        ((EditText) form.findViewById(R.id.et_shop_phone)).setText("13911112222");
        submit(form);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("//", shop(form));
        assertEquals("", text(form, R.id.et_shop_name) + text(form, R.id.et_shop_address) + text(form, R.id.et_shop_num) + text(form, R.id.et_shop_phone));

        // A new scan of the same code shows the stored name and phone.
        scanShop(driver, form, CheckJobsTest.code("FZC-1F-A101"));
        Backend.await(() -> shop(form).equals("美美服饰旗舰店/FZC-1F-A101/13911112222"));
        Dialog shops = picker(form, R.id.atv_shop_address);
        turn(shops, R.id.options1);
        turn(shops, R.id.options2);
        // The corrected shop is now listed under its new market and floor.
        assertEquals("[美美服饰旗舰店, 运动先锋]", java.util.Arrays.toString(((NumberPicker) shops.findViewById(R.id.options3)).getDisplayedValues()));
    }

    @Test
    public void formChecksAndRefusals() throws Exception {
        Activity form = openForm(driver);
        submit(form);
        assertEquals("请选择纠错档口", ShadowToast.getTextOfLatestToast());
        // A blank picture holds no code.
        scanShop(driver, form, Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888));
        assertEquals("扫描失败", ShadowToast.getTextOfLatestToast());
        scanShop(driver, form, CheckJobsTest.code("NO-SUCH-SHOP"));
        Backend.await(() -> "未找到该档口".equals(ShadowToast.getTextOfLatestToast()));

        scanShop(driver, form, CheckJobsTest.code("FZC-1F-A101"));
        Backend.await(() -> shop(form).equals("美美服饰/FZC-1F-A101/13900000001"));
        submit(form);
        assertEquals("请填写纠错信息", ShadowToast.getTextOfLatestToast());
        // Confirming the picker without turning sets its first place, which then calls for the new
        // door number.
        click(picker(form, R.id.et_shop_address).getWindow().getDecorView(), "确定");
        submit(form);
        assertEquals("请填写档口新门牌号", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_shop_num)).setText("A102");
        ((EditText) form.findViewById(R.id.et_shop_phone)).setText("1391111");
        submit(form);
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());

        // The server refuses a door number taken on that floor: the form stays for another try.
        ((EditText) form.findViewById(R.id.et_shop_phone)).setText("");
        // With the phone cleared, the local checks pass and the server answers.
        submit(form);
        assertEquals("该楼层已有门牌号A102的档口", ShadowToast.getTextOfLatestToast());
        // After the refusal the form keeps its shop.
        assertEquals("美美服饰/FZC-1F-A101/13900000001", shop(form));
        ((EditText) form.findViewById(R.id.et_shop_num)).setText("A109");
        submit(form);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPhoneClearedAfterARefusalIsNotSent() throws Exception {
        Activity form = openForm(driver);
        scanShop(driver, form, CheckJobsTest.code("FZC-1F-A101"));
        Backend.await(() -> shop(form).equals("美美服饰/FZC-1F-A101/13900000001"));
        ((EditText) form.findViewById(R.id.et_shop_num)).setText("A102");
        ((EditText) form.findViewById(R.id.et_shop_phone)).setText("13911112222");
        submit(form);
        assertEquals("该楼层已有门牌号A102的档口", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_shop_num)).setText("A109");
        ((EditText) form.findViewById(R.id.et_shop_phone)).setText("");
        // The phone was cleared before this submit, so only the door number is sent.
        submit(form);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        scanShop(driver, form, CheckJobsTest.code("FZC-1F-A101"));
        Backend.await(() -> !shop(form).equals("//"));
        // The shop keeps its old phone, not the one sent with the refused attempt.
        assertEquals("美美服饰/FZC-1F-A101/13900000001", shop(form));
    }

    /** No markets loaded (their request failed): 确定 in the place picker sets no place. */
    @Test
    public void placePickerWithoutMarketsSetsNoPlace() {
        Activity form = openForm(driver);
        // Stopping the server makes the market request fail with 连接失败; the picker still opens,
        // with empty wheels.
        server.stop();
        View place = form.findViewById(R.id.et_shop_address);
        while (!place.isClickable()) place = (View) place.getParent();
        place.performClick();
        Backend.await(() -> "连接失败".equals(ShadowToast.getTextOfLatestToast()));
        click(dialogWith(R.id.options1).getWindow().getDecorView(), "确定");
        assertEquals("", text(form, R.id.et_shop_address));
    }

    @Test
    public void staffWithoutThePermissionIsTurnedAway() {
        Session.logIn(Backend.STAFF);
        CheckJobsTest.openTile(driver, "档口纠错");
        assertEquals("无档口纠错权限", ShadowToast.getTextOfLatestToast());
        // The refusal starts no activity, and the Work tab remains usable for other tiles.
        assertNull(AppDriver.nextStarted());
        click(driver.current.findViewById(R.id.rv_work), "扫码核对");
        assertEquals(CheckActivity.class, driver.follow().getClass());
    }
}
