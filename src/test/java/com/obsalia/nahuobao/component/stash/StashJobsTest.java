/*
 * Robolectric tests that walk from login through the Work tab into the warehouse list and then a
 * warehouse's position list, checking rows, search, paging and the filter dialog against a stub
 * server. Each test starts its own stub server in setUp, and tearDown closes the driver before
 * stopping that server. The helpers build on each other: openWorkTab logs in and reaches Main,
 * openWarehouses taps the 仓库管理 tile and waits for three rows, and openPositions taps one warehouse
 * row and waits for a non-empty list. Each helper waits on the adapter count and then idles
 * briefly, because the lookups read only rows that have already been laid out.
 */
package com.obsalia.nahuobao.component.stash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obsalia.nahuobao.AppDriver;
import com.obsalia.nahuobao.Backend;
import com.obsalia.nahuobao.R;
import com.obsalia.nahuobao.Session;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** The warehouses from the Work tab's 仓库管理 tile, and a warehouse's positions. */
@RunWith(RobolectricTestRunner.class)
public class StashJobsTest {
    /**
     * Assigned anew in every setUp, so no test sees requests or state that an earlier test left on
     * the server.
     */
    private StubServer server;
    /**
     * JUnit builds a new test instance for each test, so every test also gets a fresh driver.
     */
    private final AppDriver driver = new AppDriver();

    @Before
    public void setUp() {
        server = Backend.start();
    }

    @After
    public void tearDown() {
        // The driver is closed first, so the screens it opened are torn down while the server they
        // talk to is still running.
        driver.close();
        server.stop();
    }

    /** Launch → Main; the Work tab's tile titles. */
    private RecyclerView openWorkTab(String phone) {
        // Logging in before launch lets the launcher move on to Main; the 500 ms idle waits out
        // the launcher's delay before follow moves to the next screen.
        Session.logIn(phone);
        driver.launch();
        AppDriver.idle(500);
        driver.follow();
        RecyclerView tiles = driver.current.findViewById(R.id.rv_work);
        // The adapter can still be null until the server's answer arrives, so the null check
        // guards the count.
        Backend.await(() -> tiles.getAdapter() != null && tiles.getAdapter().getItemCount() > 0);
        // The extra idle gives the list time to lay out its children, which child() reads through
        // getChildCount.
        AppDriver.idle(100);
        return tiles;
    }

