/*
 * Stand-in for the Feasycom BLE SDK (com.feasycom.controler), which no registry serves: the
 * Bluetooth LE link to the barcode scanner (a Feasycom serial module, named "FSC-...").
 *
 * connect(address) opens a GATT client to the device at that address through the phone's
 * BluetoothAdapter and reports blePeripheralConnected as soon as it is open; disconnect() closes it
 * and reports blePeripheralDisonnected.
 *
 * HOW A RUN FEEDS CODES: once the app is connected to a scanner, call
 *     FscBleCentralApiImp.feed("6901234567892");
 * which hands the code to the current callbacks' packetReceived as the scanner would send it: the
 * code's bytes (UTF-8) followed by CR LF, as one notification of the serial characteristic. It
 * returns false (and delivers nothing) when no scanner is connected or no callbacks are set.
 */
package com.feasycom.controler;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

public class FscBleCentralApiImp implements FscBleCentralApi {

    private static final String TAG = "FscBleCentralApi";
    /** The serial service of the module and its notifying characteristic. */
    private static final UUID SERVICE_UUID = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
    private static final UUID NOTIFY_UUID = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb");

    private static FscBleCentralApiImp instance;

    private final Context context;
    private BluetoothAdapter adapter;
    private volatile FscBleCentralCallbacksImp callbacks;
    private BluetoothGatt gatt;
    private BluetoothDevice device;
    private BluetoothGattCharacteristic characteristic;

    private FscBleCentralApiImp(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized FscBleCentralApiImp getInstance(Context context) {
        if (instance == null) {
            instance = new FscBleCentralApiImp(context);
        }
        return instance;
    }

    /** The way a run feeds a scanned code (see the top of this file). */
    public static boolean feed(String code) {
        FscBleCentralApiImp api = instance;
        if (api == null) return false;
        FscBleCentralCallbacksImp target;
        BluetoothGatt gatt;
        BluetoothDevice device;
        BluetoothGattCharacteristic characteristic;
        synchronized (api) {
            if (api.gatt == null || api.callbacks == null) return false;
            target = api.callbacks;
            gatt = api.gatt;
            device = api.device;
            characteristic = api.characteristic;
        }
        byte[] value = (code + "\r\n").getBytes(StandardCharsets.UTF_8);
        characteristic.setValue(value);
        StringBuilder hex = new StringBuilder();
        for (byte b : value) hex.append(String.format("%02X", b));
        String time = new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(new Date());
        target.packetReceived(gatt, device, characteristic.getService(), characteristic,
                new String(value, StandardCharsets.UTF_8), hex.toString(), value, time);
        return true;
    }

    @Override
    public boolean initialize() {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        adapter = manager != null ? manager.getAdapter() : null;
        if (adapter == null) adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null;
    }

    @Override
    public synchronized boolean isConnected() {
        return gatt != null;
    }

    @Override
    public boolean connect(String address) {
        if (adapter == null && !initialize()) return false;
        if (address == null || !BluetoothAdapter.checkBluetoothAddress(address)) return false;
        BluetoothGatt opened;
        BluetoothDevice remote = adapter.getRemoteDevice(address);
        synchronized (this) {
            if (gatt != null) return remote.getAddress().equals(device.getAddress());
            opened = remote.connectGatt(context, false, new BluetoothGattCallback() {
            });
            if (opened == null) return false;
            gatt = opened;
            device = remote;
            BluetoothGattService service = new BluetoothGattService(SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY);
            characteristic = new BluetoothGattCharacteristic(NOTIFY_UUID,
                    BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
            service.addCharacteristic(characteristic);
        }
        Log.i(TAG, "connected to " + address);
        FscBleCentralCallbacksImp target = callbacks;
        if (target != null) target.blePeripheralConnected(opened, remote);
        return true;
    }

    @Override
    public void disconnect() {
        BluetoothGatt closed;
        BluetoothDevice closedDevice;
        synchronized (this) {
            if (gatt == null) return;
            closed = gatt;
            closedDevice = device;
            gatt = null;
        }
        closed.disconnect();
        closed.close();
        Log.i(TAG, "disconnected from " + closedDevice.getAddress());
        FscBleCentralCallbacksImp target = callbacks;
        if (target != null) target.blePeripheralDisonnected(closed, closedDevice);
    }

    @Override
    public void setCallbacks(FscBleCentralCallbacksImp callbacks) {
        this.callbacks = callbacks;
    }
}
