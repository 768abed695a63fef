/*
 * Drives the all-documents list end to end under Robolectric, against a server started for each
 * test: each test opens the list from the Work tab tile, taps views, then waits for the rows,
 * toasts, dialogs or activities that follow. The helpers share `list` and `driver`, so `openList`
 * (or `openTile` directly) must run before `rows`, `row`, `showsAfter` or `openDetail`. Rows are
 * compared as one joined string from `AppDriver.texts`, so `ALL` fixes both the contents and the
 * order of the default list. `seed` posts a document through the app's own repository before the
 * list is opened.
 */
package com.obsalia.nahuobao.component.paymentcode;

import static com.obsalia.nahuobao.component.documentupload.DocUploadJobsTest.await;
import static com.obsalia.nahuobao.component.documentupload.DocUploadJobsTest.click;
import static com.obsalia.nahuobao.component.documentupload.DocUploadJobsTest.dialog;
import static com.obsalia.nahuobao.component.documentupload.DocUploadJobsTest.latest;
import static com.obsalia.nahuobao.component.documentupload.DocUploadJobsTest.pick;
import static com.obsalia.nahuobao.component.documentupload.DocUploadJobsTest.text;
import static com.obsalia.nahuobao.component.documentupload.DocUploadJobsTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.entity.LocalMedia;
import com.obsalia.nahuobao.AppDriver;
import com.obsalia.nahuobao.Backend;
import com.obsalia.nahuobao.R;
import com.obsalia.nahuobao.Session;
import com.obsalia.nahuobao.basic.dialog.MyTimeDialog;
import com.obsalia.nahuobao.basic.utils.AppHelper;
import com.obsalia.nahuobao.component.documentupload.DocQrcodeActivity;
import com.obsalia.nahuobao.component.documentupload.DocUploadActivity;
import com.obsalia.nahuobao.component.documentupload.DocUploadJobsTest;
import com.obsalia.repobase.rx.response.ResponseFlowable;
import com.obsalia.repobase.rx.response.ResponseThrowable;
import com.obsalia.repohttpapi.HttpRepository;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheet;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import stubserver.StubServer;

