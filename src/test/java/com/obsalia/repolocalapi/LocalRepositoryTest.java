/*
 * Saves devices through LocalRepository, lists them back and deletes them all, and checks that a
 * DeviceEntity passed through a Parcel keeps its flags and type once stored. Each repository call
 * answers through a callback that sets a flag. The local await idles the Robolectric main looper
 * until that flag is set, so callbacks posted to the main thread get delivered.
 */
package com.obsalia.repolocalapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Parcel;

import com.obsalia.repobase.rx.response.ResponseFlowable;
import com.obsalia.repobase.rx.response.ResponseNoDataFlowable;
import com.obsalia.repobase.rx.response.ResponseThrowable;
import com.obsalia.repolocalapi.entity.DeviceEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/** The saved device list, as DeviceMulPresenter keeps it: add, list, delete all, through AppDatabase. */
@RunWith(RobolectricTestRunner.class)
public class LocalRepositoryTest {

    /**
     * Waits up to 10 seconds. Each pass idles the paused main looper so posted callbacks run, then
     * yields to worker threads. The test fails with "no answer" if the flag is never set.
     */
    private static void await(AtomicBoolean done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.get() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        assertTrue("no answer", done.get());
    }

    /**
     * Any error fails the test at once. The loading-dialog hooks do nothing here.
     */
    private static ResponseNoDataFlowable noData(AtomicBoolean done) {
        return new ResponseNoDataFlowable() {
            @Override public void onSuccess() { done.set(true); }
            @Override public void onError(ResponseThrowable throwable) { throw new AssertionError(throwable); }
            @Override public void showLoadingDialog() { }
            @Override public void dismissProgressDialog() { }
        };
    }

    /**
     * Turns the asynchronous list call into a plain return value by filling the list and then
     * waiting on the flag.
     */
    private static List<DeviceEntity> devices(LocalRepository repository) {
        List<DeviceEntity> result = new ArrayList<>();
        AtomicBoolean done = new AtomicBoolean();
        repository.getDevices(new ResponseFlowable<List<DeviceEntity>>() {
            @Override public void onSuccess(List<DeviceEntity> data) { result.addAll(data); done.set(true); }
            @Override public void onError(ResponseThrowable throwable) { throw new AssertionError(throwable); }
        });
        await(done);
        return result;
    }

    @Test
    public void addListAndDeleteAll() {
        LocalRepository repository = new LocalRepository();
        AtomicBoolean added = new AtomicBoolean();
        DeviceEntity printer = new DeviceEntity("XP-P323B", "00:11:22:33:44:55");
        // Set before saving, so the later isConnect check shows the flag is stored.
        printer.setConnect(true);
        repository.addDevice(printer, noData(added));
        await(added);
        AtomicBoolean second = new AtomicBoolean();
        repository.addDevice(new DeviceEntity("FSC-BT", "66:77:88:99:AA:BB"), noData(second));
        await(second);

        List<DeviceEntity> saved = devices(repository);
        assertEquals(2, saved.size());
        // The device added first comes back at index 0.
        assertEquals("XP-P323B", saved.get(0).getDeviceName());
        assertEquals("00:11:22:33:44:55", saved.get(0).getMacAddress());
        assertTrue(saved.get(0).isConnect());

        AtomicBoolean deleted = new AtomicBoolean();
        repository.deleteAll(noData(deleted));
        await(deleted);
        // After deleteAll, listing returns an empty list.
        assertEquals(0, devices(repository).size());
    }

    @Test
    public void aDevicePassedThroughAParcelKeepsItsTypeAndLink() {
        DeviceEntity scanner = new DeviceEntity("FSC-BT", "66:77:88:99:AA:BB");
        scanner.setDeviceType(1);
        scanner.setConnect(true);
        Parcel parcel = Parcel.obtain();
        scanner.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        DeviceEntity passed = DeviceEntity.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // The connect flag survives writeToParcel and CREATOR.
        assertTrue(passed.isConnect());

        LocalRepository repository = new LocalRepository();
        AtomicBoolean added = new AtomicBoolean();
        repository.addDevice(passed, noData(added));
        await(added);
        // The device type 1, set before the parcel, is still there after storing and reading back.
        assertEquals(1, devices(repository).get(0).getDeviceType());

        AtomicBoolean deleted = new AtomicBoolean();
        repository.deleteAll(noData(deleted));
        await(deleted);
    }
}
