/*
 * Stand-in for the printer SDK (net.posprinter), which no registry serves: how a connection reports
 * its state. code is one of POSConnect's CONNECT_SUCCESS (1), CONNECT_FAIL (2), SEND_FAIL (3),
 * CONNECT_INTERRUPT (4); msg says it in words. Always called on the main thread.
 */
package net.posprinter;

public interface IConnectListener {

    void onStatus(int code, String msg);
}