/**
 * 所有单据 (PayCodeActivity) from the Work tab's tile, on the stand-in server, with the detail (PayDetailActivity)
 * and the receive code (PayReceiveActivity). A phone-sized screen, so that the filter panel's market list has room.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class PayCodeJobsTest {
    /**
     * Joined text of the owner's default list: five rows, each an optional badge, then the shop,
     * the market and the row's buttons, with every text led by " | ".
     */
    private static final String ALL = " | 大额... | 步步高鞋业 | 示例鞋城 | 详情 | 潮流前线 | 示例服装城 | 收款码 | 详情 | 时尚女装 | 示例服装城 | 详情"
            + " | 月结 | 美美服饰 | 示例服装城 | 详情 | 已扫... | 时尚女装 | 示例服装城 | 详情";
    private StubServer server;
    /**
     * Tracks the activities the app starts; closed after each test before the server stops.
     */
    private final AppDriver driver = new AppDriver();
    /**
     * Set by `openList` or by a direct `openTile`; every row helper reads it.
     */
    private Activity list;

    @Before
    public void setUp() {
        server = Backend.start();
    }

    @After
    public void tearDown() {
        driver.close();
        server.stop();
    }

    private void openList(String phone) {
        // Logs in with the given phone and taps the tile; the class check catches a tile that
        // opened some other screen.
        list = DocUploadJobsTest.openTile(driver, phone, "所有单据");
        assertEquals(PayCodeActivity.class, list.getClass());
        // Waits for the status counts as well as the rows, since the first tab reads like 待补充(2)
        // and ends in ")" only once its count is in.
        await(() -> rows().equals(ALL) && text(list, R.id.ctv_check01).endsWith(")"));
    }

    private String rows() {
        // Joined text of every row view now attached to the list.
        return AppDriver.texts(list.findViewById(R.id.rv_door));
    }

    /** Taps the view and waits until the list shows the rows. */
    private void showsAfter(int id, String rows) {
        list.findViewById(id).performClick();
        await(() -> rows().equals(rows));
    }

    private View row(String shop) {
        RecyclerView rv = list.findViewById(R.id.rv_door);
        // Only attached children are searched, and the match is a substring, so with two 时尚女装 rows
        // the first one on screen is returned.
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (AppDriver.texts(rv.getChildAt(i)).contains(shop)) return rv.getChildAt(i);
        }
        // The failure shows the rows that were on screen.
        throw new AssertionError("no row " + shop + " in" + rows());
    }

    private Activity openDetail(String shop, String sn) {
        // Taps that row's detail button, then follows the started activity until it shows the
        // requested number.
        row(shop).findViewById(R.id.btn_shop_detail).performClick();
        Activity detail = driver.follow();
        await(() -> text(detail, R.id.tv_voucher_sn).equals("单据编号：" + sn));
        return detail;
    }

    private static void next(Activity detail, String sn) {
        // The title bar is searched for the text "下一个", and the wait ends when the voucher number
        // changes to `sn`.
        click(detail.findViewById(R.id.title_bar), "下一个");
        await(() -> text(detail, R.id.tv_voucher_sn).equals("单据编号：" + sn));
    }

    /** Whether the detail may be edited: the add tile ends the pictures, the bottom bar shows and the remark takes input. */
    @SuppressWarnings("unchecked")
    private static boolean editable(Activity detail) {
        BaseRecyclerAdapter<LocalMedia> pictures = (BaseRecyclerAdapter<LocalMedia>)
                ((RecyclerView) detail.findViewById(R.id.rv_document_img)).getAdapter();
        int count = pictures.getItemCount();
        // The last item counts as the add tile only when its view type is not 2; an empty adapter
        // counts as not editable.
        boolean addTile = count > 0 && pictures.getItem(count - 1).getShowViewType() != 2;
        // Both checks assert rather than return, so a bottom bar or remark that disagrees with the
        // pictures fails the test.
        assertEquals(addTile, detail.findViewById(R.id.ll_bottom).getVisibility() == View.VISIBLE);
        assertEquals(addTile, detail.findViewById(R.id.et_remark).isEnabled());
        return addTile;
    }

    /** A debt document of 运动先锋 made through the app's repository, linked to the given number. */
    private static void seed(String linked) {
        Map<String, String> params = new HashMap<>();
        params.put("type", "1");
        params.put("market_name", "示例鞋城");
        params.put("market_floor_name", "3楼");
        params.put("shop_name", "运动先锋");
        params.put("delivery_amount", "1000");
        // Passed through as given: one test leaves it empty, and another gives a number the server
        // does not hold, which makes the document abnormal.
        params.put("association_document_sn", linked);
        params.put("remarks", "备注");
        // 0 while the request is pending, 1 on success, 2 on error, so the wait ends on either
        // callback.
        AtomicInteger made = new AtomicInteger();
        new HttpRepository().uploadDocuments(params, new ResponseFlowable<Map<String, String>>() {
            @Override public void onSuccess(Map<String, String> data) { made.set(1); }
            @Override public void onError(ResponseThrowable e) { made.set(2); }
        });
        await(() -> made.get() > 0);
        assertEquals(1, made.get());
    }

    private static View lastChild(Activity detail) {
        RecyclerView pictures = detail.findViewById(R.id.rv_document_img);
        // Waits until every adapter item has a view, so the last child really is the last item
        // (the add tile when editable).
        await(() -> pictures.getChildCount() == pictures.getAdapter().getItemCount());
        return pictures.getChildAt(pictures.getChildCount() - 1);
    }

    private static void menu(String item) {
        MaterialDialog menu = dialog(MaterialDialog.class);
        assertNotNull(menu);
        // The menu must hold exactly 付款 and 收款 before one of them is tapped.
        await(() -> AppDriver.texts(menu.getWindow().getDecorView()).equals(" | 付款 | 收款"));
        click(menu.getWindow().getDecorView(), item);
    }

    @Test
    public void statusTabsSearchAndTheRowsQrButton() throws Exception {
        openList(Backend.OWNER);
        // Counts per status tab: 2, 4, 1 and 1 documents.
        assertEquals("待补充(2) 待付款(4) 异常单据(1) 完成单据(1)", text(list, R.id.ctv_check01) + " " + text(list, R.id.ctv_check02)
                + " " + text(list, R.id.ctv_check03) + " " + text(list, R.id.ctv_check04));
        showsAfter(R.id.ctv_check01, " | 潮流前线 | 示例服装城 | 收款码 | 详情 | 时尚女装 | 示例服装城 | 详情");
        // 待付款 shows every row of `ALL` before the 已扫... row, that is, its first four rows.
        showsAfter(R.id.ctv_check02, ALL.substring(0, ALL.indexOf(" | 已扫...")));
        showsAfter(R.id.ctv_check03, " | 时尚女装 | 示例服装城 | 详情");
        showsAfter(R.id.ctv_check04, " | 已扫... | 时尚女装 | 示例服装城 | 详情");
        // The first tab lists every status again.
        showsAfter(R.id.ctv_check00, ALL);

        EditText search = list.findViewById(R.id.et_search);
        search.setText("美美");
        // The search runs on the keyboard's done action, not on each keystroke.
        search.onEditorAction(EditorInfo.IME_ACTION_DONE);
        await(() -> rows().equals(" | 月结 | 美美服饰 | 示例服装城 | 详情"));
        // Clearing the text brings back all rows with no done action.
        search.setText("");
        await(() -> rows().equals(ALL));

        row("潮流前线").findViewById(R.id.btn_shop_code).performClick();
        Activity page = driver.follow();
        assertEquals(DocQrcodeActivity.class, page.getClass());
        assertEquals("潮流前线档口：", text(page, R.id.tv_shop_name));
        // The QR code decodes to the server's base URL, then "pay/", then the row's document
        // number.
        assertEquals(server.baseUrl() + "pay/DJ202405010002", DocUploadJobsTest.decode(page.findViewById(R.id.iv_qrcode)));
        list.findViewById(R.id.btn_open_create).performClick();
        // `nextStarted` checks the intent without following it, so `list` stays the current
        // screen.
        assertEquals(DocUploadActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
    }

    @Test
    public void filterPanelNarrowsByTimeTypeMarketFloorAndStaff() {
        openList(Backend.OWNER);
        // Formatted the same way as the app formats its date range, so the texts can be compared.
        String today = AppHelper.DOTTED_DATE_FORMAT.format(new Date());
        String todays = " | 大额... | 步步高鞋业 | 示例鞋城 | 详情 | 潮流前线 | 示例服装城 | 收款码 | 详情";
        list.findViewById(R.id.tv_screen).performClick();
        assertEquals(View.VISIBLE, list.findViewById(R.id.ll_screen).getVisibility());
        list.findViewById(R.id.tv_today).performClick();
        // The today chip sets a one-day range written as today, then a comma, then today.
        assertEquals(today + "," + today, text(list, R.id.tv_select_date));
        showsAfter(R.id.tv_confirm, todays);
        // Confirming also closes the filter panel.
        assertEquals(View.GONE, list.findViewById(R.id.ll_screen).getVisibility());
        list.findViewById(R.id.tv_screen).performClick();
        list.findViewById(R.id.iv_clear_date).performClick();
        // Clearing the date also unchecks the today chip.
        assertFalse(((CheckedTextView) list.findViewById(R.id.tv_today)).isChecked());
        list.findViewById(R.id.tv_type2).performClick();
        showsAfter(R.id.tv_confirm, " | 时尚女装 | 示例服装城 | 详情");
        // Reset drops every filter and reloads the full list.
        showsAfter(R.id.tv_reset, ALL);

        list.findViewById(R.id.tv_screen).performClick();
        list.findViewById(R.id.tv_select_date).performClick();
        MyTimeDialog time = dialog(MyTimeDialog.class);
        // Submitting the picker without changing it gives the same one-day range as the today
        // chip.
        time.findViewById(R.id.tv_submit).performClick();
        assertFalse(time.isShowing());
        assertEquals(today + "," + today, text(list, R.id.tv_select_date));
        showsAfter(R.id.tv_confirm, todays);
        showsAfter(R.id.tv_reset, ALL);
        // Reset also empties the date text.
        assertEquals("", text(list, R.id.tv_select_date));

        list.findViewById(R.id.tv_screen).performClick();
        View floors = list.findViewById(R.id.rv_floor);
        // Only the markets show until one is opened.
        await(() -> AppDriver.texts(floors).equals(" | 示例服装城 | 示例鞋城"));
        RecyclerView markets = floors.findViewById(R.id.rv_primary);
        // Checking the second market alone keeps its single row, and its name shows in
        // `tv_screen_result` until reset hides it.
        markets.getChildAt(1).findViewById(R.id.tv_market_check).performClick();
        showsAfter(R.id.tv_confirm, " | 大额... | 步步高鞋业 | 示例鞋城 | 详情");
        assertEquals("示例鞋城", text(list, R.id.tv_screen_result));
        showsAfter(R.id.tv_reset, ALL);
        assertEquals(View.GONE, list.findViewById(R.id.tv_screen_result).getVisibility());
        list.findViewById(R.id.tv_screen).performClick();
        // Tapping the first market row itself, not its check box, lists its floors beside it.
        markets.getChildAt(0).performClick();
        await(() -> AppDriver.texts(floors).equals(" | 示例服装城 | 示例鞋城 | 1楼 | 2楼"));
        RecyclerView floorRows = floors.findViewById(R.id.rv_secondary);
        // Checking its second floor leaves the two rows on that floor.
        floorRows.getChildAt(1).findViewById(R.id.tv_market_check).performClick();
        showsAfter(R.id.tv_confirm, " | 时尚女装 | 示例服装城 | 详情 | 已扫... | 时尚女装 | 示例服装城 | 详情");
        showsAfter(R.id.tv_reset, ALL);

        list.findViewById(R.id.tv_screen).performClick();
        ViewGroup creator = list.findViewById(R.id.et_create_identity);
        // The second child of the creator field opens a popup list with two staff names.
        creator.getChildAt(1).performClick();
        await(() -> AppDriver.texts(shadowOf(AppDriver.app()).getLatestListPopupWindow().getListView()).equals(" | 张三 | 李四"));
        // Picks the entry at position 1, which leaves only that staff member's row.
        shadowOf(AppDriver.app()).getLatestListPopupWindow().performItemClick(1);
        showsAfter(R.id.tv_confirm, " | 大额... | 步步高鞋业 | 示例鞋城 | 详情");
    }

    @Test
    public void loadMoreAppendsTheNextPageUntilThereIsNone() {
        Session.logIn(Backend.OWNER);
        // Eight new documents plus the five default ones make 13.
        for (int i = 0; i < 8; i++) seed("");
        list = DocUploadJobsTest.openTile(driver, Backend.OWNER, "所有单据");
        RecyclerView rows = list.findViewById(R.id.rv_door);
        // The first page holds 10 rows.
        await(() -> rows.getAdapter().getItemCount() == 10);
        SmartRefreshLayout refresh = list.findViewById(R.id.refreshLayout);
        assertTrue(refresh.autoLoadMore());
        // The second page adds the remaining 3.
        await(() -> rows.getAdapter().getItemCount() == 13 && refresh.getState() == RefreshState.None);
        // the third page is empty: nothing is added and no more pages are asked for
        assertTrue(refresh.autoLoadMore());
        await(() -> refresh.getState() == RefreshState.None);
        assertEquals(13, rows.getAdapter().getItemCount());
        // Once the layout knows there are no more pages, a further load-more is refused.
        assertFalse(refresh.autoLoadMore());
    }

    @Test
    public void detailTakesPicturesAndRemarkAndItsEditMenuOpensPayment() throws Exception {
        // Grants the picture permissions and puts a.png where the picker takes it from.
        DocUploadJobsTest.grantPictures();
        DocUploadJobsTest.picture("a.png");
        openList(Backend.OWNER);
        Activity detail = openDetail("潮流前线", "DJ202405010002");
        // The header joins market, floor and shop with backslashes and gives the amount to two
        // decimals.
        assertTrue(driver.screen(), driver.screen().contains("示例服装城\\1楼\\潮流前线 | 拿货金额：128.00元"));
        assertTrue(editable(detail));

        // With an editable detail the last picture cell is the add tile, so tapping it opens the
        // source sheet.
        lastChild(detail).findViewById(R.id.iv_image).performClick();
        click(dialog(BottomSheet.class).getWindow().getDecorView(), "拍照");
        pick(detail);
        RecyclerView pictures = detail.findViewById(R.id.rv_document_img);
        // One taken picture plus the add tile makes 2 items.
        await(() -> pictures.getAdapter().getItemCount() == 2);
        lastChild(detail).findViewById(R.id.iv_image).performClick();
        click(dialog(BottomSheet.class).getWindow().getDecorView(), "从手机相册选择");
        pick(detail, "a.png");
        // A second picture makes 3 items, and the add tile still ends the list.
        await(() -> pictures.getAdapter().getItemCount() == 3);
        assertTrue(editable(detail));
        // Waits for the layout, so child 0 exists before its delete button is tapped.
        lastChild(detail);
        pictures.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        assertEquals(2, pictures.getAdapter().getItemCount());

        EditText remark = detail.findViewById(R.id.et_remark);
        // Ten characters three times plus five is 35, and the field keeps only the first 30, so
        // the counter reads 30/30.
        remark.setText("一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十一二三四五");
        assertEquals(30, remark.length());
        assertEquals("30/30", text(detail, R.id.tv_remark_count));
        remark.setText("补拍小票");
        assertEquals("4/30", text(detail, R.id.tv_remark_count));
        assertEquals("保存成功", toast(() -> detail.findViewById(R.id.tv_save).performClick()));
        // The saved picture becomes a URL under the server's uploads path with a png or jpg name.
        assertTrue(latest("潮流前线").documents_imgs.matches(server.baseUrl() + "uploads/\\w+\\.(png|jpg)"));
        assertEquals("补拍小票", latest("潮流前线").remarks);

        detail.findViewById(R.id.tv_edit).performClick();
        menu("付款");
        Activity upload = driver.follow();
        assertEquals(DocUploadActivity.class, upload.getClass());
        await(() -> ((RecyclerView) upload.findViewById(R.id.rv_door)).getChildCount() > 0);
        // The upload form opens filled in with the detail's market, floor, shop and document
        // number.
        assertEquals("示例服装城 1楼 潮流前线 DJ202405010002", text(upload, R.id.et_market_name) + " " + text(upload, R.id.et_floor_name)
                + " " + text(upload, R.id.et_shop_name) + " " + text(upload, R.id.et_document_sn));
        ((EditText) upload.findViewById(R.id.et_purchase_amount)).setText("50");
        assertEquals("欠款单据已提交", toast(() -> upload.findViewById(R.id.tv_submit_debt).performClick()));
        // The new debt document is linked to the detail it was made from.
        assertEquals("DJ202405010002", latest("潮流前线").association_document_sn);
    }

    @Test
    public void nextWalksTheListAndEachDetailIsEditableOnlyWhenItMayBe() {
        Session.logIn(Backend.OWNER);
        // The linked number does not exist on the server, so the seeded document counts as
        // abnormal.
        seed("DJ000000000000");
        list = DocUploadJobsTest.openTile(driver, Backend.OWNER, "所有单据");
        // The seeded document comes first in the list, with its remark ahead of the shop.
        await(() -> rows().startsWith(" | 备注 | 运动先锋"));
        Activity detail = openDetail("运动先锋", latest("运动先锋").document_sn);
        assertTrue(editable(detail)); // abnormal (its linked number does not exist), though it has a remark
        // Each tap of 下一个 moves on to the list's next document, in the order asserted here.
        next(detail, "DJ202405010003");
        assertFalse(editable(detail)); // waiting for approval with a picture and a remark
        next(detail, "DJ202405010002");
        assertTrue(editable(detail)); // waiting for payment, nothing supplemented yet
        next(detail, "DJT202405010001");
        assertFalse(editable(detail)); // a refund document, though abnormal
        // The refund detail lists the number it is linked to.
        assertEquals(" | DJ202404209999", AppDriver.texts(detail.findViewById(R.id.ll_document_layout)));
        next(detail, "DJ202405010001");
        assertFalse(editable(detail));
        assertEquals("金额核对无误 已核对\n待付款", text(detail, R.id.tv_first_remark) + " " + text(detail, R.id.tv_first_mark));
        next(detail, "DJ202404280004");
        // On the last document the tap only shows a toast and the number stays the same.
        assertEquals("到底了！！！", toast(() -> click(detail.findViewById(R.id.title_bar), "下一个")));
        assertEquals("单据编号：DJ202404280004", text(detail, R.id.tv_voucher_sn));
    }

    @Test
    public void receiveCodeCreatesARefundDocumentWhoseLinkOpensReadOnly() {
        openList(Backend.OWNER);
        Activity detail = openDetail("潮流前线", "DJ202405010002");
        detail.findViewById(R.id.tv_edit).performClick();
        // 收款 opens the receive-code screen instead of the upload form.
        menu("收款");
        Activity receive = driver.follow();
        assertEquals(PayReceiveActivity.class, receive.getClass());
        assertEquals("示例服装城 1楼 潮流前线 DJ202405010002", text(receive, R.id.et_market_name) + " " + text(receive, R.id.et_floor_name)
                + " " + text(receive, R.id.et_shop_name) + " " + text(receive, R.id.et_document_sn));
        await(() -> ((ImageView) receive.findViewById(R.id.iv_qrcode)).getDrawable() != null);
        ((EditText) receive.findViewById(R.id.et_purchase_amount)).setText("3.5");
        assertEquals("单据创建成功", toast(() -> receive.findViewById(R.id.btn_submit).performClick()));
        // A successful submit closes the receive screen.
        assertTrue(receive.isFinishing());

        list.findViewById(R.id.ctv_check00).performClick();
        // Tapping the all tab reloads, and the new refund document comes first.
        await(() -> rows().startsWith(" | 潮流前线 | 示例服装城 | 详情"));
        String refundSn = latest("潮流前线").document_sn;
        assertEquals(350, latest("潮流前线").delivery_amount);
        detail = openDetail("潮流前线", refundSn);
        // Tapping the linked number opens that document in read-only mode, with no bottom bar, no
        // remark input and no 下一个.
        click(detail.findViewById(R.id.ll_document_layout), "DJ202405010002");
        Activity linked = driver.follow();
        await(() -> text(linked, R.id.tv_voucher_sn).equals("单据编号：DJ202405010002"));
        assertEquals(View.GONE, linked.findViewById(R.id.ll_bottom).getVisibility());
        assertFalse(linked.findViewById(R.id.et_remark).isEnabled());
        assertFalse(driver.screen(), driver.screen().contains("下一个"));

        list.findViewById(R.id.btn_open_code).performClick();
        Activity blank = driver.follow();
        // Opened from the list with no shop, the form refuses to submit and stays open.
        assertEquals("请输入档口名称", toast(() -> blank.findViewById(R.id.btn_submit).performClick()));
        assertFalse(blank.isFinishing());
    }

    @Test
    public void staffWithoutTheEditPermissionIsToldSo() {
        openList(Backend.STAFF);
        // Staff may not open the create form: only a toast, and no activity is started.
        assertEquals("该账号没有操作权限", toast(() -> list.findViewById(R.id.btn_open_create).performClick()));
        assertNull(AppDriver.nextStarted());
        list.findViewById(R.id.btn_open_code).performClick();
        // The receive-code screen still opens for staff.
        assertEquals(PayReceiveActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
        Activity detail = openDetail("潮流前线", "DJ202405010002");
        ((EditText) detail.findViewById(R.id.et_remark)).setText("补充");
        // Staff can type a remark, but saving it is refused.
        assertEquals("该账号没有操作权限", toast(() -> detail.findViewById(R.id.tv_save).performClick()));
    }
}
