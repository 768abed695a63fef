/*
 * Stand-in for the Feasycom BLE SDK (com.feasycom.controler), which no registry serves: the
 * Bluetooth LE link to the barcode scanner. FscBleCentralApiImp says how a run feeds codes.
 */
package com.feasycom.controler;

public interface FscBleCentralApi {

    /** Takes the phone's Bluetooth adapter: false when the device has none. */
    boolean initialize();

    boolean isConnected();

    /** Opens the link to the scanner at this MAC address; false when it can't be opened. */
    boolean connect(String address);

    void disconnect();

    /** Where link events and scanned codes go; null stops them. */
    void setCallbacks(FscBleCentralCallbacksImp callbacks);
}
