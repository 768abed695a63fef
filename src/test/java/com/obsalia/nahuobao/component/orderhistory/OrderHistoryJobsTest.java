/*
 * Robolectric tests of the order history screen as the owner, covering its header, the 待结算 list
 * and the 已结算 list. Each test logs in and sometimes seeds order lines through HistoryScreen.taken
 * or settled. It then calls open(), which reaches the screen from the launcher and caches the
 * activity and the bindings of both pages. The header's type tabs and search act on both lists,
 * and its filter button opens the dialog belonging to the tab shown. The click, toastAfter,
 * loadDone, openFinishFilter and pickDate helpers all idle the main looper after acting, so async
 * loads and toasts land before the waits and asserts that follow.
 */
package com.obsalia.nahuobao.component.orderhistory;

import static com.obsalia.nahuobao.component.orderhistory.HistoryScreen.count;
import static com.obsalia.nahuobao.component.orderhistory.HistoryScreen.row;
import static com.obsalia.nahuobao.component.orderhistory.HistoryScreen.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.obsalia.nahuobao.AppDriver;
import com.obsalia.nahuobao.Backend;
import com.obsalia.nahuobao.R;
import com.obsalia.nahuobao.Session;
import com.obsalia.nahuobao.component.orderhistory.finish.OrderFinishDialog;
import com.obsalia.nahuobao.component.ordersettle.OrderSettleActivity;
import com.obsalia.nahuobao.databinding.OrderActivityHistoryBinding;
import com.obsalia.nahuobao.databinding.OrderFragmentFinishBinding;
import com.obsalia.nahuobao.databinding.OrderFragmentStableBinding;
import com.obsalia.nahuobao.main.order.dialog.OrderScreenDialog;
import com.obsalia.nahuobao.printer.xinye.XinYePrinter;
import com.obsalia.repolocalapi.entity.DeviceEntity;
import com.tencent.mmkv.MMKV;

import net.posprinter.POSConnect;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import stubserver.StubServer;

