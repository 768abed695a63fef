/*
 * Robolectric tests of the settlement screen. Each test reaches it through settleAll, which goes
 * from Main to the order history, waits for the waiting tree, checks 全选 and taps 结算. It keeps Main
 * and both list bindings so the test can check the lists and the transactions screen once the
 * settlement is done. The first test settles as the owner and follows the result into 已结算, the
 * transactions and the order details. The second covers the discount and pay-way rules, and the
 * third shows the server refusing a user without permission.
 */
package com.obsalia.nahuobao.component.ordersettle;

import static com.obsalia.nahuobao.component.orderhistory.HistoryScreen.count;
import static com.obsalia.nahuobao.component.orderhistory.HistoryScreen.row;
import static com.obsalia.nahuobao.component.orderhistory.HistoryScreen.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;

import com.obsalia.nahuobao.AppDriver;
import com.obsalia.nahuobao.Backend;
import com.obsalia.nahuobao.R;
import com.obsalia.nahuobao.Session;
import com.obsalia.nahuobao.component.orderdetails.OrderDetailsActivity;
import com.obsalia.nahuobao.component.orderhistory.HistoryScreen;
import com.obsalia.nahuobao.component.orderhistory.OrderHistoryActivity;
import com.obsalia.nahuobao.databinding.OrderActivitySettleBinding;
import com.obsalia.nahuobao.databinding.OrderFragmentFinishBinding;
import com.obsalia.nahuobao.databinding.OrderFragmentStableBinding;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** 订单结算 of the goods selected under 待结算. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class OrderSettleJobsTest {
    private StubServer server;
    private final AppDriver driver = new AppDriver();
    /**
     * This field and the three below are set only by settleAll. Main is kept so the transactions
     * entry on it can be tapped after settling.
     */
    private Activity main;
    private OrderHistoryActivity history;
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

    private static void click(View view) {
        view.performClick();
        AppDriver.idle(300);
    }

    private static String toastAfter(View view) {
        ShadowToast.reset();
        click(view);
        Backend.await(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** 历史订单 → 待结算 (its tree of the given number of rows loaded) → 全选 → 结算. */
    private OrderSettleActivity settleAll(int rows) {
        main = HistoryScreen.main(driver);
        history = HistoryScreen.open(driver, main);
        stable = history.getPageOrderStable().viewBinder();
        finish = history.getPageOrderFinish().viewBinder();
        // rows is the full tree size expected: 3 per shop, counting a shop once more when it has a
        // seeded line of the other type.
        Backend.await(() -> count(stable.rvList) == rows);
        AppDriver.idle(300);
        click(stable.cbSelectAll);
        click(stable.tvSettle);
        return (OrderSettleActivity) driver.follow();
    }

    @Test
    public void settlingBooksTheSelectionUnderSettledAndInTheTransactions() {
        Session.logIn(Backend.OWNER);
        HistoryScreen.taken(6, 1, 4800, 1);
        OrderSettleActivity settle = settleAll(8);
        OrderActivitySettleBinding b = settle.viewBinder();
        // The payable amount is takes minus returns: ¥96.00 − ¥48.00 = ¥48.00. A discount of 3.5
        // then gives ¥44.50 paid.
        assertEquals("2款 3件 ¥96.00", b.tvNahuo.getText().toString());
        assertEquals("1款 1件 ¥48.00", b.tvTuihuo.getText().toString());
        assertEquals("¥48.00", b.tvYingfu.getText().toString());
        assertEquals("¥48.00", b.tvShifu.getText().toString());

        b.etDiscountPrice.setText("3.5");
        assertEquals("¥44.50", b.tvShifu.getText().toString());
        // Pay ways are a single choice: checking 现金 leaves 微信 unchecked.
        click(row(b.recyclerView, "现金"));
        assertTrue(((CheckBox) row(b.recyclerView, "现金").findViewById(R.id.cb_check)).isChecked());
        assertFalse(((CheckBox) row(b.recyclerView, "微信").findViewById(R.id.cb_check)).isChecked());
        b.tvRemarks.setText("月底结清");
        // Success toasts 结算成功 and finishes the settle screen.
        assertEquals("结算成功", toastAfter(b.butSett));
        assertTrue(settle.isFinishing());

        // nothing waits any more; the settlement tops 已结算
        Backend.await(() -> count(stable.rvList) == 0);
        history.viewBinder().tabLayout.getTabAt(1).select();
        Backend.await(() -> count(finish.recyclerView) == 3);
        String top = AppDriver.texts(row(finish.recyclerView, "月底结清"));
        // The new settlement is found by its remark. It shows the paid amount with the full-width
        // ￥ sign, followed by the take and return totals.
        assertTrue(top, top.contains("￥44.50") && top.contains("拿 2款 3件 ¥96.00退 1款 1件 ¥48.00"));

        // the transactions (收益) list it, and its row opens the order
        click(main.findViewById(R.id.hone_top_tx_revenue));
        Activity revenue = driver.follow();
        Backend.await(() -> text(revenue.getWindow().getDecorView(), "44.50") != null);
        View payment = text(revenue.getWindow().getDecorView(), "44.50");
        while (!payment.hasOnClickListeners()) payment = (View) payment.getParent();
        assertTrue(AppDriver.texts(payment).contains("件数：拿3件    退：1件"));
        click(payment);
        OrderDetailsActivity details = (OrderDetailsActivity) driver.follow();
        Backend.await(() -> count(details.viewBinder().recyclerView) == 8);
        // The details show the paid amount with the chosen pay way, ¥44.50(现金).
        assertTrue(AppDriver.texts(row(details.viewBinder().recyclerInfoView, "实付金额")).contains("¥44.50(现金)"));
    }

    /** The settle screen's own checks: the discount limit of a million yuan and its yuan-to-fen reading, and the no-pay way. */
    @Test
    public void discountAndPayWayRules() {
        Session.logIn(Backend.OWNER);
        OrderSettleActivity settle = settleAll(6);
        OrderActivitySettleBinding b = settle.viewBinder();
        // A discount of 1000001 yuan is refused with a toast, and the screen stays open.
        b.etDiscountPrice.setText("1000001");
        assertEquals("档口优惠不可超过百万", toastAfter(b.butSett));
        assertFalse(settle.isFinishing());
        b.etDiscountPrice.setText("2.1");
        // A discount of 2.1 gives ¥96.00 − ¥2.10 = ¥93.90.
        assertEquals("¥93.90", b.tvShifu.getText().toString());

        // 无需支付 leaves the payable amount at ¥96.00 but sets the paid amount to ¥0.00.
        click(row(b.recyclerView, "无需支付"));
        assertEquals("¥96.00", b.tvYingfu.getText().toString());
        assertEquals("¥0.00", b.tvShifu.getText().toString());

        // twenty thousand yuan is well below a million
        b.etDiscountPrice.setText("20000");
        assertEquals("结算成功", toastAfter(b.butSett));
    }

    /** Settling needs the 订单结算 permission, which the staff user lacks: the server refuses, nothing is settled. */
    @Test
    public void staffWithoutTheSettlePermissionIsRefused() {
        Session.logIn(Backend.STAFF);
        HistoryScreen.taken(9, 0, 2600, 3);
        OrderSettleActivity settle = settleAll(3);
        assertEquals("1款 3件 ¥78.00", settle.viewBinder().tvNahuo.getText().toString());
        // The refusal toast comes from the server. The settle screen stays open, 已结算 stays empty
        // and the 3 waiting rows remain.
        assertEquals("该账号没有操作权限", toastAfter(settle.viewBinder().butSett));
        assertFalse(settle.isFinishing());
        assertEquals(0, count(finish.recyclerView));
        assertEquals(3, count(stable.rvList));
    }
}
