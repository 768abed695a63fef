/*
 * Holds SKU lists and error lists for the take and return sides of an order; each ErrorBean pairs
 * an order_detail_ids text with its message.
 */
package com.obsalia.repobean.bean.order;

import java.io.Serializable;
import java.util.List;

public class OrderErrorBean implements Serializable {

    public List<SkusBean> take_order;
    public List<ErrorBean> take_error;
    public List<SkusBean> return_details;
    public List<ErrorBean> return_error;
    public List<SkusBean> return_order;
    public List<SkusBean> take_details;

    /**
     * Serializable itself, since its instances sit in the outer class's lists.
     */
    public static class ErrorBean implements Serializable {
        public String order_detail_ids;
        public String error_msg;

        @Override
        public String toString() {
            return "ErrorBean{" +
                    "order_detail_ids='" + order_detail_ids + '\'' +
                    ", error_msg='" + error_msg + '\'' +
                    '}';
        }
    }
}
