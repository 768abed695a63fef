/*
 * Stand-in for the printer SDK (net.posprinter), which no registry serves: the Bluetooth label
 * printer (TSPL). No printer is attached here: the stand-in plays the printer's side too.
 *
 * createDevice(DEVICE_TYPE_BLUETOOTH) gives a connection whose connect(address, listener) reports
 * CONNECT_SUCCESS when init(context) has found the phone's Bluetooth adapter and the address is a
 * valid MAC (BluetoothAdapter.checkBluetoothAddress: any printer in reach answers), else
 * CONNECT_FAIL. Results are posted to the main thread (under Robolectric: idle the main looper).
 * A run switches a printer off with POSConnect.setPrinterOn(address, false): connecting to it then
 * fails, as to a printer that is off or out of reach, until setPrinterOn(address, true).
 *
 * HOW A RUN READS BACK THE LABELS: every byte sent to a connected printer is kept as the printer
 * received it and cut into labels, each label ending with its PRINT command line.
 *     POSConnect.getPrintedLabels()      TSPL text of each label, in order (decoded as GB18030,
 *                                        which reads the GB2312 that the printer takes)
 *     POSConnect.getPrintedLabelBytes()  the same labels as the bytes received
 *     POSConnect.clearPrintedLabels()    forgets them
 */
package net.posprinter;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class POSConnect {

    public static final int DEVICE_TYPE_BLUETOOTH = 2;

    public static final int CONNECT_SUCCESS = 1;
    public static final int CONNECT_FAIL = 2;
    public static final int SEND_FAIL = 3;
    public static final int CONNECT_INTERRUPT = 4;

    /** The charset of the printer's Chinese fonts (GB18030 reads GB2312 unchanged). */
    static final Charset PRINTER_CHARSET = Charset.forName("GB18030");

    private static BluetoothAdapter adapter;
    private static final List<byte[]> labels = new ArrayList<>();
    private static final Set<String> switchedOff = new HashSet<>();

    private POSConnect() {
    }

    public static void init(Context context) {
        BluetoothManager manager = (BluetoothManager) context.getApplicationContext().getSystemService(Context.BLUETOOTH_SERVICE);
        adapter = manager != null ? manager.getAdapter() : BluetoothAdapter.getDefaultAdapter();
    }

    public static IDeviceConnection createDevice(int deviceType) {
        if (deviceType != DEVICE_TYPE_BLUETOOTH) {
            throw new IllegalArgumentException("Only Bluetooth printers are supported, not type " + deviceType);
        }
        return new BluetoothPrinterConnection();
    }

    static boolean reachable(String address) {
        synchronized (switchedOff) {
            if (switchedOff.contains(address)) return false;
        }
        return adapter != null && address != null && BluetoothAdapter.checkBluetoothAddress(address);
    }

    public static void setPrinterOn(String address, boolean on) {
        synchronized (switchedOff) {
            if (on) switchedOff.remove(address); else switchedOff.add(address);
        }
    }

    static void labelPrinted(byte[] label) {
        synchronized (labels) {
            labels.add(label);
        }
    }

    public static List<String> getPrintedLabels() {
        List<String> texts = new ArrayList<>();
        for (byte[] label : getPrintedLabelBytes()) texts.add(new String(label, PRINTER_CHARSET));
        return texts;
    }

    public static List<byte[]> getPrintedLabelBytes() {
        synchronized (labels) {
            return new ArrayList<>(labels);
        }
    }

    public static void clearPrintedLabels() {
        synchronized (labels) {
            labels.clear();
        }
    }
}
