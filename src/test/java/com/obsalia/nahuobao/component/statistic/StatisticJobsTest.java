/*
 * Robolectric tests for the statistics screen opened from the 数据统计 tile: its two ranking tabs, the
 * totals block, the preset and custom time ranges, the sort popup, the shop search, recreation of
 * the screen, and a pull-down whose request fails. Every test gets a fresh stub server and driver.
 * tapTile logs in as the owner and taps the tile, openStatistics follows into the new screen, and
 * awaitTabs waits until tab 0 has two rows and tab 1 has one. Expected dates come from the test's
 * own today field, and the class runs on a 1600dp-tall screen.
 */
package com.obsalia.nahuobao.component.statistic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import stubserver.StubServer;

/** The statistics from the Work tab's 数据统计 tile (seed: a settlement today, one 35 days ago). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class StatisticJobsTest {
    /**
     * Each entry reads value/label because totals() turns the newline between a value and its
     * label into a slash.
     */
    private static final String TODAY_TOTALS = " | 216.00/拿货金额(元) | 3/拿货数量(件) | 0/缺货数量(件) | 26.00/退货金额(元)"
            + " | 1/退货数量(件) | 0/退货失败(件) | 185.00/微信 | 0.00/支付宝 | 0.00/现金 | 0.00/银行卡";
    /**
     * SHOE has fewer pieces but more money than CLOTHES (1 piece for 120.00 against 2 pieces for
     * 96.00), so the two rows swap places between sorting by count and sorting by amount.
     */
    private static final String SHOE = "档口：步步高鞋业 | XC-1F-C101 | 拿货数/金额：1件 / 120.00元 | 缺货数：0件";
    private static final String CLOTHES = "档口：美美服饰 | FZC-1F-A101 | 拿货数/金额：2件 / 96.00元 | 缺货数：0件";
    private StubServer server;
    private final AppDriver driver = new AppDriver();
    /**
     * Read once per test instance, so every expected range in a test is built from the same date.
     */
    private final LocalDate today = LocalDate.now();

    @Before
    public void setUp() {
        server = Backend.start();
    }

    @After
    public void tearDown() {
        driver.close();
        server.stop();
    }

    /** Launch → Main → 数据统计, its first answers in. */
    private void openStatistics() {
        tapTile();
        driver.follow();
        awaitTabs();
    }

    /** Launch → Main → the 数据统计 tile tapped. */
    private void tapTile() {
        Session.logIn(Backend.OWNER);
        driver.launch();
        AppDriver.idle(500);
        driver.follow();
        RecyclerView tiles = driver.current.findViewById(R.id.rv_work);
        Backend.await(() -> tiles.getAdapter() != null && tiles.getAdapter().getItemCount() > 0);
        AppDriver.idle(100);
        // Clicks every laid-out tile whose texts contain 数据统计; it does not follow the new screen,
        // so each caller decides how that screen is started.
        for (int i = 0; i < tiles.getChildCount(); i++) {
            if (AppDriver.texts(tiles.getChildAt(i)).contains("数据统计")) {
                tiles.getChildAt(i).performClick();
            }
        }
    }

    private void awaitTabs() {
        // ranking(0) and ranking(1) are the first and second fragments in the manager's list, so
        // this wait also relies on the order in which the tabs were added.
        Backend.await(() -> ranking(0).getAdapter().getItemCount() == 2 && ranking(1).getAdapter().getItemCount() == 1);
        AppDriver.idle(100);
    }

    /** Recreated by the system (e.g. a rotation), each tab still lists its own type and reports the totals. */
    @Test
    public void recreatedTabsKeepTheirTypeAndTotals() {
        tapTile();
        // The intent the tile click asked to start is run through a controller the test holds, so
        // the test can later recreate the screen; driver.current is pointed at it so the helpers
        // read this instance.
        ActivityController<StatisticActivity> screen = Robolectric.buildActivity(StatisticActivity.class, AppDriver.nextStarted()).setup();
        try {
            driver.current = screen.get();
            awaitTabs();
            // recreate returns a new activity instance, so driver.current has to be updated again
            // before the helpers read views.
            driver.current = screen.recreate().get();
            awaitTabs();
            assertEquals(" | 1 | 档口：潮流前线 | FZC-1F-A102 | 拿货数/金额：1件 / 26.00元 | 缺货数：0件", AppDriver.texts(ranking(1)));
            // The totals are awaited rather than asserted, since they can arrive after the ranking
            // rows.
            Backend.await(() -> TODAY_TOTALS.equals(totals()));
        } finally {
            // The controller, not the driver, owns this activity, so it is torn down here even
            // when an assertion fails.
            screen.pause().stop().destroy();
        }
    }

    /** A pull-down whose request fails (the server gone) ends its spinning. */
    @Test
    public void failedPullDownEnds() {
        openStatistics();
        // The server stops after the first load, so the refresh started next can only fail.
        server.stop();
        SmartRefreshLayout refresh = tab(0).findViewById(R.id.refreshLayout);
        // autoRefresh returns true only when it actually starts a refresh, so this confirms the
        // pull began.
        assertTrue(refresh.autoRefresh());
        AppDriver.idle(500);
        Backend.await(() -> {
            // Idling inside each poll lets the main-thread callbacks of the failed request run
            // between checks.
            AppDriver.idle(100);
            return refresh.getState() == RefreshState.None;
        });
    }

    private View tab(int index) {
        return ((FragmentActivity) driver.current).getSupportFragmentManager().getFragments().get(index).getView();
    }

    private RecyclerView ranking(int index) {
        return tab(index).findViewById(R.id.recycler_view);
    }

    private String totals() {
        // tv_take_amount's grandparent holds the whole totals block, so its texts cover all ten
        // figures.
        return AppDriver.texts((View) driver.current.findViewById(R.id.tv_take_amount).getParent().getParent()).replace("\n", "/");
    }

    private String range() {
        // The range label reads start ~ end, and the tests build the same form from LocalDate
        // values.
        return ((TextView) driver.current.findViewById(R.id.fl_tab05_text)).getText().toString();
    }

    /** Reloads after a time range: waits until the take ranking has this many rows. */
    private void awaitRows(int rows) {
        // Only the take ranking is counted, so callers pass the number of shops expected for the
        // new range.
        Backend.await(() -> ranking(0).getAdapter().getItemCount() == rows);
        AppDriver.idle(100);
    }

    @Test
    public void rankingTabsAndTotalsForToday() {
        openStatistics();
        assertEquals(today + " ~ " + today, range());
        assertEquals(TODAY_TOTALS, totals());
        // The default order is by piece count: CLOTHES with 2 pieces comes before SHOE with 1.
        assertEquals(" | 1 | " + CLOTHES + " | 2 | " + SHOE, AppDriver.texts(ranking(0)));
        assertEquals(" | 1 | 档口：潮流前线 | FZC-1F-A102 | 拿货数/金额：1件 / 26.00元 | 缺货数：0件", AppDriver.texts(ranking(1)));
        ViewPager pager = driver.current.findViewById(R.id.view_pager);
        driver.current.findViewById(R.id.rb_tab02).performClick();
        assertEquals(1, pager.getCurrentItem());
        driver.current.findViewById(R.id.rb_tab01).performClick();
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void timeRangesReloadRankingAndTotals() {
        openStatistics();
        // Yesterday has no settlement in the seed, so the ranking empties and every total is zero.
        driver.current.findViewById(R.id.fl_tab02).performClick();
        awaitRows(0);
        assertEquals(today.minusDays(1) + " ~ " + today.minusDays(1), range());
        assertEquals(" | 0.00/拿货金额(元) | 0/拿货数量(件) | 0/缺货数量(件) | 0.00/退货金额(元) | 0/退货数量(件)"
                + " | 0/退货失败(件) | 0.00/微信 | 0.00/支付宝 | 0.00/现金 | 0.00/银行卡", totals());
        // The last 7 days include today, so today's two shops come back.
        driver.current.findViewById(R.id.fl_tab03).performClick();
        awaitRows(2);
        assertEquals(today.minusDays(7) + " ~ " + today, range());
        driver.current.findViewById(R.id.fl_tab04).performClick();
        assertEquals(today.minusDays(30) + " ~ " + today, range());

        // a custom range from 40 days back takes in the settlement of 35 days ago, paid in cash
        driver.current.findViewById(R.id.fl_tab05).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // Starting 40 days back takes in the settlement from 35 days ago: 216.00 + 99.00 gives
        // 315.00 and 3 + 1 gives 4 pieces, and its 99.00 shows under cash.
        pick(picker, R.id.year, R.id.month, R.id.day, today.minusDays(40));
        picker.findViewById(R.id.tv_submit).performClick();
        awaitRows(3);
        assertEquals(today.minusDays(40) + " ~ " + today, range());
        assertEquals(" | 315.00/拿货金额(元) | 4/拿货数量(件) | 0/缺货数量(件) | 26.00/退货金额(元) | 1/退货数量(件)"
                + " | 0/退货失败(件) | 185.00/微信 | 0.00/支付宝 | 99.00/现金 | 0.00/银行卡", totals());

        // a start after the end is refused and the range stays
        driver.current.findViewById(R.id.fl_tab05).performClick();
        // The same dialog object is used again after the second tap, which shows the picker is
        // kept between opens; choosing tomorrow as the start, after today's end, is refused with a
        // toast.
        pick(picker, R.id.year, R.id.month, R.id.day, today.plusDays(1));
        picker.findViewById(R.id.tv_submit).performClick();
        assertEquals("开始时间不能大于结束时间", ShadowToast.getTextOfLatestToast());
        assertTrue(picker.isShowing());
        assertEquals(today.minusDays(40) + " ~ " + today, range());
    }

    /** Turns the year, month and day wheels to a date, as a finger does. */
    private static void pick(Dialog dialog, int year, int month, int day, LocalDate date) {
        // The wheels take indexes rather than calendar values: the year wheel is offset from 1900,
        // and month and day are zero-based, so the 5th of March turns the month wheel to 2 and the
        // day wheel to 4.
        turn(dialog.findViewById(year), date.getYear() - 1900);
        turn(dialog.findViewById(month), date.getMonthValue() - 1);
        turn(dialog.findViewById(day), date.getDayOfMonth() - 1);
    }

    private static void turn(NumberPicker wheel, int index) {
        int old = wheel.getValue();
        wheel.setValue(index);
        // NumberPicker.setValue does not notify the change listener, so the listener registered on
        // the wheel is called by hand with the old and new values.
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, index);
    }

    @Test
    public void sortPopupAndShopSearch() {
        openStatistics();
        View take = tab(0);
        take.findViewById(R.id.tv_sort).performClick();
        // The popup is not a dialog, so it is found through the shadow application's latest popup
        // window.
        PopupWindow sort = shadowOf(AppDriver.app()).getLatestPopupWindow();
        assertEquals(" | 按数量 | 按金额 | 按缺货数", AppDriver.texts(sort.getContentView()));
        // Choosing 按金额 closes the popup and puts SHOE, at 120.00, ahead of CLOTHES, at 96.00.
        sort.getContentView().findViewById(R.id.tv_sort_amount).performClick();
        assertFalse(sort.isShowing());
        Backend.await(() -> AppDriver.texts(ranking(0)).startsWith(" | 1 | " + SHOE));
        take.findViewById(R.id.tv_sort).performClick();
        // The popup's content view from the first lookup is reused after reopening, so the same
        // popup instance is shown again.
        sort.getContentView().findViewById(R.id.tv_sort_num).performClick();
        Backend.await(() -> AppDriver.texts(ranking(0)).startsWith(" | 1 | " + CLOTHES));

        ((TextView) take.findViewById(R.id.et_shop_name)).setText("步步");
        awaitRows(1);
        assertEquals(" | 1 | " + SHOE, AppDriver.texts(ranking(0)));
        ((TextView) take.findViewById(R.id.et_shop_name)).setText("");
        awaitRows(2);
        // With the search cleared, both shops return and the totals read as today's again.
        assertEquals(TODAY_TOTALS, totals());
    }
}
