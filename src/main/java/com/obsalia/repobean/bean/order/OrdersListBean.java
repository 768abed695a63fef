/*
 * A page of stall rows for a pick-up list, with totals for taken and returned items: counts,
 * losses, original counts and amounts. OrderDetailsBean reuses these totals in orderInfo.
 */
package com.obsalia.repobean.bean.order;

import com.obsalia.repobean.bean.PageBean;

import java.util.List;

/**
 * 拿货单
 */
public class OrdersListBean extends PageBean {


    public int take_loss_num;
    public int take_num;
    public int take_goods;//拿货品项
    public int take_origin_num;//拿货原件数
    public int return_loss_num;
    public int return_num;
    public int return_goods;//退货品项
    public int return_origin_num;//退货原件数
    public int take_amount;//拿货金额
    public int return_amount;//退货金额
    public List<ShopBean> data;

    @Override
    public String
    toString() {
        // Prints every field except take_amount and return_amount; data prints through each
        // ShopBean's toString.
        return "OrdersListBean{" +
                "take_loss_num=" + take_loss_num +
                ", take_num=" + take_num +
                ", take_goods=" + take_goods +
                ", take_origin_num=" + take_origin_num +
                ", return_loss_num=" + return_loss_num +
                ", return_num=" + return_num +
                ", return_goods=" + return_goods +
                ", return_origin_num=" + return_origin_num +
                ", data=" + data +
                '}';
    }
}
