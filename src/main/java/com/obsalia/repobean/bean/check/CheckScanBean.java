/*
 * Scan-check data for one item, carried on top of the PageBean fields, with ids, counts and prices
 * as ints and nested ScanOrder and ScanShop objects. Neither nested class declares Serializable.
 */
package com.obsalia.repobean.bean.check;

import com.obsalia.repobean.bean.PageBean;

public class CheckScanBean extends PageBean {

    public int is_check;
    public int scan_num;
    public int origin_num;

    public int id;
    public int p_id;
    public String item_no;
    public int order_type;
    public String system_code;
    public int customer_id;
    public int shop_id;
    public int sku_id;
    public int shops_goods_id;
    public int market_id;
    public int market_floor_id;
    public int take_order_id;
    public int total_num;
    public int payment_type;
    /**
     * Despite its name, order_id holds a ScanOrder object, not a number.
     */
    public ScanOrder order_id;
    public String color;
    public String size;
    /**
     * This total is a String, while the other counts are ints.
     */
    public String customer_total_origin_num;
    public String properties_name;
    public String order_warehouse;
    public int stock_num;
    public int num;
    public int total_check_num;
    public int take_user_id;
    public int take_num;
    public int take_price;
    public int price;
    public int platform_price;
    public ScanShop shop;
    public int check_num;
    public int amount;
    public int is_take;
    public int is_divide;


    public static class ScanShop {
        public int id;
        public String shop_code;
    }

    public static class ScanOrder {

        public int id;
        public String order_sn;
        public int order_type;
        public String item_no;
        public int p_id;
        /**
         * Here payment_type is a String, unlike the int payment_type on the outer class.
         */
        public String payment_type;
        public String phone;
        public String customer_name;
        public int merge_order_id;
        public int take_amount;
        public int is_pay;
        public int amount;
        public int customer_id;
    }
}
