package com.obsalia.repobean.bean.order;

import java.io.Serializable;

public class OrderTakeBean implements Serializable {

    /**
     * Counts are ints while amounts are Strings, which OrderDetailsBean.price(String) can format.
     */
    public int take_goods;//拿货品项
    public int take_num;//拿货件数
    public int return_goods;//退货品项
    public int return_num;//退货件数
    public String amount;//应付金额
    public String discount_amount;//优惠金额
    public String take_amount;//拿货金额
    public String return_amount;//退货金额
}
