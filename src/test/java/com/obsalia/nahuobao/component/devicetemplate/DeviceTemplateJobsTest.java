/*
 * Opens the template screen from the device screen's 模板 action, using DeviceJobsTest's helpers for
 * discovery and connection. Checks cover the server's two templates, which one is marked in use, a
 * test print and choosing a template. Printing is observed through POSConnect's list of printed
 * label commands, which is cleared before each test. The chosen template is read from SPUtils'
 * template key. With the server stopped, a failed pull-to-refresh must still bring its indicator
 * back to rest.
 */
package com.obsalia.nahuobao.component.devicetemplate;

import static com.obsalia.nahuobao.component.device.DeviceJobsTest.connect;
import static com.obsalia.nahuobao.component.device.DeviceJobsTest.found;
import static com.obsalia.nahuobao.component.device.DeviceJobsTest.openDevices;
import static com.obsalia.nahuobao.component.device.DeviceJobsTest.row;
import static com.obsalia.nahuobao.component.device.DeviceJobsTest.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.dbvips.lib.tools.utils.SPUtils;
import com.obsalia.nahuobao.AppDriver;
import com.obsalia.nahuobao.Backend;
import com.obsalia.nahuobao.R;
import com.obsalia.nahuobao.component.device.DeviceActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import net.posprinter.POSConnect;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.StubServer;

/** The print templates, from 打印管理's 模板 action: the server's templates, the one in use, a test print, choosing one. */
@RunWith(RobolectricTestRunner.class)
public class DeviceTemplateJobsTest {
    private StubServer server;
    private final AppDriver driver = new AppDriver();

    @Before
    public void setUp() {
        server = Backend.start();
        POSConnect.clearPrintedLabels();
    }

    @After
    public void tearDown() {
        driver.close();
        server.stop();
    }

    private RecyclerView openTemplates(DeviceActivity devices) {
        view(devices.getWindow().getDecorView(), "模板").performClick();
        driver.follow();
        RecyclerView list = driver.current.findViewById(R.id.recycler_view);
        // Both template rows come from the server, so the wait lasts until each is attached.
        Backend.await(() -> row(list, "二维码") != null && row(list, "条形码") != null);
        return list;
    }

    @Test
    public void testPrintsAndChoosesTemplate() {
        DeviceActivity devices = openDevices(driver);
        found("XP-365B", "00:11:22:33:44:31");
        connect(devices, devices.findViewById(R.id.other_recycler), "00:11:22:33:44:31");
        RecyclerView list = openTemplates(devices);
        assertEquals(" | 二维码 | 打印测试 | 使用", AppDriver.texts(row(list, "二维码")));
        // At first the barcode template is the one in use.
        assertEquals(" | 条形码 | 打印测试 | 已使用", AppDriver.texts(row(list, "条形码")));

        // device_mould_02 is a row's test-print action.
        row(list, "二维码").findViewById(R.id.device_mould_02).performClick();
        List<String> labels = POSConnect.getPrintedLabels();
        assertEquals(1, labels.size());
        // The label is a set of printer commands: a QR command with the test content, a text line,
        // and PRINT 1,1 at the end.
        assertTrue(labels.get(0), labels.get(0).contains("QRCODE 5,6,M,5,A,0,\"9126004184363\"\n")
                && labels.get(0).contains("TEXT 120,3,\"TSS24.BF2\",0,2,2,\"张三\"\n") && labels.get(0).endsWith("PRINT 1,1\n"));

        // device_mould_03 chooses the row's template.
        row(list, "二维码").findViewById(R.id.device_mould_03).performClick();
        assertEquals("已设置二维码模板", ShadowToast.getTextOfLatestToast());
        // The template key holds 1 after choosing QR; the default 2 only applies when nothing is
        // stored.
        assertEquals(1, SPUtils.getInstance().getInt("template", 2));
        // Choosing closes the screen, and reopening it shows QR as the template in use.
        assertTrue(driver.current.isFinishing());
        list = openTemplates(devices);
        assertEquals(" | 二维码 | 打印测试 | 已使用", AppDriver.texts(row(list, "二维码")));
    }

    @Test
    public void testPrintWithoutPrinter() {
        // The printer is off before it is found, so the tap's connection attempt fails.
        POSConnect.setPrinterOn("00:11:22:33:44:32", false);
        try {
            DeviceActivity devices = openDevices(driver);
            RecyclerView others = devices.findViewById(R.id.other_recycler);
            found("XP-365B", "00:11:22:33:44:32");
            row(others, "00:11:22:33:44:32").performClick();
            AppDriver.idle(2000);
            Backend.await(() -> AppDriver.texts(row(others, "00:11:22:33:44:32")).contains("连接失败"));
            // A discovered device's failed connect toasts only 连接失败, without the longer hint that
            // the saved-device path shows.
            assertEquals("连接失败", ShadowToast.getTextOfLatestToast());
            RecyclerView list = openTemplates(devices);
            row(list, "条形码").findViewById(R.id.device_mould_02).performClick();
            // A test print with no connected printer is refused and nothing is printed.
            assertEquals("打印机未连接", ShadowToast.getTextOfLatestToast());
            assertTrue(POSConnect.getPrintedLabels().isEmpty());
        } finally {
            POSConnect.setPrinterOn("00:11:22:33:44:32", true);
        }
    }

    @Test
    public void failedRefreshStopsItsIndicator() {
        openTemplates(openDevices(driver));
        SmartRefreshLayout layout = ((DeviceTemplateActivity) driver.current).viewBinder().refreshLayout;
        // The server is stopped after the list has loaded, so the refresh that follows fails.
        server.stop();
        int toasts = ShadowToast.shownToastCount();
        // autoRefresh returns true when it has started the refresh.
        assertTrue(layout.autoRefresh());
        AppDriver.idle(500);
        Backend.await(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("连接失败", ShadowToast.getTextOfLatestToast());
        // After the failure toast, another second passes before the check that the state is None
        // and not stuck refreshing.
        AppDriver.idle(1000);
        assertEquals(RefreshState.None, layout.getState());
    }
}
