/*
 * A serializable model of an order tree. The top level holds order amounts, status flags and
 * timestamps, and details splits the order per shop with shop-level take and return counts. Each
 * shop lists its goods orders, and each goods order lists its SKUs with color, size, count and
 * price. Every nested level also implements Serializable, so the whole tree can be serialized
 * along with its parent.
 */
package com.obsalia.repobean.bean;

import java.io.Serializable;
import java.util.List;

public class TestBean implements Serializable {

    public int id;
    public int p_id;
    public int order_type;
    public int amount;
    public int paytype;
    public int total_amount;
    public int discount_amount;
    public int new_amount;
    public int return_amount;
    public int status;
    public int is_pay;
    public String customer_name;
    public String created_at;
    public String updated_at;
    /**
     * Typed as Object, so a reader must check its runtime type before using it.
     */
    public Object deleted_at;
    public String remark;
    public int take_user_id;
    public String pay_time;
    public int return_goods;
    public int return_num;
    public int take_num;
    public int take_goods;
    public int take_amount;
    public int old_total_amount;
    public List<DetailsBean> details;

    public static class DetailsBean implements Serializable {

        public int shop_id;
        public String shop_code;
        public String shop_name;
        public int return_goods;
        public int return_amount;
        public int take_amount;
        public int take_goods;
        public int take_num;
        public int return_num;
        public List<OrdersBean> orders;

        public static class OrdersBean implements Serializable{

            public int take_num;
            public int take_price;
            public String pic;
            public String item_no;
            public int order_type;
            public int shop_id;
            public int shop_good_id;
            /**
             * Each SKU repeats order_type, count and price at the finest level of the tree.
             */
            public List<SkusBean> skus;

            public static class SkusBean implements Serializable{

                public int order_type;
                public int take_num;
                public int sku_id;
                public int take_price;
                public String color;
                public String size;
            }
        }
    }
}
