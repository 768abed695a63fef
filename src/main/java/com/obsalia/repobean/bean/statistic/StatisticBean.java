/*
 * Groups statistics into three parts: payment amounts per channel as strings, a paged list of
 * shops, and a list of order rows.
 */
package com.obsalia.repobean.bean.statistic;

import java.io.Serializable;
import java.util.List;

public class StatisticBean implements Serializable {

    public PayBean payment;
    public StatisticListBean shop;
    public List<OrderBean> take_user;

    /**
     * The amounts stay strings, so any arithmetic needs the caller to parse them first.
     */
    public static class PayBean implements Serializable {

        public String wechat;
        public String bookkeeping;
        public String bank;
        public String alipay;
        public String cash;
    }

    public static class OrderBean implements Serializable {

        public int order_type;
        public int amount;
        public int num;
        public int stock_num;
        public int order_id;

        /**
         * The label reads StatisticOrderBean, not OrderBean; for example, order_type 1 and amount
         * 5 begin the text as "StatisticOrderBean{order_type=1, amount=5".
         */
        @Override
        public String toString() {
            return "StatisticOrderBean{"
                    + "order_type=" + order_type
                    + ", amount=" + amount
                    + ", num=" + num
                    + ", stock_num=" + stock_num
                    + ", order_id=" + order_id
                    + '}';
        }
    }
}
