/*
 * Stand-in for the Feasycom BLE SDK (com.feasycom.controler), which no registry serves: the events
 * of the scanner link, each doing nothing until overridden.
 */
package com.feasycom.controler;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

public class FscBleCentralCallbacksImp {

    public void blePeripheralConnected(BluetoothGatt gatt, BluetoothDevice device) {
    }

    public void blePeripheralDisonnected(BluetoothGatt gatt, BluetoothDevice device) {
    }

    /**
     * A notification from the scanner: strValue is the packet as text (one scanned code with the
     * scanner's CR LF suffix), hexString the same bytes in hex, rawValue the bytes, timeString the
     * time of arrival (HH:mm:ss.SSS).
     */
    public void packetReceived(BluetoothGatt gatt, BluetoothDevice device, BluetoothGattService service,
                               BluetoothGattCharacteristic characteristic, String strValue, String hexString,
                               byte[] rawValue, String timeString) {
    }
}