/** 历史订单: its header, 待结算 (waiting for settlement) and 已结算 (settled). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class OrderHistoryJobsTest {
    private StubServer server;
    private final AppDriver driver = new AppDriver();
    /**
     * This field and the three bindings below are set only by open(). A test must call it before
     * touching them.
     */
    private OrderHistoryActivity history;
    private OrderActivityHistoryBinding h;
    private OrderFragmentStableBinding stable;
    private OrderFragmentFinishBinding finish;

    @Before
    public void setUp() {
        server = Backend.start();
    }

    @After
    public void tearDown() {
        driver.close();
        server.stop();
    }

    /** 历史订单 from the Work tab; both lists loaded (the owner has 2 shops waiting and 2 settlements). */
    private void open() {
        history = HistoryScreen.open(driver);
        h = history.viewBinder();
        stable = history.getPageOrderStable().viewBinder();
        finish = history.getPageOrderFinish().viewBinder();
        // The waiting tree starts at 6 rows (two shops × shop, goods, SKU). The settled list is
        // checked with >= 2 because some tests seed more settlements beforehand.
        Backend.await(() -> count(stable.rvList) == 6 && count(finish.recyclerView) >= 2);
        AppDriver.idle(300);
    }

    private static void click(View view) {
        view.performClick();
        AppDriver.idle(300);
    }

    /**
     * The reset stops an earlier toast from being returned. The wait then lasts until the click
     * has produced a new one.
     */
    private static String toastAfter(View view) {
        ShadowToast.reset();
        click(view);
        Backend.await(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void headerTypeTabsSearchAndFilterActOnTheTabShown() {
        Session.logIn(Backend.OWNER);
        open();
        // Tab 0 is the waiting list and tab 1 is the settled list. Later tests select them by
        // these indexes.
        assertEquals("待结算", h.tabLayout.getTabAt(0).getText().toString());
        assertEquals("已结算", h.tabLayout.getTabAt(1).getText().toString());

        // 退货: nothing waiting is a return; one settlement holds returns
        click(h.rbTab03);
        Backend.await(() -> count(stable.rvList) == 0 && count(finish.recyclerView) == 1);
        click(h.rbTab02);
        Backend.await(() -> count(stable.rvList) == 6 && count(finish.recyclerView) == 2);

        // search on IME done, dropped when the box is cleared
        h.etSearch.setText("运动先锋");
        // The search runs on the IME done action. The text is set first so that action carries it.
        h.etSearch.onEditorAction(EditorInfo.IME_ACTION_DONE);
        Backend.await(() -> count(stable.rvList) == 0 && count(finish.recyclerView) == 1);
        assertTrue(AppDriver.texts(row(finish.recyclerView, "运动先锋")).contains("¥99.00"));
        // Clearing the box with no done action is enough to bring both lists back to their full
        // counts.
        h.etSearch.setText("");
        Backend.await(() -> count(stable.rvList) == 6 && count(finish.recyclerView) == 2);

        // the filter button opens the filter of the tab shown
        click(h.tvScreen);
        // On the waiting tab the filter button opens an OrderScreenDialog. After tab 1 is selected
        // it opens an OrderFinishDialog instead.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof OrderScreenDialog && dialog.isShowing());
        dialog.dismiss();
        h.tabLayout.getTabAt(1).select();
        click(h.tvScreen);
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof OrderFinishDialog && dialog.isShowing());
    }

    /** Going back to 待结算 reloads its list: an order taken meanwhile shows. */
    @Test
    public void selectingTheWaitingTabReloadsItsList() {
        Session.logIn(Backend.OWNER);
        open();
        h.tabLayout.getTabAt(1).select();
        HistoryScreen.taken(6, 1, 4800, 1);
        h.tabLayout.getTabAt(0).select();
        Backend.await(() -> count(stable.rvList) == 8);
    }

    @Test
    public void waitingListSelectsAndSettlesTheSelection() {
        Session.logIn(Backend.OWNER);
        open();
        // Both waiting shops hold only takes, so the return total is 0.
        assertEquals("总拿货数：3", stable.tvTakeOriginNum.getText().toString());
        assertEquals("总退货数：0", stable.tvReturnOriginNum.getText().toString());
        assertTrue(AppDriver.texts(row(stable.rvList, "美美服饰")).contains("拿：1款  2件  ￥70.00"));
        // one page holds both shops: the pull-up finds no more and keeps the rows
        assertTrue(stable.refreshLayout.autoLoadMore());
        AppDriver.idle(500);
        Backend.await(() -> loadDone(stable.refreshLayout));
        assertFalse(stable.refreshLayout.autoLoadMore());
        assertEquals(6, count(stable.rvList));

        // With nothing checked, settle, mark and print each only toast 请勾选商品. The null nextStarted
        // confirms that no screen was opened.
        for (View button : new View[]{stable.tvSettle, stable.tvHasMark, stable.tvPrintLabel}) {
            assertEquals("请勾选商品", toastAfter(button));
        }
        assertNull(AppDriver.nextStarted());

        click(stable.cbSelectAll);
        assertEquals(View.VISIBLE, stable.tvSelectCount.getVisibility());
        // The count text is compared with non-breaking spaces removed. Three pieces across two
        // goods come to ¥96.00.
        assertEquals("已选：拿货2款3件¥96.00", stable.tvSelectCount.getText().toString().replace("\u00a0", ""));
        click(stable.tvSettle);
        // The settle screen opens with the selection's totals, and its payable amount equals the
        // takes because nothing is a return.
        OrderSettleActivity settle = (OrderSettleActivity) driver.follow();
        assertEquals("2款 3件 ¥96.00", settle.viewBinder().tvNahuo.getText().toString());
        assertEquals("¥96.00", settle.viewBinder().tvYingfu.getText().toString());
    }

    @Test
    public void waitingListMarksPrintsAndEditsTheSelection() {
        Session.logIn(Backend.OWNER);
        // the label printer used last, which Main connects again
        MMKV.defaultMMKV().encode("last_connect_device", new DeviceEntity("XP-P323B", "00:11:22:33:44:55"));
        // The printed-label record is emptied so the size check below counts only this print.
        POSConnect.clearPrintedLabels();
        open();
        Backend.await(() -> Boolean.TRUE.equals(XinYePrinter.Companion.getINSTANCE().isConnected()));
        // mark the selection 缺货
        click(stable.cbSelectAll);
        click(stable.tvHasMark);
        Dialog mark = ShadowDialog.getLatestDialog();
        // The mark dialog fills its options asynchronously, so the test waits for 缺货 to appear
        // before tapping it.
        Backend.await(() -> text(mark.getWindow().getDecorView(), "缺货") != null);
        click(text(mark.getWindow().getDecorView(), "缺货"));
        ShadowToast.reset();
        // item_btn2 confirms the mark. The 白色 SKU row then shows the mark text.
        click(mark.findViewById(R.id.item_btn2));
        Backend.await(() -> "已标记".equals(ShadowToast.getTextOfLatestToast()));
        Backend.await(() -> AppDriver.texts(row(stable.rvList, "白色")).contains("标记:缺货；"));

        // print the selection's labels
        click(stable.cbSelectAll);
        click(stable.cbSelectAll);
        click(stable.tvPrintLabel);
        // The wait lasts until a dialog other than the mark dialog is the latest one, which is the
        // print confirmation.
        Backend.await(() -> ShadowDialog.getLatestDialog() != mark);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(AppDriver.texts(confirm.getWindow().getDecorView()).contains("是否确认打印勾选商品"));
        ShadowToast.reset();
        click(text(confirm.getWindow().getDecorView(), "确定"));
        // Confirming toasts the number of selected lines at once. The printer then gets one label
        // per line, in the order N0000011, N0000012.
        assertEquals("已选择2条", ShadowToast.getTextOfLatestToast());
        Backend.await(() -> POSConnect.getPrintedLabels().size() == 2);
        assertTrue(POSConnect.getPrintedLabels().get(0).contains("N0000011"));
        assertTrue(POSConnect.getPrintedLabels().get(1).contains("N0000012"));

        // edit the count of one SKU: 2 of 2 taken becomes 1
        click(stable.cbSelectAll);
        View sku = row(stable.rvList, "白色");
        // Tapping the SKU count opens the 拿货/退货 edit dialog for that SKU.
        click(sku.findViewById(R.id.et_sku_num));
        Dialog edit = ShadowDialog.getLatestDialog();
        assertTrue(AppDriver.texts(edit.getWindow().getDecorView()).contains("拿货/退货"));
        EditText num = edit.findViewById(R.id.et_num);
        num.requestFocus();
        num.setText("1");
        ShadowToast.reset();
        click(edit.findViewById(R.id.item_btn2));
        Backend.await(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // A successful edit closes the dialog, and the row's count field shows the new value, 1.
        assertFalse(edit.isShowing());
        assertEquals("1", ((TextView) row(stable.rvList, "白色").findViewById(R.id.et_sku_num)).getText().toString());
    }

    @Test
    public void waitingFilterNarrowsTheListToTheChosenShop() {
        Session.logIn(Backend.OWNER);
        open();
        click(h.tvScreen);
        Dialog screen = ShadowDialog.getLatestDialog();
        // markets, floors and shops that hold waiting orders: the market opens its first floor's shops
        Backend.await(() -> text(screen.getWindow().getDecorView(), "示例服装城") != null);
        click((View) text(screen.getWindow().getDecorView(), "示例服装城").getParent());
        View door = text(screen.getWindow().getDecorView(), "潮流前线");
        // tv_market_check in 潮流前线's row checks that shop. Applying with item_btn2 leaves its 3
        // rows.
        click(((View) door.getParent()).findViewById(R.id.tv_market_check));
        click(screen.findViewById(R.id.item_btn2));
        Backend.await(() -> count(stable.rvList) == 3);
        row(stable.rvList, "潮流前线");
    }

    @Test
    public void settledListPagesWithTheTotalsOfTheFinishedCount() {
        Session.logIn(Backend.OWNER);
        // four more settlements of one line each: six in all, five to a page
        HistoryScreen.settled(1, 3500, 3);
        HistoryScreen.settled(3, 2600, 5);
        HistoryScreen.settled(4, 3500, 2);
        HistoryScreen.settled(5, 8800, 1);
        open();
        h.tabLayout.getTabAt(1).select();
        Backend.await(() -> count(finish.recyclerView) == 5);
        AppDriver.idle(300);
        // The take total covers all six settlements, not only the page shown: ¥393.00 + ¥216.00 +
        // ¥99.00 = ¥708.00. The return total, ¥26.00, comes from the one existing settlement with
        // returns.
        assertEquals("¥ 708.00", finish.rlBottom12.getText().toString());
        assertEquals("¥ 26.00", finish.rlBottom22.getText().toString());
        assertTrue(AppDriver.texts(row(finish.recyclerView, "潮流前线   ")).contains("拿 1款 5件 ¥130.00"));

        // The second page holds only the sixth settlement, 运动先锋.
        finish.refreshLayout.autoLoadMore();
        Backend.await(() -> count(finish.recyclerView) == 6);
        row(finish.recyclerView, "运动先锋");
        // past the last page: nothing more to load
        Backend.await(() -> loadDone(finish.refreshLayout));
        // One more pull-up is still accepted. Once it ends with nothing, the next one is refused
        // and the count stays at 6.
        assertTrue(finish.refreshLayout.autoLoadMore());
        AppDriver.idle(500);
        Backend.await(() -> loadDone(finish.refreshLayout));
        assertFalse(finish.refreshLayout.autoLoadMore());
        assertEquals(6, count(finish.recyclerView));
        // a pull-down starts again at the first page
        assertTrue(finish.refreshLayout.autoRefresh());
        AppDriver.idle(500);
        Backend.await(() -> loadDone(finish.refreshLayout) && count(finish.recyclerView) == 5);
        assertTrue(finish.refreshLayout.autoLoadMore());
    }

    /** The settled list's filter: a date range needs both ends; time presets, pay types and markets narrow the list. */
    @Test
    public void settledFilterChecksTheDatesAndFiltersByTimePayTypeAndMarket() {
        Session.logIn(Backend.OWNER);
        open();
        h.tabLayout.getTabAt(1).select();
        AppDriver.idle(300);

        Dialog dialog = openFinishFilter();
        // A start date without an end date is rejected with a toast and the dialog stays open.
        // item_btn1 closes it without applying.
        pickDate(dialog, R.id.rb_time01);
        assertEquals("请选择结束时间", toastAfter(dialog.findViewById(R.id.item_btn2)));
        assertTrue(dialog.isShowing());
        click(dialog.findViewById(R.id.item_btn1));
        assertFalse(dialog.isShowing());

        dialog = openFinishFilter();
        // An end date alone is rejected the same way. The 昨天 preset is then applied, and no
        // settlement falls on it.
        pickDate(dialog, R.id.rb_time02);
        assertEquals("请选择开始时间", toastAfter(dialog.findViewById(R.id.item_btn2)));
        click(text(dialog.getWindow().getDecorView(), "昨天"));
        click(dialog.findViewById(R.id.item_btn2));
        Backend.await(() -> count(finish.recyclerView) == 0);

        dialog = openFinishFilter();
        // The 今天 preset leaves one settlement, the ¥216.00 one remarked 老客户优惠.
        click(text(dialog.getWindow().getDecorView(), "今天"));
        click(dialog.findViewById(R.id.item_btn2));
        Backend.await(() -> count(finish.recyclerView) == 1 && "¥ 216.00".equals(finish.rlBottom12.getText().toString()));
        row(finish.recyclerView, "老客户优惠");

        dialog = openFinishFilter();
        // The 现金 pay type leaves only the ¥99.00 settlement of 运动先锋.
        click(text(dialog.getWindow().getDecorView(), "现金"));
        click(dialog.findViewById(R.id.item_btn2));
        Backend.await(() -> count(finish.recyclerView) == 1 && "¥ 99.00".equals(finish.rlBottom12.getText().toString()));
        row(finish.recyclerView, "运动先锋");

        dialog = openFinishFilter();
        View market = text(dialog.getWindow().getDecorView(), "示例服装城");
        // Checking the market leaves one settlement, whose take total is ¥216.00.
        click(((View) market.getParent()).findViewById(R.id.tv_market_check));
        click(dialog.findViewById(R.id.item_btn2));
        Backend.await(() -> count(finish.recyclerView) == 1 && "¥ 216.00".equals(finish.rlBottom12.getText().toString()));
    }

    /** The list's pull-up or pull-down has ended (its animations run in time). */
    private static boolean loadDone(SmartRefreshLayout list) {
        // Each poll idles 100 ms so the layout's animations can finish and the state can reach
        // None.
        AppDriver.idle(100);
        return list.getState() == RefreshState.None;
    }

    private Dialog openFinishFilter() {
        click(h.tvScreen);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof OrderFinishDialog);
        // The dialog is returned only after its markets have loaded, so callers can tap them at
        // once.
        Backend.await(() -> text(dialog.getWindow().getDecorView(), "示例服装城") != null);
        return dialog;
    }

    /** Opens the date picker of the field and takes the day it shows (today). */
    private static void pickDate(Dialog dialog, int field) {
        click(dialog.findViewById(field));
        Dialog picker = ShadowDialog.getLatestDialog();
        click(text(picker.getWindow().getDecorView(), "确定"));
        // After the picker's 确定, the field must hold a date.
        assertFalse(((android.widget.TextView) dialog.findViewById(field)).getText().toString().isEmpty());
    }
}
