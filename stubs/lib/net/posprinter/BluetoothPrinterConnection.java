/*
 * Stand-in for the printer SDK (net.posprinter), which no registry serves: the Bluetooth connection
 * to a label printer, with the printer's end of it. Bytes received are gathered until a PRINT
 * command line ends a label, which then goes to POSConnect's list (see POSConnect).
 */
package net.posprinter;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;

class BluetoothPrinterConnection implements IDeviceConnection {

    private static final byte[] PRINT = "PRINT".getBytes();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ByteArrayOutputStream pending = new ByteArrayOutputStream();
    private IConnectListener listener;
    private boolean connected;

    @Override
    public void connect(String info, IConnectListener listener) {
        boolean ok = POSConnect.reachable(info);
        synchronized (this) {
            this.listener = listener;
            connected = ok;
        }
        report(ok ? POSConnect.CONNECT_SUCCESS : POSConnect.CONNECT_FAIL, ok ? "connected " + info : "can't connect " + info);
    }

    @Override
    public void close() {
        synchronized (this) {
            if (!connected) return;
            connected = false;
            pending.reset();
        }
        report(POSConnect.CONNECT_INTERRUPT, "disconnected");
    }

    @Override
    public synchronized boolean isConnect() {
        return connected;
    }

    @Override
    public void sendData(byte[] data) {
        synchronized (this) {
            if (connected) {
                pending.write(data, 0, data.length);
                cutLabels();
                return;
            }
        }
        report(POSConnect.SEND_FAIL, "not connected");
    }

    /** Moves every finished label (up to the end of a PRINT line) out of pending. */
    private void cutLabels() {
        byte[] bytes = pending.toByteArray();
        int start = 0;
        for (int i = 0; i + PRINT.length <= bytes.length; i++) {
            if ((i == 0 || bytes[i - 1] == '\n') && startsWith(bytes, i)) {
                int end = i;
                while (end < bytes.length && bytes[end] != '\n') end++;
                if (end == bytes.length) break;
                byte[] label = new byte[end + 1 - start];
                System.arraycopy(bytes, start, label, 0, label.length);
                POSConnect.labelPrinted(label);
                start = end + 1;
                i = end;
            }
        }
        pending.reset();
        pending.write(bytes, start, bytes.length - start);
    }

    private static boolean startsWith(byte[] bytes, int at) {
        for (int k = 0; k < PRINT.length; k++) {
            if (bytes[at + k] != PRINT[k]) return false;
        }
        return true;
    }

    private void report(int code, String msg) {
        IConnectListener target;
        synchronized (this) {
            target = listener;
        }
        if (target != null) mainHandler.post(() -> target.onStatus(code, msg));
    }
}
