/*
 * Drives the check list and its scan screens end to end under Robolectric, against a stub server
 * that each test starts fresh. Camera and Bluetooth-connect permissions are granted before each
 * test. Static helpers open the list through launch and the Work tab, show QR bitmaps to the
 * camera fragment, read toasts and dialogs, and pass a scan screen's result back to the list.
 * CheckRecordJobsTest reuses these helpers. Waits go through Backend.await on a visible change,
 * such as a new toast, changed customer text or a finishing activity, and then a short idle lets
 * the UI settle. Expectations rest on the server's seeded customers and the per-code piece limits.
 */
package com.obsalia.nahuobao.component.check;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.SoundPool;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.feasycom.controler.FscBleCentralApiImp;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.obsalia.nahuobao.AppDriver;
import com.obsalia.nahuobao.Backend;
import com.obsalia.nahuobao.R;
import com.obsalia.nahuobao.Session;
import com.obsalia.nahuobao.basic.media.SoundPoolHelper;
import com.obsalia.nahuobao.basic.qrcode.CaptureFragmentNew;
import com.obsalia.nahuobao.component.checkdetail.CheckRecordActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import stubserver.StubServer;

/** The check list (tile 扫码核对) and scanning taken goods against it, by camera or Bluetooth scanner. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class CheckJobsTest {
    /**
     * Started in setUp and stopped in tearDown, so each test sees only its own submissions.
     */
    private StubServer server;
    /**
     * Holds the current activity; a test resets driver.current by hand when a result hands control
     * back to the list and no new activity is started.
     */
    private final AppDriver driver = new AppDriver();

    @Before
    public void setUp() {
        server = Backend.start();
        // With camera already granted, a row opens the scan screen directly; the first test
        // revokes it to see the list ask first.
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.BLUETOOTH_CONNECT);
    }

    @After
    public void tearDown() {
        driver.close();
        // The scanner API is reached through getInstance, so it is disconnected here; otherwise a
        // connection from one test would remain for the next.
        FscBleCentralApiImp.getInstance(AppDriver.app()).disconnect();
        server.stop();
    }

    /** Launch → Main, then a click on the Work tab's tile with this title. */
    public static void openTile(AppDriver driver, String title) {
        driver.launch();
        // The idle gives the launch screen time to start its successor, which follow then makes
        // current.
        AppDriver.idle(500);
        driver.follow();
        RecyclerView tiles = driver.current.findViewById(R.id.rv_work);
        // Tiles arrive through an adapter set later, so both a null adapter and an empty one are
        // waited out before searching for the title.
        Backend.await(() -> tiles.getAdapter() != null && tiles.getAdapter().getItemCount() > 0);
        AppDriver.idle(100);
        // Taps the tile whose text equals the title, passing through click's climb to a clickable
        // parent.
        click(tiles, title);
    }

    /** Taps the shown text under root: the text's view or its nearest clickable parent (a list's row) takes the tap. */
    public static void click(View root, String text) {
        View view = find(root, text);
        // On failure the message lists every text under root, showing what was on screen instead.
        assertNotNull("no " + text + " in" + AppDriver.texts(root), view);
        while (!view.isClickable() && view != root && view.getParent() instanceof View) view = (View) view.getParent();
        // The climb stops at root, so a tap never leaves the searched tree; if no clickable
        // ancestor exists below root, root itself is clicked.
        view.performClick();
        AppDriver.idle(100);
    }

    /**
     * Depth-first in child order, so the first match in layout order wins; a view that is not
     * VISIBLE cuts off its whole subtree, and matching is exact on the full text.
     */
    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A picture of the code as the camera sees it. */
    public static Bitmap code(String text) throws Exception {
        // A 200×200 QR matrix; reading it as get(x, y) puts module (x, y) at pixel (x, y).
        BitMatrix matrix = new MultiFormatWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++) {
            // Opaque black for set modules and opaque white otherwise, the full contrast the
            // camera's decoder reads.
            for (int y = 0; y < 200; y++) bitmap.setPixel(x, y, matrix.get(x, y) ? 0xff000000 : 0xffffffff);
        }
        return bitmap;
    }

    /** The camera of a scan screen. */
    public static CaptureFragmentNew camera(Activity activity) {
        // Null when the container holds no capture fragment, as when a connected Bluetooth scanner
        // starts the screen without a camera.
        return (CaptureFragmentNew) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.fl_zxing_container);
    }

    /** The texts of the last shown dialog that holds the view id. */
    public static String dialog(int id) {
        Dialog last = null;
        // Shown dialogs are walked in show order, so the last one still showing with the id wins
        // and dismissed ones are skipped.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(id) != null) last = d;
        // Null when none matches, which tests use to assert that no dialog appeared.
        return last == null ? null : AppDriver.texts(last.getWindow().getDecorView());
    }

    /**
     * Picks the last showing dialog that holds this text, then taps through click so a label hands
     * the tap to its clickable parent.
     */
    public static void clickInDialog(String text) {
        Dialog last = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && find(d.getWindow().getDecorView(), text) != null) last = d;
        assertNotNull("no dialog with " + text, last);
        click(last.getWindow().getDecorView(), text);
    }

    /** The clip finishes loading on the device (SoundPoolHelper plays it then); whether it played. */
    static boolean played(int raw) throws Exception {
        // Reads SoundPoolHelper's private static pool by reflection; if that field is renamed,
        // getDeclaredField throws and the test fails.
        Field field = SoundPoolHelper.class.getDeclaredField("sSoundPool");
        field.setAccessible(true);
        ShadowSoundPool pool = shadowOf((SoundPool) field.get(null));
        // Reports the clip as loaded for this raw id, so the play that SoundPoolHelper makes on
        // loading shows up in the shadow.
        pool.notifyResourceLoaded(raw, true);
        boolean played = pool.wasResourcePlayed(raw);
        // Clearing means each call reports only plays since the last call, so an earlier success
        // sound can't satisfy a later repeat check.
        pool.clearPlayed();
        return played;
    }

    static String customers(Activity scan) {
        // Texts of the customer rows as ' | 客户：<name> | checked/total'; scan compares this before
        // and after.
        return AppDriver.texts(scan.findViewById(R.id.rv_customer));
    }

    /** Owner → tile 扫码核对 → the check list, loaded. */
    public static Activity openList(AppDriver driver) {
        Session.logIn(Backend.OWNER);
        openTile(driver, "扫码核对");
        Activity list = driver.follow();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // Rows load from the server after the screen opens; waiting for at least one keeps later
        // clicks from searching an empty list.
        Backend.await(() -> rows.getAdapter().getItemCount() > 0);
        AppDriver.idle(100);
        return list;
    }

    /** Shows code to the camera and waits for the server's answer. */
    public static void scan(Activity scan, String code) throws Exception {
        // The toast count and the customer text are both read before analyze, so either an
        // accepted scan (changed list) or any refusal or limit toast ends the wait.
        int toasts = ShadowToast.shownToastCount();
        String before = customers(scan);
        camera(scan).analyze(code(code));
        Backend.await(() -> !customers(scan).equals(before) || ShadowToast.shownToastCount() > toasts);
        AppDriver.idle(100);
    }

    /** Submits the scans from the summary dialog, and hands the result back to the list as Android would. */
    public static Activity submit(AppDriver driver, Activity list, Activity scan, Intent started) {
        // The scan type follows the list's tab, 0 on the first and 1 after the second is picked,
        // and chooses between the take and return submit buttons.
        scan.findViewById(CheckActivity.TAB.INSTANCE.getSCANTYPE() == 0 ? R.id.btn_take_submit : R.id.btn_return_submit).performClick();
        AppDriver.idle(100);
        // Confirms in the summary dialog that the submit button opens.
        clickInDialog("提交");
        // The scan screen finishes once the server has taken the submission.
        Backend.await(scan::isFinishing);
        // Robolectric does not route results between activities on its own, so the scan screen's
        // code and intent go to the list with the intent that started it.
        shadowOf(list).receiveResult(started, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        // The list becomes current again because nothing new was started.
        driver.current = list;
        return list;
    }

    @Test
    public void checkListSearchesSwitchesTabsAndOpensRecords() throws Exception {
        Activity list = openList(driver);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // The first tab shows three customers, each with style and piece counts.
        assertTrue(driver.screen(), driver.screen().contains("王小姐 | 2款 3件 | 陈老板 | 2款 3件 | 刘女士 | 1款 1件"));

        ((EditText) list.findViewById(R.id.et_name_input)).setText("陈");
        // The name field filters live: one character narrows the list to one row, and clearing it
        // brings back all three.
        Backend.await(() -> rows.getAdapter().getItemCount() == 1);
        ((EditText) list.findViewById(R.id.et_name_input)).setText("");
        Backend.await(() -> rows.getAdapter().getItemCount() == 3);

        list.findViewById(R.id.rb_tab02).performClick();
        Backend.await(() -> rows.getAdapter().getItemCount() == 1);
        AppDriver.idle(100);
        assertTrue(driver.screen(), driver.screen().contains("陈老板 | 1款 1件"));
        // Switching to the second tab sets the shared scan type to 1, which submit later reads to
        // pick the return button.
        assertEquals(1, CheckActivity.TAB.INSTANCE.getSCANTYPE());

        // A row asks for the camera first; once allowed, returned goods are checked from the return button.
        shadowOf(AppDriver.app()).denyPermissions(Manifest.permission.CAMERA);
        click(list.getWindow().getDecorView(), "陈老板");
        // With camera denied, the row starts the system permission request instead of the scan
        // screen.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, AppDriver.nextStarted().getAction());
        ShadowActivity.PermissionsRequest ask = shadowOf(list).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, ask.requestedPermissions[0]);
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.CAMERA);
        // Robolectric does not answer the request itself, so the granted result is delivered by
        // hand; the list then starts the scan screen.
        list.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        AppDriver.idle(100);
        Intent started = AppDriver.nextStarted();
        Activity scan = driver.start(started);
        scan(scan, "6901000000158");
        assertTrue(driver.screen(), driver.screen().contains("陈老板 | FZC-1F-A102 | T2001 | 退1件"));
        submit(driver, list, scan, started);
        // After the only return piece is submitted, the second tab has no rows left.
        Backend.await(() -> rows.getAdapter().getItemCount() == 0);

        click(list.getWindow().getDecorView(), "核对记录");
        // 核对记录 on the list opens the records screen.
        assertEquals(CheckRecordActivity.class, driver.follow().getClass());
    }

    @Test
    public void cameraScansCountUpToTheLimitAndAreSubmitted() throws Exception {
        Activity list = openList(driver);
        click(list.getWindow().getDecorView(), "陈老板");
        Intent started = AppDriver.nextStarted();
        Activity scan = driver.start(started);
        assertEquals(CheckScanActivityNew.class, scan.getClass());

        // This code belongs to the customer whose row was tapped, so the scan is accepted and the
        // success sound plays.
        scan(scan, "6901000000134");
        assertTrue(played(R.raw.success));
        assertTrue(driver.screen(), driver.screen().contains("陈老板 | FZC-1F-A101 | A1002 | 拿2件 | 红色 | 均码 | 已存放：A-03"));
        // Checked pieces over the customer's total: 1 of 3.
        assertEquals(" | 客户：陈老板 | 1/3", customers(scan));
        scan(scan, "6901000000134");
        assertEquals(" | 客户：陈老板 | 2/3", customers(scan));
        scan(scan, "6901000000134");
        // This code allows 2 pieces, so the third scan is refused with the limit in the toast, the
        // repeat sound and the put-away dialog.
        assertEquals("拿货码(6901000000134)最多扫 2 件", ShadowToast.getTextOfLatestToast());
        assertTrue(played(R.raw.repeat));
        assertEquals(" | 该货码已核对完，请放入仓位 | A-03 | 2/3 | 订单编号：DD2024040006 | 我知道了", dialog(R.id.tv_order_sn));
        clickInDialog("我知道了");
        // Closing the dialog leaves the count at 2/3; the refused scan was not counted.
        assertEquals(" | 客户：陈老板 | 2/3", customers(scan));

        click(scan.findViewById(R.id.rv_customer), "客户：陈老板");
        assertTrue(dialog(R.id.tv_dialog_title), dialog(R.id.tv_dialog_title).contains("陈老板") && dialog(R.id.tv_dialog_title).contains("DD2024040006 | 2/3"));
        // The close label is read from the dialog itself, not written out here.
        clickInDialog(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_close)).getText().toString());

        click(scan.findViewById(R.id.ll_bottom), "提交拿货核对");
        // The summary works out 3 total − 2 checked = 1 unchecked.
        assertEquals(" | 核对结果 | 客户陈老板，本次共核对2件，剩1件\n未核对，是否提交 | 不提交 | 提交", dialog(R.id.tv_content));
        clickInDialog("提交");
        Backend.await(scan::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        shadowOf(list).receiveResult(started, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        driver.current = list;
        // Back on the list, 2 styles and 3 pieces less one fully checked style of 2 pieces leave 1
        // style and 1 piece.
        Backend.await(() -> driver.screen().contains("陈老板 | 1款 1件"));
    }

    @Test
    public void bluetoothScannerFeedsCodesForAllCustomers() throws Exception {
        // Connecting the scanner before the scan screen opens makes the screen start without the
        // camera: the viewfinder is gone and no capture fragment is attached.
        assertTrue(FscBleCentralApiImp.getInstance(AppDriver.app()).connect("00:11:22:33:44:55"));
        click(openList(driver).getWindow().getDecorView(), "全部客户扫码核对");
        Activity scan = driver.follow();
        assertEquals(View.GONE, scan.findViewById(R.id.viewfinder_view).getVisibility());
        assertNull(camera(scan));

        assertTrue(FscBleCentralApiImp.feed("6901000000110"));
        Backend.await(() -> customers(scan).contains("王小姐"));
        assertTrue(FscBleCentralApiImp.feed("6901000000134"));
        Backend.await(() -> customers(scan).contains("陈老板"));
        assertTrue(FscBleCentralApiImp.feed("6901000000110"));
        // Customers are listed in first-scan order, and the repeated first code raises that
        // customer to 2/3.
        Backend.await(() -> customers(scan).equals(" | 客户：王小姐 | 2/3 | 客户：陈老板 | 1/3"));

        click(scan.getWindow().getDecorView(), "更多");
        // The 更多 table gives unchecked as total − checked: 3 − 2 = 1 and 3 − 1 = 2.
        assertEquals(" | 客户 | 总件数 | 已核对 | 未核对 | 王小姐 | 3 | 2 | 1 | 陈老板 | 3 | 1 | 2", dialog(R.id.recycler_view));
        ShadowDialog.getLatestDialog().dismiss();

        click(scan.findViewById(R.id.ll_bottom), "提交拿货核对");
        // The summary adds up both customers: 2 + 1 = 3 checked and 1 + 2 = 3 left.
        assertTrue(dialog(R.id.tv_content), dialog(R.id.tv_content).contains("客户2个，本次共核对3件，剩3件\n未核对"));
        // 不提交 closes the summary and keeps the screen and its scans.
        clickInDialog("不提交");

        // The scanner drops out: the camera takes over on 取消, with the scans kept.
        FscBleCentralApiImp.getInstance(AppDriver.app()).disconnect();
        AppDriver.idle(100);
        // Disconnecting the scanner while the screen is open brings up a dialog.
        assertTrue(dialog(R.id.tv_content), dialog(R.id.tv_content).contains("当前外接扫码枪设备断开连接"));
        clickInDialog("取消");
        assertEquals(View.VISIBLE, scan.findViewById(R.id.viewfinder_view).getVisibility());
        scan(scan, "6901000000127");
        // The camera scan adds to the scans kept from Bluetooth, moving the first customer from
        // 2/3 to 3/3.
        assertEquals(" | 客户：王小姐 | 3/3 | 客户：陈老板 | 1/3", customers(scan));

        scan.findViewById(R.id.iv_back).performClick();
        AppDriver.idle(100);
        // Backing out with unsubmitted scans warns first; 返回 then leaves without submitting.
        assertTrue(dialog(R.id.tv_content), dialog(R.id.tv_content).contains("核查未结束"));
        clickInDialog("返回");
        assertTrue(scan.isFinishing());
    }

    @Test
    public void scanRulesAndErrorPaths() throws Exception {
        Activity list = openList(driver);
        click(list.getWindow().getDecorView(), "王小姐");
        Intent started = AppDriver.nextStarted();
        Activity scan = driver.start(started);

        // Nothing scanned: no summary.
        click(scan.findViewById(R.id.ll_bottom), "提交拿货核对");
        // Submitting with nothing scanned gives only a toast and no summary dialog.
        assertEquals("请先扫码", ShadowToast.getTextOfLatestToast());
        assertNull(dialog(R.id.tv_content));

        // The server's refusals: the fail sound, the shown goods cleared, the scans kept.
        scan(scan, "6901000000110");
        assertEquals(" | 客户：王小姐 | 1/3", customers(scan));
        scan(scan, "6901000000134");
        // A code that belongs to another customer is refused with a toast and the fail sound.
        assertEquals("该货码不属于当前客户", ShadowToast.getTextOfLatestToast());
        assertTrue(played(R.raw.fail));
        assertEquals("", ((TextView) scan.findViewById(R.id.tv_customer_name)).getText().toString());
        scan(scan, "6909999999999");
        // An unknown code is refused by the server, and the count stays at 1/3.
        assertEquals("未找到货码6909999999999的待验货商品", ShadowToast.getTextOfLatestToast());
        assertEquals(" | 客户：王小姐 | 1/3", customers(scan));

        // Leaving with scans asks; 取消 stays.
        scan.findViewById(R.id.iv_back).performClick();
        AppDriver.idle(100);
        clickInDialog("取消");
        // 取消 closes the warning and leaves the screen open.
        assertFalse(scan.isFinishing());

        // Pieces checked before count toward the code's limit: 1 of 2 submitted, so only one more goes.
        submit(driver, list, scan, started);
        // Submitting 1 piece moves the row from 3 pieces to 2 pieces, while the style count stays
        // 2 because one of that code's 2 pieces is still open.
        Backend.await(() -> driver.screen().contains("王小姐 | 2款 2件"));
        click(list.getWindow().getDecorView(), "王小姐");
        started = AppDriver.nextStarted();
        Activity again = driver.start(started);
        scan(again, "6901000000110");
        // The new screen starts from the piece already submitted, so one more scan gives 1 + 1 =
        // 2/3.
        assertEquals(" | 客户：王小姐 | 2/3", customers(again));
        scan(again, "6901000000110");
        // The earlier submitted piece counts toward the code's limit of 2, so this scan is
        // refused.
        assertEquals("拿货码(6901000000110)最多扫 2 件", ShadowToast.getTextOfLatestToast());
        assertEquals(" | 客户：王小姐 | 2/3", customers(again));
        assertNull("no warehouse holds this order", dialog(R.id.tv_order_sn));
    }

    @Test
    public void cameraPermissionTakenAwayShowsTheTip() {
        Activity list = openList(driver);
        click(list.getWindow().getDecorView(), "陈老板");
        Intent started = AppDriver.nextStarted();
        // Camera is revoked after the list started the screen, so the scan screen makes its own
        // request.
        shadowOf(AppDriver.app()).denyPermissions(Manifest.permission.CAMERA);
        Activity scan = driver.start(started);
        assertEquals(CheckScanActivityNew.REQUEST_CODE_REQUEST_PERMISSIONS, shadowOf(scan).getLastRequestedPermission().requestCode);
        // The denied result is delivered by hand; the screen shows its tip, and 确定 finishes it.
        scan.onRequestPermissionsResult(CheckScanActivityNew.REQUEST_CODE_REQUEST_PERMISSIONS,
                new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        AppDriver.idle(100);
        assertEquals(" | 提示 | 相机权限未开启，无法扫码，请在设置中打开相机权限 | 确定", dialog(android.R.id.message));
        clickInDialog("确定");
        assertTrue(scan.isFinishing());
    }

    @Test
    public void cameraAllowedOnTheScreenItselfScansUpToTheLimit() throws Exception {
        Activity list = openList(driver);
        click(list.getWindow().getDecorView(), "陈老板");
        Intent started = AppDriver.nextStarted();
        shadowOf(AppDriver.app()).denyPermissions(Manifest.permission.CAMERA);
        Activity scan = driver.start(started);
        // Granting before the result is delivered lets the screen attach its capture fragment in
        // response.
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.CAMERA);
        scan.onRequestPermissionsResult(CheckScanActivityNew.REQUEST_CODE_REQUEST_PERMISSIONS,
                new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        AppDriver.idle(100);
        assertNotNull(camera(scan));

        scan(scan, "6901000000134");
        assertTrue(played(R.raw.success));
        scan(scan, "6901000000134");
        scan(scan, "6901000000134");
        assertEquals("拿货码(6901000000134)最多扫 2 件", ShadowToast.getTextOfLatestToast());
        assertTrue(played(R.raw.repeat));
        // The third scan is refused at the limit the same way as when camera was granted from the
        // start.
        assertEquals(" | 该货码已核对完，请放入仓位 | A-03 | 2/3 | 订单编号：DD2024040006 | 我知道了", dialog(R.id.tv_order_sn));
    }
}
