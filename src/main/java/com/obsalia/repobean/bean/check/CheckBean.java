/*
 * A serializable check order with its customer and counts; setOrder_type is its only method and
 * lets callers change order_type after creation.
 */
package com.obsalia.repobean.bean.check;

import com.obsalia.repobean.bean.customer.CustomerBean;

import java.io.Serializable;

/**
 * 点验订单详情
 */
public class CheckBean implements Serializable {

    public int order_type;
    public CustomerBean customer;
    public int num;
    public int origin_num;
    public int customer_id;

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }
}
