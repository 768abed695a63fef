/*
 * Drives the revenue screen reached from the main screen's revenue link, against a server started
 * for each test. The tests check the month groups with their summaries and transactions, paging,
 * the month picker and pull-down refresh, and they also feed hand-made beans straight into the
 * presenter to test grouping across pages and row rebinding. `openRevenue` logs in as the owner
 * and waits for the two seeded months, whose yyyy-MM keys are `thisMonth` and `earlier`.
 * `pickEarlierMonth` turns the picker's wheels and fires their listeners by hand.
 */
package com.obsalia.nahuobao.component.revenue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import com.obsalia.nahuobao.AppDriver;
import com.obsalia.nahuobao.Backend;
import com.obsalia.nahuobao.R;
import com.obsalia.nahuobao.Session;
import com.obsalia.nahuobao.component.orderdetails.OrderDetailsActivity;
import com.obsalia.repobean.bean.order.BillMonthBean;
import com.obsalia.repobean.bean.order.BillMonthDetailedBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.Collections;

import stubserver.StubServer;

/** Revenue from the Work tab's 收支明细 link (seed: a settlement today, one 35 days ago). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class RevenueJobsTest {
    private StubServer server;
    private final AppDriver driver = new AppDriver();
    /**
     * ISO text starts with yyyy-MM, the key each month group shows.
     */
    private final String thisMonth = LocalDate.now().toString().substring(0, 7);
    /**
     * 35 days back always lands in an earlier calendar month, though not always the one just
     * before.
     */
    private final String earlier = LocalDate.now().minusDays(35).toString().substring(0, 7);

    @Before
    public void setUp() {
        server = Backend.start();
    }

    @After
    public void tearDown() {
        driver.close();
        server.stop();
    }

    /** Launch → Main → 收支明细, both months in. */
    private RecyclerView openRevenue() {
        Session.logIn(Backend.OWNER);
        driver.launch();
        // Lets the launch screen pass before following it to the main screen.
        AppDriver.idle(500);
        driver.follow();
        driver.current.findViewById(R.id.hone_top_tx_revenue).performClick();
        driver.follow();
        RecyclerView months = driver.current.findViewById(R.id.recycler_view);
        Backend.await(() -> months.getAdapter().getItemCount() == 2);
        // Gives the two groups time to lay out their child rows.
        AppDriver.idle(100);
        return months;
    }

    @Test
    public void monthsWithTheirTransactionsOpenOrders() {
        RecyclerView months = openRevenue();
        Activity revenue = driver.current;
        String texts = AppDriver.texts(months);
        // This month's group shows its summary (185.00 paid) and then its settlement row; the
        // earlier month follows with 99.00.
        assertTrue(texts, texts.startsWith(" | " + thisMonth + " | 支出：¥185.00    收入：¥0.00 | 拿货结算 | " + LocalDate.now() + " 00:10:00"
                + " | 件数：拿3件    退：1件 | 185.00 | " + earlier + " | 支出：¥99.00    收入：¥0.00 | 拿货结算 | "));
        assertTrue(texts, texts.endsWith(" | 件数：拿1件    退：0件 | 99.00"));

        // the next page is empty: nothing added, and no more pages are asked for
        SmartRefreshLayout refresh = revenue.findViewById(R.id.refreshLayout);
        assertTrue(refresh.autoLoadMore());
        Backend.await(() -> refresh.getState() == RefreshState.None);
        assertEquals(2, months.getAdapter().getItemCount());
        assertFalse(refresh.autoLoadMore());

        // Each month holds its own inner list of transactions.
        RecyclerView firstMonth = months.getChildAt(0).findViewById(R.id.recycler_item_view);
        firstMonth.getChildAt(0).performClick();
        Activity details = driver.follow();
        assertEquals(OrderDetailsActivity.class, details.getClass());
        // The first transaction opens order 1.
        assertEquals(1, details.getIntent().getIntExtra("order_id", 0));
        Backend.await(() -> driver.screen().contains("185.00"));
    }

    @Test
    public void pickedMonthFiltersTheList() {
        RecyclerView months = openRevenue();
        pickEarlierMonth(months);
        String texts = AppDriver.texts(months);
        assertTrue(texts, texts.startsWith(" | " + earlier + " | 支出：¥99.00    收入：¥0.00 | 拿货结算 | "));
    }

    /** The picked month stays for the next pages; a pull-down lists all months again, each with its summary. */
    @Test
    public void pickedMonthStaysForLaterPagesUntilAPullDown() {
        RecyclerView months = openRevenue();
        RevenueActivity revenue = (RevenueActivity) driver.current;
        pickEarlierMonth(months);
        // A later load-more asks for this month rather than all months.
        assertEquals(earlier, revenue.getSearchMonth()); // the month that a load-more asks for
        SmartRefreshLayout refresh = revenue.findViewById(R.id.refreshLayout);
        // A pull-down clears the picked month and reloads both groups.
        assertTrue(refresh.autoRefresh());
        AppDriver.idle(500);
        Backend.await(() -> done(refresh) && months.getAdapter().getItemCount() == 2);
        String texts = AppDriver.texts(months);
        assertTrue(texts, texts.startsWith(" | " + thisMonth + " | 支出：¥185.00    收入：¥0.00 | 拿货结算 | "));
        assertTrue(texts, texts.contains(" | " + earlier + " | 支出：¥99.00    收入：¥0.00 | 拿货结算 | "));
    }

    /** A pull-down with no months loaded whose request fails (the server gone) ends its spinning. */
    @Test
    public void failedPullDownWithoutMonthsEnds() {
        Session.logIn(Backend.STAFF);
        driver.launch();
        AppDriver.idle(500);
        driver.follow();
        driver.current.findViewById(R.id.hone_top_tx_revenue).performClick();
        RevenueActivity revenue = (RevenueActivity) driver.follow();
        // The staff account has no months, so the map stays empty once loading ends.
        Backend.await(() -> !revenue.loadingDialog().isShowing());
        assertEquals(0, revenue.presenter().getMonthMap().size());
        // Stopping the server makes the pull-down request fail.
        server.stop();
        SmartRefreshLayout refresh = revenue.findViewById(R.id.refreshLayout);
        assertTrue(refresh.autoRefresh());
        AppDriver.idle(500);
        Backend.await(() -> done(refresh));
    }

    private void pickEarlierMonth(RecyclerView months) {
        months.getChildAt(0).findViewById(R.id.revenue_item_time).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        LocalDate date = LocalDate.now().minusDays(35);
        // The year wheel holds years counted from 1900, and the month wheel counts from 0.
        turn(picker.findViewById(R.id.year), date.getYear() - 1900);
        turn(picker.findViewById(R.id.month), date.getMonthValue() - 1);
        picker.findViewById(R.id.tv_submit).performClick();
        // The list is left with only the picked month's group.
        Backend.await(() -> months.getAdapter().getItemCount() == 1 && months.getChildCount() == 1);
        AppDriver.idle(100);
    }

    /** The pull-down has ended (its animations run in time). */
    private static boolean done(SmartRefreshLayout refresh) {
        // Gives the layout's animations time to run before its state is read.
        AppDriver.idle(100);
        return refresh.getState() == RefreshState.None;
    }

    private static void turn(NumberPicker wheel, int index) {
        int old = wheel.getValue();
        wheel.setValue(index);
        // `setValue` does not call the change listener, so it is called here with the old and the
        // new index.
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, index);
    }

    private static BillMonthDetailedBean txn(String month, int vouchertype, String amount) {
        BillMonthDetailedBean bean = new BillMonthDetailedBean();
        bean.month = month;
        bean.vouchertype = vouchertype;
        bean.new_amount = amount;
        // Shown as the balance ¥ 1000.00, since amounts come in hundredths.
        bean.total_amount = "100000";
        bean.take_num = "1";
        bean.return_num = "0";
        bean.paytype = 1;
        // Each transaction is dated the first of its month at 10:00.
        bean.created_at = month + "-01 10:00:00";
        return bean;
    }

    /** Pages of transactions join their month's group, under the month's summary when the server gave one. */
    @Test
    public void transactionsGroupByMonthAcrossPages() {
        RecyclerView months = openRevenue();
        RevenueActivity revenue = (RevenueActivity) driver.current;
        RevenueMulPresenter presenter = revenue.presenter();
        // Starts from an empty list, so only these beans appear.
        presenter.setRevenueList(new java.util.ArrayList<>());
        BillMonthBean march = new BillMonthBean();
        march.month = "2024-03";
        march.pay_amount = "5000";
        march.income_amount = "1200";
        // Only March gets a summary; February and January show ¥- for both totals.
        presenter.getMonthMap().put("2024-03", march);
        presenter.revenueDataList(Arrays.asList(txn("2024-03", 1, "3000"), txn("2024-03", 3, "-1200"), txn("2024-02", 2, "800")));
        // February spans both pages yet forms one group, so there are 3 groups, not 4.
        presenter.revenueDataList(Arrays.asList(txn("2024-02", 4, "500"), txn("2024-01", 9, "100")));
        AppDriver.idle(100);
        assertEquals(3, months.getAdapter().getItemCount());
        // Type 1 shows as 拿货结算, 2 as 退货结算, 3 as 余额充值, 4 as 余额扣除, and 9 has no label; the balance
        // types show the account balance. Amounts divide by 100, so 3000 gives 30.00 and -1200
        // gives -12.00.
        assertEquals(" | 2024-03 | 支出：¥50.00    收入：¥12.00"
                + " | 拿货结算 | 2024-03-01 10:00:00 | 件数：拿1件    退：0件 | 30.00"
                + " | 余额充值 | 2024-03-01 10:00:00 | 账户余额：¥ 1000.00 | -12.00"
                + " | 2024-02 | 支出：¥-    收入：¥-"
                + " | 退货结算 | 2024-02-01 10:00:00 | 件数：拿1件    退：0件 | 8.00"
                + " | 余额扣除 | 2024-02-01 10:00:00 | 账户余额：¥ 1000.00 | 5.00"
                + " | 2024-01 | 支出：¥-    收入：¥- | 2024-01-01 10:00:00 | 1.00", AppDriver.texts(months));
    }

    /** Rows bound again in other places: a balance row opens nothing, an order row shows its right cell. */
    @Test
    public void reboundRowsTakeTheirOwnClickAndRightCell() {
        RecyclerView months = openRevenue();
        RevenueMulPresenter presenter = ((RevenueActivity) driver.current).presenter();
        presenter.setRevenueList(new java.util.ArrayList<>());
        presenter.revenueDataList(Arrays.asList(txn("2024-03", 1, "3000"), txn("2024-03", 3, "-1200")));
        AppDriver.idle(100);
        RecyclerView march = months.getChildAt(0).findViewById(R.id.recycler_item_view);
        // Reversing puts the balance row first, so each row view is bound again with the other row
        // type.
        Collections.reverse(((BaseRecyclerAdapter<?>) march.getAdapter()).getData());
        march.getAdapter().notifyDataSetChanged();
        AppDriver.idle(100);
        assertTrue(AppDriver.texts(march.getChildAt(0)).contains("账户余额"));
        // The balance row shows its balance and takes no click.
        assertFalse(march.getChildAt(0).hasOnClickListeners());
        // The order row now in the second place shows its right cell and opens its order.
        assertEquals(View.VISIBLE, march.getChildAt(1).findViewById(R.id.revenue_item_cell_right).getVisibility());
        march.getChildAt(1).performClick();
        assertEquals(OrderDetailsActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
    }
}
