/*
 * Covers the device screen opened from the Work tab's tile. Nearby devices arrive as ACTION_FOUND
 * broadcasts built with Robolectric's Bluetooth shadows, and a tap connects a printer through
 * POSConnect or a scanner through the Bluetooth scanner API. Outcomes are read from the screen's
 * two lists, the Room device table, and the MMKV key for the last connected printer. Each test
 * begins with the device table emptied and printed labels cleared. The static helpers here are
 * shared with DeviceTemplateJobsTest.
 */
package com.obsalia.nahuobao.component.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.feasycom.controler.FscBleCentralApiImp;
import com.obsalia.nahuobao.AppDriver;
import com.obsalia.nahuobao.Backend;
import com.obsalia.nahuobao.R;
import com.obsalia.nahuobao.Session;
import com.obsalia.nahuobao.basic.utils.AppHelper;
import com.obsalia.repolocalapi.AppDatabase;
import com.obsalia.repolocalapi.entity.DeviceEntity;
import com.tencent.mmkv.MMKV;

import net.posprinter.POSConnect;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/**
 * The printing devices, from the Work tab's 打印管理 tile: discovery through the Bluetooth adapter, connecting a
 * printer or a scanner, a printer that doesn't answer.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceJobsTest {
    private StubServer server;
    private final AppDriver driver = new AppDriver();

    @Before
    public void setUp() {
        server = Backend.start();
        // Clearing printed labels keeps labels from an earlier test out of later assertions.
        POSConnect.clearPrintedLabels();
        // the database outlives a test (a singleton): start each from a fresh install
        AppDatabase.Companion.getInstance(AppDriver.app()).deviceDao().deleteAll();
    }

    @After
    public void tearDown() {
        driver.close();
        server.stop();
    }

    /** Logs in, opens Main and taps the Work tab's 打印管理 tile, with the Bluetooth permissions granted. */
    public static DeviceActivity openDevices(AppDriver driver) {
        return tapPrintTile(driver, openMain(driver));
    }

    static Activity openMain(AppDriver driver) {
        // Location and Bluetooth scan, connect and advertise are granted before launch, so the
        // device screen can start discovery without asking.
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE);
        Session.logIn(Backend.OWNER);
        driver.launch();
        AppDriver.idle(500);
        return driver.follow();
    }

    static DeviceActivity tapPrintTile(AppDriver driver, Activity main) {
        RecyclerView tiles = main.findViewById(R.id.rv_work);
        // Tiles bind later, so the wait goes on until the tile's row is attached.
        Backend.await(() -> row(tiles, "打印管理") != null);
        row(tiles, "打印管理").performClick();
        driver.follow();
        // Discovery running is taken as the sign that the screen is ready for found broadcasts.
        Backend.await(() -> adapter().isDiscovering());
        // follow has made the device screen current, so driver.current is returned.
        return (DeviceActivity) driver.current;
    }

    /** The list's row showing this text, or null. */
    public static View row(RecyclerView list, String text) {
        // A short idle lets pending layout attach rows; only attached children are searched, so a
        // row that is not laid out reads as null.
        AppDriver.idle(20);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppDriver.texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        return null;
    }

    /** The first visible TextView with exactly this text. */
    public static View view(View root, String text) {
        // Depth-first in child order, and the first TextView whose text equals the given one wins.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = view(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static BluetoothAdapter adapter() {
        return ((BluetoothManager) AppDriver.app().getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
    }

    /** What the system broadcasts when discovery finds a device. */
    public static void found(String name, String mac) {
        // The shadow creates a device for the address; a null name is set as given, as with the
        // fifth device in the first test.
        BluetoothDevice device = ShadowBluetoothDevice.newInstance(mac);
        shadowOf(device).setName(name);
        AppDriver.app().sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
        // Running the main looper delivers the broadcast to the screen's receiver.
        AppDriver.idle(0);
    }

    /** Taps the device in the list and waits until the saved devices show it connected. */
    public static void connect(DeviceActivity devices, RecyclerView list, String mac) {
        row(list, mac).performClick();
        // Two seconds let the connection attempt run before the saved list is polled.
        AppDriver.idle(2000);
        Backend.await(() -> {
            // The saved-devices list (recycler_view) is a different list from the discovered one
            // passed in.
            View saved = row(devices.findViewById(R.id.recycler_view), mac);
            return saved != null && AppDriver.texts(saved).contains("已连接");
        });
    }

    /** The device saved in Room under this address, or null. */
    private static DeviceEntity saved(String mac) {
        // Walks every saved device; null when none has this address.
        for (DeviceEntity d : AppDatabase.Companion.getInstance(AppDriver.app()).deviceDao().getDevices()) {
            if (mac.equals(d.getMacAddress())) return d;
        }
        return null;
    }

    @Test
    public void discoversAndConnectsPrinter() {
        Activity main = openMain(driver);
        DeviceActivity devices = tapPrintTile(driver, main);
        RecyclerView others = devices.findViewById(R.id.other_recycler);
        found("XP-365B", "00:11:22:33:44:01");
        found("Printer-T1", "00:11:22:33:44:02");
        found("FSC-BT806", "00:11:22:33:44:03");
        found("Headset", "00:11:22:33:44:04");
        found(null, "00:11:22:33:44:05");
        found("XP-365B", "00:11:22:33:44:01");
        List<String> listed = new ArrayList<>();
        for (DeviceEntity d : devices.getMOtherAdapter().getData()) listed.add(d.getDeviceName() + " " + d.getMacAddress());
        // Of six broadcasts, three are listed in arrival order; the headset, the unnamed device
        // and the repeated address are left out.
        assertEquals("[XP-365B 00:11:22:33:44:01, Printer-T1 00:11:22:33:44:02, FSC-BT806 00:11:22:33:44:03]", listed.toString());

        connect(devices, others, "00:11:22:33:44:01");
        assertEquals("连接成功", ShadowToast.getTextOfLatestToast());
        // A connected printer leaves the discovered list once it is saved.
        assertFalse(AppDriver.texts(others).contains("XP-365B"));
        // Device type 0 marks a printer; the scanner test expects 1.
        assertEquals(0, saved("00:11:22:33:44:01").getDeviceType());
        // The connected printer is remembered under last_connect_device.
        assertEquals("00:11:22:33:44:01", MMKV.defaultMMKV().decodeParcelable("last_connect_device", DeviceEntity.class).getMacAddress());

        // 刷新 scans again once discovery has ended
        adapter().cancelDiscovery();
        view(devices.getWindow().getDecorView(), "刷新").performClick();
        Backend.await(() -> adapter().isDiscovering());
        found("XP-420B", "00:11:22:33:44:06");
        // Index 3 because the three earlier devices stay listed and the new one is appended.
        assertEquals("XP-420B", devices.getMOtherAdapter().getItem(3).getDeviceName());

        // back and in again: the saved printer, connected
        ((ViewGroup) devices.findViewById(R.id.title_bar)).getChildAt(0).performClick();
        assertTrue(devices.isFinishing());
        DeviceActivity again = tapPrintTile(driver, main);
        RecyclerView mine = again.findViewById(R.id.recycler_view);
        Backend.await(() -> row(mine, "XP-365B") != null);
        // Coming back shows the one saved printer as connected.
        assertEquals(" | XP-365B | 00:11:22:33:44:01 | 已连接", AppDriver.texts(mine));
    }

    @Test
    public void connectsScanner() {
        DeviceActivity devices = openDevices(driver);
        found("FSC-BT806", "00:11:22:33:44:13");
        connect(devices, devices.findViewById(R.id.other_recycler), "00:11:22:33:44:13");
        // A connected scanner's address is stored in AppHelper.deviceAddress, and codes can then
        // be fed through it.
        assertEquals("00:11:22:33:44:13", AppHelper.deviceAddress);
        assertTrue(FscBleCentralApiImp.feed("6901234567892"));
        assertEquals(1, saved("00:11:22:33:44:13").getDeviceType());
        // Connecting a scanner leaves the last-printer key unset.
        assertNull(MMKV.defaultMMKV().decodeParcelable("last_connect_device", DeviceEntity.class));
    }

    @Test
    public void savedPrinterThatIsOffFailsToConnect() {
        // saved as a connection leaves it: marked connected
        DeviceEntity saved = new DeviceEntity("XP-420B", "00:11:22:33:44:20");
        saved.setConnect(true);
        AppDatabase.Companion.getInstance(AppDriver.app()).deviceDao().addDevice(saved);
        // Turning the printer back on in finally keeps a failed assertion from leaving this
        // address off for later tests.
        POSConnect.setPrinterOn("00:11:22:33:44:20", false);
        try {
            DeviceActivity devices = openDevices(driver);
            RecyclerView mine = devices.findViewById(R.id.recycler_view);
            Backend.await(() -> row(mine, "00:11:22:33:44:20") != null);
            // Saved as connected but shown as 可连接 because no live connection exists yet.
            assertTrue(AppDriver.texts(mine), AppDriver.texts(row(mine, "00:11:22:33:44:20")).contains("可连接"));
            row(mine, "00:11:22:33:44:20").performClick();
            // Right after the tap, before the attempt has failed, the row shows it is connecting.
            assertTrue(AppDriver.texts(mine).contains("正在连接中..."));
            Backend.await(() -> AppDriver.texts(row(mine, "00:11:22:33:44:20")).contains("连接失败"));
            assertEquals("连接失败,请检查设备是否开启", ShadowToast.getTextOfLatestToast());
            // A failed connect leaves no last-printer record.
            assertNull(MMKV.defaultMMKV().decodeParcelable("last_connect_device", DeviceEntity.class));
        } finally {
            POSConnect.setPrinterOn("00:11:22:33:44:20", true);
        }
    }
}
