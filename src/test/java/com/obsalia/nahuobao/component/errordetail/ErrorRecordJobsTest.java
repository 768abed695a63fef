/*
 * Robolectric test that seeds eleven corrections of one shop through HttpRepository.updataShop
 * against a stub server, then checks how the correction records screen shows them and pages them.
 * Each test starts a fresh server in setUp, and tearDown closes the driver and then stops the
 * server. The form is opened first and the records screen is reached from it. The first page shows
 * ten rows with the newest on top. One pull-up adds the eleventh record, and after that a further
 * pull-up is refused.
 */
package com.obsalia.nahuobao.component.errordetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.obsalia.nahuobao.AppDriver;
import com.obsalia.nahuobao.Backend;
import com.obsalia.nahuobao.R;
import com.obsalia.nahuobao.component.check.CheckJobsTest;
import com.obsalia.nahuobao.component.error.ErrorJobsTest;
import com.obsalia.repobase.rx.response.ResponseFlowable;
import com.obsalia.repobase.rx.response.ResponseThrowable;
import com.obsalia.repobean.bean.shop.ShopBean;
import com.obsalia.repohttpapi.HttpRepository;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import stubserver.StubServer;

/** The correction records (纠错记录 on the correction form), old against new, ten a page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class ErrorRecordJobsTest {
    private StubServer server;
    private final AppDriver driver = new AppDriver();

    @Before
    public void setUp() {
        // Each test gets its own stub server, so records from one test never reach the next.
        server = Backend.start();
    }

    @After
    public void tearDown() {
        driver.close();
        server.stop();
    }

    @Test
    public void recordsShowOldAgainstNewPageByPage() {
        Activity form = ErrorJobsTest.openForm(driver);
        // Eleven corrections of one shop's phone (the last also of its number), sent as the form sends them.
        AtomicInteger done = new AtomicInteger();
        // The loop runs i = 0..10, which is eleven requests. With %02d, i = 9 gives 13911110009
        // and i = 10 gives 13911110010. Only i = 10 sends a non-empty new_number.
        for (int i = 0; i <= 10; i++) {
            Map<String, String> params = new HashMap<>();
            params.put("shop_id", "2");
            params.put("new_phone", String.format("139111100%02d", i));
            params.put("new_number", i == 10 ? "A188" : "");
            new HttpRepository().updataShop(params, new ResponseFlowable<ShopBean>() {
                @Override public void onSuccess(ShopBean data) { done.incrementAndGet(); }
                // Throwing from onError makes any failed update fail the test instead of leaving
                // the wait below to time out.
                @Override public void onError(ResponseThrowable throwable) { throw new AssertionError(throwable.getMessage()); }
            });
            // The copy gives the lambda an effectively final value. Waiting for done to reach it
            // before the next request keeps the records in sending order, so i = 10 is the newest.
            int sent = i + 1;
            Backend.await(() -> done.get() == sent);
        }

        CheckJobsTest.click(form.getWindow().getDecorView(), "纠错记录");
        Activity records = driver.follow();
        RecyclerView rows = records.findViewById(R.id.recycler_view);
        // Eleven records exist, but the first page holds only ten.
        Backend.await(() -> rows.getAdapter().getItemCount() == 10);
        AppDriver.idle(100);
        // Row 0 is the i = 10 correction. Its old phone is the i = 9 value (…09) and its new phone
        // is …10. Its location ends in A188 because only that request carried a number.
        String newest = AppDriver.texts(rows.getChildAt(0));
        assertTrue(newest, newest.startsWith(" | 纠错时间：") && newest.endsWith(" | 原档口名称 | 潮流前线 | 原档口位置 | 示例服装城 1楼 A102"
                + " | 原档口电话 | 13911110009 | 新档口名称 | 潮流前线 | 新档口位置 | 示例服装城 1楼 A188 | 新档口电话 | 13911110010"));

        // Pulling up loads the next page; past the last one nothing more comes.
        SmartRefreshLayout refresh = records.findViewById(R.id.refreshLayout);
        // autoLoadMore returns true when it starts a load.
        assertTrue(refresh.autoLoadMore());
        AppDriver.idle(500);
        // The second page carries the single remaining record, which brings the count to 11.
        Backend.await(() -> rows.getAdapter().getItemCount() == 11);
        AppDriver.idle(1000);
        // This second pull-up asks past the last page. The wait that follows lasts until the
        // layout has settled back to None.
        assertTrue(refresh.autoLoadMore());
        AppDriver.idle(500);
        Backend.await(() -> refresh.getState() == RefreshState.None);
        AppDriver.idle(1000);
        // With no more pages, autoLoadMore now returns false and the count stays at 11.
        assertFalse(refresh.autoLoadMore());
        assertEquals(11, rows.getAdapter().getItemCount());
    }
}
