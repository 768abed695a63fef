/*
 * Carries a shop id with sale and return order lists, where each OrdersBean flattens one SkusBean
 * into string fields. OrderSettParam parses these strings back with Integer.parseInt to total the
 * counts and amounts.
 */
package com.obsalia.repobean.bean.param;

import com.obsalia.repobean.bean.order.SkusBean;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

public class OrderParam implements Serializable {
        public String shop_id;
        public List<OrdersBean> sale_orders;
        public List<OrdersBean> return_orders;

        public void setShop_id(String shop_id) {
            this.shop_id = shop_id;
        }

        public void setSale_orders(List<OrdersBean> sale_orders) {
            this.sale_orders = sale_orders;
        }

        public void setReturn_orders(List<OrdersBean> return_orders) {
            this.return_orders = return_orders;
        }

        public static class OrdersBean implements Serializable {
            public String order_detail_ids;
            public String shop_name;
            public String item_no;
            public String color;
            public String size;
            public String sku_id;
            public String take_price;
            public String take_num;
            public String failure_reason_id;



            /**
             * skusBean.order_detail_ids must be non-null; [3, 15] turns into "3,15". Int fields
             * become decimal strings, so take_price 1250 becomes "1250".
             */
            public OrdersBean( SkusBean skusBean) {
                this.order_detail_ids = Arrays.toString(skusBean.order_detail_ids.toArray()).replace("[","").replace("]","").replace(" ","");
                this.shop_name = skusBean.shop_name;
                this.item_no = skusBean.item_no;
                this.color = skusBean.color;
                this.size = skusBean.size;
                this.sku_id = skusBean.sku_id+"";
                this.take_price = skusBean.take_price+"";
                this.take_num = skusBean.take_num+"";
                // Sends the edited reason id, not the failure_reason_id list.
                this.failure_reason_id = skusBean.update_after_failure_reason_id +"";
            }

            /**
             * Leaves every field null, so take_num and take_price must be filled before the object
             * reaches OrderSettParam. There Integer.parseInt throws NumberFormatException on null.
             */
            public OrdersBean() {
            }
        }
    }
