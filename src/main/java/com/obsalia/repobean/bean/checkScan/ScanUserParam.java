/*
 * Describes one customer's scan group, with item, color, size, shop, warehouse and order type
 * details, plus a list of ScanOrderParam entries. Values are filled through setters. setOrder
 * appends rather than replaces and creates the list on first use, so getOrder returns null until
 * setOrder has been called at least once.
 */
package com.obsalia.repobean.bean.checkScan;

import java.util.ArrayList;
import java.util.List;

public class ScanUserParam {
    public int customer_id;
    public String customer_name;
    public String customer_total_origin_num;
    public String item_no;
    public String color;
    public String size;
    public String shop_code;
    public String order_type_str;
    public String order_warehouse;
    public int order_type_num;
    public int order_total_num;
    public List<ScanOrderParam> order;

    public void setCustomer_id(int customer_id) {
        this.customer_id = customer_id;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public void setCustomer_total_origin_num(String customer_total_origin_num) {
        this.customer_total_origin_num = customer_total_origin_num;
    }

    public void setItem_no(String item_no) {
        this.item_no = item_no;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setShop_code(String shop_code) {
        this.shop_code = shop_code;
    }

    public void setOrder_type_str(String order_type_str) {
        this.order_type_str = order_type_str;
    }

    public void setOrder_type_num(int order_type_num) {
        this.order_type_num = order_type_num;
    }

    public void setOrder_total_num(int order_total_num) {
        this.order_total_num = order_total_num;
    }

    /**
     * Each call adds one more entry, so passing the same object twice stores it twice.
     */
    public void setOrder(ScanOrderParam param) {
        if (order == null) {
            order = new ArrayList<>();
        }
        this.order.add(param);
    }

    /**
     * Returns the stored list itself, so a caller's changes to it show up here.
     */
    public List<ScanOrderParam> getOrder() {
        return order;
    }

    public void setOrder_warehouse(String order_warehouse) {
        this.order_warehouse = order_warehouse;
    }
}
