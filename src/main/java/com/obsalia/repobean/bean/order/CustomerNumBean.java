/*
 * Holds a stall name with its pick-up count; num is a primitive int, so it reads 0 until set.
 */
package com.obsalia.repobean.bean.order;

import java.io.Serializable;

/**
 * 档口提货数量
 */
public class CustomerNumBean implements Serializable {

    public String customer_name;//档口名称
    public int num;//提货数量

    @Override
    public String toString() {
        return "CustomerBean{" +
                ", customer_name='" + customer_name + '\'' +
                ", num=" + num +
                '}';
    }
}
