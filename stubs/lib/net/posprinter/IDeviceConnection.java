/*
 * Stand-in for the printer SDK (net.posprinter), which no registry serves: a connection to one
 * printer, made by POSConnect.createDevice. POSConnect says how a run reads back what was printed.
 */
package net.posprinter;

public interface IDeviceConnection {

    /** Connects to the printer at info (a Bluetooth MAC address); the result goes to listener. */
    void connect(String info, IConnectListener listener);

    /** Ends the connection; a connected one reports CONNECT_INTERRUPT. */
    void close();

    boolean isConnect();

    /** Sends bytes to the printer; without a connection it reports SEND_FAIL. */
    void sendData(byte[] data);
}
