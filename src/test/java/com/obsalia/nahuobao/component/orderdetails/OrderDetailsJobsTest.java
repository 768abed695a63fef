/*
 * Robolectric test of the details screen of one settled order. It logs in as the owner, opens the
 * order history through HistoryScreen, switches to the settled tab and opens the row whose remark
 * is 老客户优惠. The test then checks the info rows, the tree of shops, goods and SKUs, how a shop row
 * folds, the three type tabs, the dial intent of a stall, and the goods picture dialog. The local
 * click helper idles the looper after each tap, so the resulting list changes, dialogs and started
 * intents are in place before each assertion.
 */
package com.obsalia.nahuobao.component.orderdetails;

import static com.obsalia.nahuobao.component.orderhistory.HistoryScreen.count;
import static com.obsalia.nahuobao.component.orderhistory.HistoryScreen.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.obsalia.nahuobao.AppDriver;
import com.obsalia.nahuobao.Backend;
import com.obsalia.nahuobao.R;
import com.obsalia.nahuobao.Session;
import com.obsalia.nahuobao.basic.dialog.PictureDialog;
import com.obsalia.nahuobao.component.orderhistory.HistoryScreen;
import com.obsalia.nahuobao.component.orderhistory.OrderHistoryActivity;
import com.obsalia.nahuobao.databinding.OrderActivityDetailsBinding;
import com.obsalia.nahuobao.databinding.OrderFragmentFinishBinding;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** 订单详情 of a settled order. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class OrderDetailsJobsTest {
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

    /**
     * A tap is followed by 300 ms of idling, so async work started by the tap lands before the
     * caller asserts.
     */
    private static void click(View view) {
        view.performClick();
        AppDriver.idle(300);
    }

    @Test
    public void settledRowOpensItsInfoAndShopTree() {
        Session.logIn(Backend.OWNER);
        OrderHistoryActivity history = HistoryScreen.open(driver);
        OrderFragmentFinishBinding finish = history.getPageOrderFinish().viewBinder();
        history.viewBinder().tabLayout.getTabAt(1).select();
        // The owner's settled list holds two orders, and one of them carries the remark used
        // below.
        Backend.await(() -> count(finish.recyclerView) == 2);
        click(row(finish.recyclerView, "老客户优惠"));
        // follow returns the activity that the row tap started.
        OrderDetailsActivity details = (OrderDetailsActivity) driver.follow();
        OrderActivityDetailsBinding b = details.viewBinder();

        // three shops, each with one goods and one SKU
        Backend.await(() -> count(b.recyclerView) == 9);
        // Each pair is a label and the text its row must contain. The figures are consistent:
        // ¥216.00 taken − ¥26.00 returned = ¥190.00 payable, and ¥190.00 − ¥5.00 shop discount =
        // ¥185.00 paid.
        String[][] info = {{"操作员", "张三"}, {"拿货", "2款 3件 ¥216.00"}, {"退货", "1款 1件 ¥26.00"},
                {"应付金额", "¥190.00"}, {"档口优惠", "¥5.00"}, {"实付金额", "¥185.00(微信)"}, {"备注", "老客户优惠"}};
        for (String[] line : info) {
            assertTrue(line[0], AppDriver.texts(row(b.recyclerInfoView, line[0])).contains(line[1]));
        }
        View shop = row(b.recyclerView, "美美服饰");
        assertTrue(AppDriver.texts(shop).contains("拿：1款 2件 ¥96.00"));
        assertTrue(AppDriver.texts(row(b.recyclerView, "均码")).contains("¥96.00"));

        // the shop row folds its goods away and back
        click(shop);
        assertEquals(7, count(b.recyclerView));
        click(row(b.recyclerView, "美美服饰"));
        assertEquals(9, count(b.recyclerView));

        // the tabs: returns only, takes only, all
        click(b.rbTab03);
        assertEquals(3, count(b.recyclerView));
        row(b.recyclerView, "潮流前线");
        // rbTab02 keeps only takes: two shops, so 6 rows. rbTab01 brings all 9 back.
        click(b.rbTab02);
        assertEquals(6, count(b.recyclerView));
        click(b.rbTab01);
        assertEquals(9, count(b.recyclerView));

        // call the stall, look at a goods picture
        click(row(b.recyclerView, "美美服饰").findViewById(R.id.iv_make_call));
        // nextStarted yields the intent that the phone icon started. It is a dial action with the
        // stall's number as a tel: URI.
        Intent call = AppDriver.nextStarted();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:13900000001", call.getDataString());
        click(row(b.recyclerView, "货号:A1002").findViewById(R.id.tv_look_picture));
        // The picture button shows a PictureDialog, which is the latest dialog Robolectric
        // recorded.
        Dialog picture = ShadowDialog.getLatestDialog();
        assertTrue(picture instanceof PictureDialog && picture.isShowing());
    }
}