    /**
     * Returns the first laid-out row whose texts contain the given text as a substring, so a
     * shorter title matches any row that includes it; it fails with the whole list's texts when no
     * row matches.
     */
    private static View child(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppDriver.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text + " in" + AppDriver.texts(list));
    }

    /** Main → 仓库管理 → the warehouse rows. */
    private RecyclerView openWarehouses() {
        child(openWorkTab(Backend.OWNER), "仓库管理").performClick();
        driver.follow();
        RecyclerView list = driver.current.findViewById(R.id.recycler_view);
        // The seed has exactly three warehouses, so this wait passes only after the full list has
        // loaded.
        Backend.await(() -> list.getAdapter().getItemCount() == 3);
        AppDriver.idle(100);
        return list;
    }

    /** A warehouse row → its positions, loaded. */
    private RecyclerView openPositions(RecyclerView warehouses, String title) {
        child(warehouses, title).performClick();
        driver.follow();
        // The positions screen reuses the id recycler_view, so the lookup is made on the activity
        // reached by follow, not on the warehouse screen.
        RecyclerView list = driver.current.findViewById(R.id.recycler_view);
        Backend.await(() -> list.getAdapter().getItemCount() > 0);
        AppDriver.idle(100);
        return list;
    }

    @Test
    public void warehousesWithCountsOpenTheirPositions() {
        RecyclerView warehouses = openWarehouses();
        // Each warehouse title is followed by its count of styles and pieces, for example 拿货仓 with
        // 2款3件.
        assertEquals(" | 拿货仓 | 2款3件 | 退货仓 | 1款1件 | 退货失败仓 | 1款2件", AppDriver.texts(warehouses));
        RecyclerView positions = openPositions(warehouses, "退货仓");
        assertEquals(StashPositionActivity.class, driver.current.getClass());
        String screen = driver.screen();
        // The whole screen is passed as the failure message, so a miss shows what was actually on
        // screen.
        assertTrue(screen, screen.contains("退货仓 | 筛选"));
        assertEquals(" | B-01 | B架 | 已存货 | 1 | B-02 | B架 | 空仓 | 0", AppDriver.texts(positions));
    }

    @Test
    public void warehouseTileHiddenForStaff() {
        String tiles = AppDriver.texts(openWorkTab(Backend.STAFF));
        assertTrue(tiles, tiles.contains("数据统计") && !tiles.contains("仓库管理"));
    }

    @Test
    public void positionsSearchPageAndFilter() {
        RecyclerView positions = openPositions(openWarehouses(), "拿货仓");
        Activity page = driver.current;
        EditText search = page.findViewById(R.id.et_search);
        search.setText("A-03");
        // Sending IME_ACTION_DONE is what starts the search; setText alone does not, so the wait
        // for one row follows the action.
        search.onEditorAction(EditorInfo.IME_ACTION_DONE);
        Backend.await(() -> positions.getAdapter().getItemCount() == 1);
        search.setText("");
        // An empty search brings back all three positions of 拿货仓.
        search.onEditorAction(EditorInfo.IME_ACTION_DONE);
        Backend.await(() -> positions.getAdapter().getItemCount() == 3);
        // the next page is empty: nothing added, and no more pages are asked for
        SmartRefreshLayout refresh = page.findViewById(R.id.refreshLayout);
        // autoLoadMore returns true when it starts a load; the next page comes back empty, so the
        // count stays at 3 and a second call returns false, because the layout no longer offers
        // more pages.
        assertTrue(refresh.autoLoadMore());
        Backend.await(() -> refresh.getState() == RefreshState.None);
        assertEquals(3, positions.getAdapter().getItemCount());
        assertFalse(refresh.autoLoadMore());

        // the filter: a customer from the customer picker and the 已超时 status
        TextView screenButton = page.findViewById(R.id.tv_screen);
        screenButton.performClick();
        Dialog filter = ShadowDialog.getLatestDialog();
        // The customer field opens a second dialog, the customer picker, which becomes the latest
        // dialog.
        filter.findViewById(R.id.item_01_tx).performClick();
        Dialog customers = ShadowDialog.getLatestDialog();
        RecyclerView customerList = customers.findViewById(R.id.rv_customer);
        Backend.await(() -> customerList.getAdapter().getItemCount() == 4);
        SmartRefreshLayout customerPages = customers.findViewById(R.id.refreshLayout);
        // The picker pages in the same way as the positions list: its extra page adds nothing to
        // the four customers.
        assertTrue(customerPages.autoLoadMore());
        Backend.await(() -> customerPages.getState() == RefreshState.None);
        assertEquals(4, customerList.getAdapter().getItemCount());
        AppDriver.idle(100);
        // Tapping a name selects that customer; item_btn2 confirms, and the filter's field then
        // shows the name followed by a comma.
        child(customerList, "陈老板").findViewById(R.id.tv_customer_name).performClick();
        customers.findViewById(R.id.item_btn2).performClick();
        assertEquals("陈老板,", ((TextView) filter.findViewById(R.id.item_01_tx)).getText().toString());
        tag(filter, "已超时").performClick();
        // item_btn2 on the filter applies it, and only A-03, the timed-out position, is left.
        filter.findViewById(R.id.item_btn2).performClick();
        Backend.await(() -> positions.getAdapter().getItemCount() == 1);
        AppDriver.idle(100);
        assertEquals(" | A-03 | A架 | 已超时 | 2", AppDriver.texts(positions));
        // While a filter is active the 筛选 button is drawn orange, and after reset it goes back to
        // dark grey.
        assertEquals(0xFFFF6F00, screenButton.getCurrentTextColor());

        // reset: every position again, and the next filter starts empty
        screenButton.performClick();
        // item_btn1, the reset button, applies at once: all three positions return without
        // pressing confirm.
        ShadowDialog.getLatestDialog().findViewById(R.id.item_btn1).performClick();
        Backend.await(() -> positions.getAdapter().getItemCount() == 3);
        assertEquals(0xFF333333, screenButton.getCurrentTextColor());
        screenButton.performClick();
        Dialog fresh = ShadowDialog.getLatestDialog();
        // After a reset the button opens a new dialog instance whose customer field is empty, so
        // no selection carries over.
        assertTrue(fresh != filter && ((TextView) fresh.findViewById(R.id.item_01_tx)).getText().length() == 0);
    }

    @Test
    public void statusTextsAndFilterFieldsByWarehouseType() {
        RecyclerView warehouses = openWarehouses();
        // Each row holds a warehouse title, its expected position rows and its expected filter
        // texts; the filter changes by type, for example 客户 for 拿货仓, 仓库名称 for the others, and 退货单号
        // instead of 订单编号 for 退货失败仓.
        String[][] expected = {
            {"拿货仓", " | A-01 | A架 | 未配齐 | 1 | A-02 | A架 | 空仓 | 0 | A-03 | A架 | 已超时 | 2",
                " | 筛选 | 客户 | 货架名称 | 仓位名称 | 订单编号 | 仓位状态 | 空仓 | 已存货 | 未配齐 | 已配齐 | 已超时 | 重置 | 确定"},
            {"退货仓", " | B-01 | B架 | 已存货 | 1 | B-02 | B架 | 空仓 | 0",
                " | 筛选 | 仓库名称 | 货架名称 | 仓位名称 | 订单编号 | 仓位状态 | 空仓 | 已存货 | 存放超时(2天) | 重置 | 确定"},
            {"退货失败仓", " | C-01 | C架 | 存放超时(30天) | 2 | C-02 | C架 | 空仓 | 0",
                " | 筛选 | 仓库名称 | 货架名称 | 仓位名称 | 退货单号 | 仓位状态 | 空仓 | 已存货 | 存放超时(30天) | 重置 | 确定"}};
        for (String[] warehouse : expected) {
            // The warehouse list from the first screen is reused for every row, and follow moves
            // to each new positions screen in turn.
            RecyclerView positions = openPositions(warehouses, warehouse[0]);
            assertEquals(warehouse[0], warehouse[1], AppDriver.texts(positions));
            driver.current.findViewById(R.id.tv_screen).performClick();
            assertEquals(warehouse[0], warehouse[2], screenOf(ShadowDialog.getLatestDialog()));
        }
    }

    /**
     * Finds the status tag whose texts equal exactly the separator plus the label, so a label that
     * is only part of a longer tag text does not match.
     */
    private static View tag(Dialog dialog, String text) {
        ViewGroup tags = dialog.findViewById(R.id.ftg_failurereason);
        for (int i = 0; i < tags.getChildCount(); i++) {
            if (AppDriver.texts(tags.getChildAt(i)).equals(" | " + text)) {
                return tags.getChildAt(i);
            }
        }
        throw new AssertionError("no tag " + text);
    }

    private static String screenOf(Dialog dialog) {
        // Reads the dialog's whole window, so the title, fields, tags and both buttons all appear
        // in the text.
        return AppDriver.texts(dialog.getWindow().getDecorView());
    }
}
