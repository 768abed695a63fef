/*
 * Printer connection and send callbacks. Each has an empty default, so implementers override only
 * the ones they need.
 */
package com.obsalia.nahuobao.printer

interface PrinterStateListener {

    fun onConnectSuccess(btAddress: String, isConnect: Boolean) {}

    fun onConnectFail(btAddress: String, isConnect: Boolean) {}

    fun onDisConnect(btAddress: String) {}

    fun onSendSuccess() {}

    fun onSendFault(){}
}
