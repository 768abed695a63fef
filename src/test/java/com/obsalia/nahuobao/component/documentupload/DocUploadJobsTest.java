/*
 * Drives the 拿货付款 form end to end under Robolectric: each test logs in, opens the tile, fills the
 * form, taps one of the submit buttons, then checks the toast and reads the saved document back
 * from the server through the app's HttpRepository. The public static helpers are shared with
 * other test classes, and await advances the main looper while it polls, so server callbacks,
 * posted work and layout all run during a wait. setUp starts a new server for each test, and
 * tearDown closes the driver before stopping that server. Amounts are typed in yuan and checked on
 * the saved document in fen.
 */
package com.obsalia.nahuobao.component.documentupload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.obsalia.nahuobao.AppDriver;
import com.obsalia.nahuobao.Backend;
import com.obsalia.nahuobao.R;
import com.obsalia.nahuobao.Session;
import com.obsalia.repobase.rx.response.ResponseFlowable;
import com.obsalia.repobase.rx.response.ResponseThrowable;
import com.obsalia.repobean.bean.PageModel;
import com.obsalia.repobean.bean.voucher.VoucherBean;
import com.obsalia.repobean.bean.voucher.VoucherDetailBean;
import com.obsalia.repohttpapi.HttpRepository;
import com.xuexiang.xui.widget.spinner.editspinner.EditSpinner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** 拿货付款 (DocUploadActivity) from the Work tab's tile, on the stand-in server. Its helpers serve PayCodeJobsTest too. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DocUploadJobsTest {
    /**
     * Started anew for each test; its baseUrl is used to check the uploaded picture address and
     * the pay link.
     */
    private StubServer server;
    private final AppDriver driver = new AppDriver();

    @Before
    public void setUp() {
        server = Backend.start();
    }

    @After
    public void tearDown() {
        driver.close();
        server.stop();
    }

    /** Logs in, launches the app and taps the Work tab's tile; returns the activity it opens. */
    public static Activity openTile(AppDriver driver, String phone, String title) {
        // The session is set before launch, so the app starts already logged in as this phone.
        Session.logIn(phone);
        driver.launch();
        // Gives the launched screen time to run its posted work before follow moves the driver to
        // the activity it started.
        AppDriver.idle(500);
        driver.follow();
        RecyclerView tiles = driver.current.findViewById(R.id.rv_work);
        // The tiles come from the server, so the title is waited for before it is tapped; clicking
        // earlier would fail the assertion in click.
        await(() -> AppDriver.texts(tiles).contains(title));
        click(tiles, title);
        // follow returns the activity the tile started and makes it the driver's current one.
        return driver.follow();
    }

    /** Waits for the server while the main thread's clock runs, so posted work and layout passes happen too. */
    public static void await(BooleanSupplier condition) {
        // Each poll first advances the main clock by 20 ms and then evaluates the condition, so UI
        // callbacks that set the awaited state can actually run.
        Backend.await(() -> {
            AppDriver.idle(20);
            return condition.getAsBoolean();
        });
    }

    /** Runs the action and returns the toast it leads to. */
    public static String toast(Runnable action) {
        // The count is read before the action so an older toast with the same text cannot end the
        // wait; only a toast shown afterwards counts.
        int before = ShadowToast.shownToastCount();
        action.run();
        await(() -> ShadowToast.shownToastCount() > before);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps the view showing text under root, or the nearest clickable parent of it. */
    public static void click(View root, String text) {
        // find does a depth-first search and returns the first visible TextView whose whole text
        // equals the given one.
        View view = find(root, text);
        // The failure message lists the texts under root, so a missing label shows what was on
        // screen instead.
        assertNotNull("no " + text + " in" + AppDriver.texts(root), view);
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        // Lets the click's posted work, such as a request or a list update, start before the
        // caller continues.
        AppDriver.idle(50);
    }

    /**
     * Exact, whole-text match in pre-order: "1楼" does not match "11楼". A view that is not VISIBLE
     * hides its whole subtree, so text on a gone page is never tapped.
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

    /**
     * Reads a field's current text; the id must name a TextView or EditText in this activity.
     */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The showing dialog of the type, or null. */
    public static <T extends Dialog> T dialog(Class<T> type) {
        // The shown-dialogs list can still hold dialogs that were dismissed, so isShowing filters
        // those out; the first showing match in list order is returned.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(d) && d.isShowing()) return type.cast(d);
        }
        return null;
    }

    public static void grantPictures() {
        // Granted on the application's shadow; the tests that use the camera or gallery call this
        // before opening the form.
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.ACCESS_MEDIA_LOCATION);
    }

    /** Puts a picture into the device's Pictures folder, where the gallery finds it. */
    public static void picture(String name) throws Exception {
        // The directory may not exist on a fresh Robolectric device, so it is created; the
        // assertion fails only if it is neither present nor creatable.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        assertTrue(dir.isDirectory() || dir.mkdirs());
        // A 64×48 plain blue PNG is enough to be a gallery item; a second call with the same name
        // overwrites the file.
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Serves the picture selector the caller started: the camera's shot, or the named gallery pictures. */
    public static void pick(Activity caller, String... names) {
        // Takes the next activity the caller started for a result; if the caller started none, the
        // assertion fails here.
        ShadowActivity.IntentForResult request = shadowOf(caller).getNextStartedActivityForResult();
        assertNotNull("no picture selector started", request);
        // The selector is built from the same intent the form sent, so it opens in the mode the
        // form asked for (camera or gallery).
        Activity selector = Robolectric.buildActivity(PictureSelectorSupporterActivity.class, request.intent).setup().get();
        // Each name is tapped as the text of its gallery item. With no names nothing is tapped,
        // and the selector's result as it stands is handed back; the camera path relies on this.
        for (String name : names) click(selector.getWindow().getDecorView(), name);
        // 完成 is tapped only when gallery pictures were chosen.
        if (names.length > 0) click(selector.getWindow().getDecorView(), "完成");
        // Delivers the selector's result code and intent to the caller's onActivityResult, as
        // Android would when the selector finishes.
        shadowOf(caller).receiveResult(request.intent, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
    }

    /** The newest document of the shop as the server keeps it, read through the app's repository. */
    public static VoucherDetailBean latest(String shop) {
        // Holds either the detail bean or the ResponseThrowable, whichever callback fires first;
        // the wait ends on either.
        AtomicReference<Object> found = new AtomicReference<>();
        HttpRepository http = new HttpRepository();
        Map<String, String> params = new HashMap<>();
        params.put("shop_name", shop);
        http.documentss(params, new ResponseFlowable<PageModel<List<VoucherBean>>>() {
            @Override public void onSuccess(PageModel<List<VoucherBean>> page) {
                // The first entry of the shop's list is taken as its newest document; the detail
                // is then fetched by that id.
                http.documentsDetailById(page.data.get(0).id, null, new ResponseFlowable<VoucherDetailBean>() {
                    @Override public void onSuccess(VoucherDetailBean data) { found.set(data); }
                    @Override public void onError(ResponseThrowable e) { found.set(e); }
                });
            }
            @Override public void onError(ResponseThrowable e) { found.set(e); }
        });
        await(() -> found.get() != null);
        // If an error was stored, this cast throws and the test fails at this point.
        return (VoucherDetailBean) found.get();
    }

    /** The text a QR code picture holds. */
    public static String decode(ImageView view) throws Exception {
        // The view's drawable must be a BitmapDrawable.
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // One int per pixel with a row stride of the width; a 300×300 code gives 90000 values.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // If no code is found, MultiFormatReader throws, which fails the calling test.
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }

    private Activity openUpload(String phone) {
        Activity upload = openTile(driver, phone, "拿货付款");
        // Checks that the tile led to the upload form and not to another screen.
        assertEquals(DocUploadActivity.class, upload.getClass());
        RecyclerView shops = upload.findViewById(R.id.rv_door);
        // Rows appear only after the first shop list returns and is laid out, so later clicks can
        // find them.
        await(() -> shops.getChildCount() > 0);
        return upload;
    }

    /** The form with a shop picked from the list and an amount typed in. */
    private Activity form(String phone, String shop, String amount) {
        Activity upload = openUpload(phone);
        // Picking a shop from the list fills the shop name field.
        click(upload.findViewById(R.id.rv_door), shop);
        set(upload, R.id.et_purchase_amount, amount);
        return upload;
    }

    private static void set(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Counts adapter items, not laid-out rows; the picture test waits for both before tapping a
     * row.
     */
    private static int pictures(Activity upload) {
        return ((RecyclerView) upload.findViewById(R.id.rv_document_img)).getAdapter().getItemCount();
    }

    @Test
    public void debtDocumentWithPicturesIsSubmittedAndTheFormCleared() throws Exception {
        // Permissions and gallery files must exist before the selector opens and scans the folder.
        grantPictures();
        picture("a.png");
        picture("b.png");
        Activity upload = openUpload(Backend.OWNER);
        // The first load shows markets, floors and shops together, with the first market and its
        // first floor preselected.
        assertTrue(driver.screen(), driver.screen().contains("示例服装城 | 示例鞋城 | 1楼 | 2楼 | 美美服饰 | 潮流前线"));
        assertEquals("示例服装城", text(upload, R.id.et_market_name));
        assertEquals("1楼", text(upload, R.id.et_floor_name));
        click(upload.findViewById(R.id.rv_door), "潮流前线");
        assertEquals("潮流前线", text(upload, R.id.et_shop_name));
        set(upload, R.id.et_purchase_amount, "12.5");

        // The camera path: pick with no names returns the selector's shot, which adds one picture.
        upload.findViewById(R.id.v_upload_camera).performClick();
        pick(upload);
        await(() -> pictures(upload) == 1);
        upload.findViewById(R.id.v_upload_pic).performClick();
        pick(upload, "a.png", "b.png");
        await(() -> pictures(upload) == 2);
        RecyclerView shown = upload.findViewById(R.id.rv_document_img);
        // The delete icon lives in a laid-out row, so the rows themselves are awaited, not just
        // the adapter count.
        await(() -> shown.getChildCount() == 2);
        shown.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        assertEquals(1, pictures(upload));
        set(upload, R.id.et_remark, "月底结");

        assertEquals("欠款单据已提交", toast(() -> upload.findViewById(R.id.tv_submit_debt).performClick()));
        // Joining the three fields checks in one assertion that every field was emptied.
        assertEquals("", text(upload, R.id.et_shop_name) + text(upload, R.id.et_purchase_amount) + text(upload, R.id.et_remark));
        assertEquals(0, pictures(upload));
        // The market is kept after submitting, so the next document only needs a shop and an
        // amount.
        assertEquals("示例服装城", text(upload, R.id.et_market_name));
        VoucherDetailBean saved = latest("潮流前线");
        // 12.5 yuan is stored as 1250 fen.
        assertEquals(1250, saved.delivery_amount);
        assertEquals("月底结", saved.remarks);
        // matches covers the whole string, so this also checks that exactly one picture address
        // was saved: the one left after the delete.
        assertTrue(saved.documents_imgs, saved.documents_imgs.matches(server.baseUrl() + "uploads/\\w+\\.png"));
    }

    @Test
    public void transferTakesTheShopsAccountAndWarnsAboveTheExemption() {
        // 2000 yuan lies above the owner's 1000-yuan exemption, so this transfer needs approval.
        Activity upload = form(Backend.OWNER, "美美服饰", "2000");
        upload.findViewById(R.id.tv_submit_turn).performClick();
        TurnMoneyDialog turn = dialog(TurnMoneyDialog.class);
        assertTrue(AppDriver.texts(turn.getWindow().getDecorView()).contains("本次拿货金额：2000"));
        ViewGroup account = turn.findViewById(R.id.et_ali_number);
        // The account spinner's second child opens its list. The tap is repeated inside the wait
        // until a popup exists, since the accounts arrive from the server.
        await(() -> {
            account.getChildAt(1).performClick();
            return shadowOf(AppDriver.app()).getLatestListPopupWindow() != null;
        });
        assertEquals(" | meimei@example.com | 13900000001",
                AppDriver.texts(shadowOf(AppDriver.app()).getLatestListPopupWindow().getListView()));
        // Picking a saved account fills the payee name and shows the QR picture stored with it, so
        // no camera step is needed.
        shadowOf(AppDriver.app()).getLatestListPopupWindow().performItemClick(1);
        assertEquals("周美美", ((TextView) turn.findViewById(R.id.et_ali_name)).getText().toString());
        assertEquals(View.VISIBLE, turn.findViewById(R.id.iv_after_image).getVisibility());

        assertEquals("单据已提交，等待审批", toast(() -> turn.findViewById(R.id.btn_sure).performClick()));
        assertNotNull(dialog(TurnTipDialog.class));
        VoucherDetailBean saved = latest("美美服饰");
        // 2000 yuan becomes 200000 fen. A transfer is saved with form_of_payment 2 and, above the
        // exemption, payment_status 1.
        assertEquals(200000, saved.delivery_amount);
        assertEquals(2, saved.form_of_payment);
        assertEquals(1, saved.payment_status);
    }

    @Test
    public void transferDialogChecksItsFieldsAndTakesTheQrCodeByCamera() {
        grantPictures();
        Activity upload = form(Backend.OWNER, "潮流前线", "1000");
        upload.findViewById(R.id.tv_submit_turn).performClick();
        TurnMoneyDialog turn = dialog(TurnMoneyDialog.class);
        View sure = turn.findViewById(R.id.btn_sure);
        // The checks run in this order: account, then QR code, then name. Each one is met just
        // before the next message is expected.
        assertEquals("请先输入收款方支付宝账号", toast(sure::performClick));
        ((EditSpinner) turn.findViewById(R.id.et_ali_number)).setText("chao@example.com");
        assertEquals("请先上传收款方收款二维码", toast(sure::performClick));
        turn.findViewById(R.id.v_after_camera).performClick();
        // The camera is started for a result by the upload activity, not by the dialog, so the
        // activity is the caller to serve.
        pick(upload);
        await(() -> turn.findViewById(R.id.iv_after_image).getVisibility() == View.VISIBLE);
        assertEquals("请填写与收款账户开户姓名完全一致的姓名", toast(sure::performClick));
        ((EditText) turn.findViewById(R.id.et_ali_name)).setText("陈潮");

        // 1000.00 yuan is the owner's exemption amount itself: no approval and no warning
        assertEquals("转款单据已提交", toast(sure::performClick));
        assertNull(dialog(TurnTipDialog.class));
        // 1000 yuan is saved as 100000 fen.
        assertEquals(100000, latest("潮流前线").delivery_amount);
    }

    @Test
    public void aShopTypedAfterAPickedOneIsSubmittedWithoutThePickedShop() {
        Activity upload = form(Backend.OWNER, "潮流前线", "12.5");
        // After the first submit the shop field is empty, so the typed floor and shop stand alone
        // for the second document.
        assertEquals("欠款单据已提交", toast(() -> upload.findViewById(R.id.tv_submit_debt).performClick()));
        set(upload, R.id.et_floor_name, "2楼");
        set(upload, R.id.et_shop_name, "新开档口");
        set(upload, R.id.et_purchase_amount, "20");
        assertEquals("欠款单据已提交", toast(() -> upload.findViewById(R.id.tv_submit_debt).performClick()));
        // The second document keeps the typed floor, not the floor of the shop picked earlier.
        assertEquals("2楼", latest("新开档口").getFloorName());
    }

    @Test
    public void transferDialogShowsAnAmountSetBeforeItOpensAndWantsTheUploadedQrCode() throws Exception {
        picture("qr.png");
        // Built directly on the form, so the amount is set before show rather than taken from the
        // form's field.
        TurnMoneyDialog turn = new TurnMoneyDialog(openUpload(Backend.OWNER));
        turn.setPurchaseAmount("35");
        turn.show();
        assertEquals("本次拿货金额：35", ((TextView) turn.findViewById(R.id.tv_purchase_amount)).getText().toString());

        // a picture with its local path only, not uploaded yet, is no QR code to submit
        ((EditSpinner) turn.findViewById(R.id.et_ali_number)).setText("chao@example.com");
        ((EditText) turn.findViewById(R.id.et_ali_name)).setText("陈潮");
        turn.setPayeeQrcode(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "qr.png").getPath(), "");
        assertEquals("请先上传收款方收款二维码", toast(turn.findViewById(R.id.btn_sure)::performClick));
        // A refused submit leaves the dialog open for another try.
        assertTrue(turn.isShowing());
    }

    @Test
    public void scanToPayOpensTheQrPageOfThePayLink() throws Exception {
        Activity upload = form(Backend.OWNER, "潮流前线", "8");
        upload.findViewById(R.id.tv_submit_code).performClick();
        CodeMoneyDialog code = dialog(CodeMoneyDialog.class);
        // For 8 yuan, under the exemption, the first option is preselected.
        assertTrue(((CompoundButton) code.findViewById(R.id.rb_01)).isChecked());

        assertEquals("请档口扫码付款", toast(() -> code.findViewById(R.id.btn_sure).performClick()));
        // The accepted scan-to-pay document opens the QR page as the next activity.
        Activity page = driver.follow();
        assertEquals(DocQrcodeActivity.class, page.getClass());
        assertEquals("潮流前线档口：", text(page, R.id.tv_shop_name));
        String sn = latest("潮流前线").document_sn;
        // The QR picture holds the server's pay link for the new document's number.
        assertEquals(server.baseUrl() + "pay/" + sn, decode(page.findViewById(R.id.iv_qrcode)));
        page.findViewById(R.id.fl_close).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void formChecksRunInOrderAndAmountsGoInFen() {
        // Each check is met in turn so the next message shows, proving the checks run in order:
        // market, floor, shop, amount, minimum.
        Activity upload = openUpload(Backend.OWNER);
        View debt = upload.findViewById(R.id.tv_submit_debt);
        set(upload, R.id.et_market_name, "");
        assertEquals("请输入拿货市场", toast(debt::performClick));
        set(upload, R.id.et_market_name, "示例服装城");
        set(upload, R.id.et_floor_name, "");
        assertEquals("请输入楼层", toast(debt::performClick));
        set(upload, R.id.et_floor_name, "2楼");
        assertEquals("请输入拿货档口名称", toast(debt::performClick));
        set(upload, R.id.et_shop_name, "新开档口");
        assertEquals("请输入本次拿货单金额", toast(debt::performClick));
        set(upload, R.id.et_purchase_amount, "0.09");
        // 0.09 is below the 0.1-yuan minimum.
        assertEquals("请输入金额不能小于0.1元", toast(debt::performClick));

        EditText amount = upload.findViewById(R.id.et_purchase_amount);
        amount.setText("");
        // Typed one character at a time as a keyboard would; the field keeps two decimals, so the
        // final 9 is dropped and 1000.019 becomes 1000.01.
        for (char c : "1000.019".toCharArray()) amount.append(String.valueOf(c));
        assertEquals("1000.01", amount.getText().toString());
        // one fen above the exemption amount: the scan-to-pay document asks for approval
        upload.findViewById(R.id.tv_submit_code).performClick();
        CodeMoneyDialog code = dialog(CodeMoneyDialog.class);
        // For 1000.01 yuan, above the exemption, the second option is preselected.
        assertTrue(((CompoundButton) code.findViewById(R.id.rb_02)).isChecked());
        assertEquals("单据已提交，等待审批", toast(() -> code.findViewById(R.id.btn_sure).performClick()));
        VoucherDetailBean saved = latest("新开档口");
        // 1000.01 yuan is saved as 100001 fen, waiting for approval with payment_status 1.
        assertEquals(100001, saved.delivery_amount);
        assertEquals(1, saved.payment_status);
        assertEquals("2楼", saved.getFloorName());
    }

    @Test
    public void searchFindsShopsOfAnyMarketAndSelectsTheirMarketAndFloor() {
        Activity upload = openUpload(Backend.OWNER);
        EditText search = upload.findViewById(R.id.et_search);
        search.setText("D30");
        // The search runs on the keyboard's done action, not while typing.
        search.onEditorAction(EditorInfo.IME_ACTION_DONE);
        RecyclerView shops = upload.findViewById(R.id.rv_door);
        await(() -> AppDriver.texts(shops).equals(" | 运动先锋"));
        click(shops, "运动先锋");
        AppDriver.idle(100);
        // Picking a found shop switches the form to that shop's market and floor, here another
        // market than the preselected one.
        assertEquals("示例鞋城 3楼 运动先锋", text(upload, R.id.et_market_name) + " " + text(upload, R.id.et_floor_name)
                + " " + text(upload, R.id.et_shop_name));
        assertEquals(" | 1楼 | 3楼", AppDriver.texts(upload.findViewById(R.id.rv_floor)));

        // The search is cleared so that the floor tap lists that floor's shops instead of search
        // results.
        search.setText("");
        click(upload.findViewById(R.id.rv_floor), "1楼");
        await(() -> AppDriver.texts(shops).equals(" | 步步高鞋业"));
        assertEquals("示例鞋城 1楼", text(upload, R.id.et_market_name) + " " + text(upload, R.id.et_floor_name));
    }

    @Test
    public void staffWithoutTransferAndScanPermissionsIsToldSo() {
        // Staff may still submit debt documents; only transfer and scan-to-pay are refused.
        Activity upload = form(Backend.STAFF, "美美服饰", "20");
        assertEquals("该账号没有操作权限", toast(() -> upload.findViewById(R.id.tv_submit_turn).performClick()));
        assertEquals("该账号没有操作权限", toast(() -> upload.findViewById(R.id.tv_submit_code).performClick()));
        assertEquals("欠款单据已提交", toast(() -> upload.findViewById(R.id.tv_submit_debt).performClick()));
    }
}
