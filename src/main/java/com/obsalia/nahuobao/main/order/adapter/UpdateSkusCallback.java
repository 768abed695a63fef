/*
 * Notified by UpdateSkusAdapter whenever a row's quantity changes, whether typed or stepped down.
 */
package com.obsalia.nahuobao.main.order.adapter;

/**
 * @Description 更改数量回调
 */
public interface UpdateSkusCallback {

    void onReduceNum();

}
