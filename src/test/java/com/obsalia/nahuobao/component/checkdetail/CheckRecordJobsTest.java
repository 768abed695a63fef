/*
 * Submits one all-customer check of three codes through CheckJobsTest's helpers, then reads it on
 * the records screen. The screen shows the check time as the parent row, with customers and their
 * orders under it. Tapping the time row folds away the order lines and a second tap brings them
 * back. The name field filters by customer. The stub server starts fresh in each test, so the
 * records hold only this check.
 */
package com.obsalia.nahuobao.component.checkdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.obsalia.nahuobao.AppDriver;
import com.obsalia.nahuobao.Backend;
import com.obsalia.nahuobao.R;
import com.obsalia.nahuobao.component.check.CheckJobsTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/** The check records (核对记录 on the check list): time, then customer, then orders. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class CheckRecordJobsTest {
    private StubServer server;
    private final AppDriver driver = new AppDriver();

    @Before
    public void setUp() {
        server = Backend.start();
        // Only the camera is granted, so the scans go through the camera rather than a Bluetooth
        // scanner.
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() {
        driver.close();
        server.stop();
    }

    @Test
    public void submittedCheckShowsByTimeCustomerAndOrder() throws Exception {
        Activity list = CheckJobsTest.openList(driver);
        CheckJobsTest.click(list.getWindow().getDecorView(), "全部客户扫码核对");
        Intent started = AppDriver.nextStarted();
        Activity scan = driver.start(started);
        CheckJobsTest.scan(scan, "6901000000110");
        CheckJobsTest.scan(scan, "6901000000127");
        CheckJobsTest.scan(scan, "6901000000134");
        CheckJobsTest.submit(driver, list, scan, started);

        CheckJobsTest.click(list.getWindow().getDecorView(), "核对记录");
        Activity records = driver.follow();
        RecyclerView rows = records.findViewById(R.id.recycler_view);
        // A single top-level row, the check time; its customers and orders are read as texts
        // within it.
        Backend.await(() -> rows.getAdapter().getItemCount() == 1);
        AppDriver.idle(100);
        String shown = AppDriver.texts(rows);
        // The time varies, so only the prefix and everything after it are compared; the 3 pieces
        // split 1 and 2 between the two customers.
        assertTrue(shown, shown.startsWith(" | 核对时间：") && shown.endsWith(" | 客户：陈老板 | 拿货核对： 1款 1件 | 订单号1：DD2024040006 | 1款 1件"
                + " | 客户：王小姐 | 拿货核对： 2款 2件 | 订单号1：DD2024040005 | 2款 2件"));

        // The time text lies between the leading ' | ' (3 characters) and the first customer;
        // tapping it hides the order lines and keeps the customer lines.
        CheckJobsTest.click(rows, shown.substring(3, shown.indexOf(" | 客户")));
        assertEquals(shown.substring(0, shown.indexOf(" | 客户")) + " | 客户：陈老板 | 拿货核对： 1款 1件 | 客户：王小姐 | 拿货核对： 2款 2件",
                AppDriver.texts(rows));
        CheckJobsTest.click(rows, shown.substring(3, shown.indexOf(" | 客户")));
        assertEquals(shown, AppDriver.texts(rows));

        ((EditText) records.findViewById(R.id.et_name_input)).setText("赵");
        // A name that matches no customer empties the list, and a matching one brings the record
        // back.
        Backend.await(() -> rows.getAdapter().getItemCount() == 0);
        ((EditText) records.findViewById(R.id.et_name_input)).setText("王");
        Backend.await(() -> rows.getAdapter().getItemCount() == 1);
    }
}
