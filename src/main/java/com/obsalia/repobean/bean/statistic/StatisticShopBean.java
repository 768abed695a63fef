/*
 * Holds one shop's totals together with a nested summary of the shop.
 */
package com.obsalia.repobean.bean.statistic;

import java.io.Serializable;

public class StatisticShopBean implements Serializable {

    public int amount;
    public int num;
    public ShopBean shop_id;
    public int stock_num;
    public int order_id;

    /**
     * This is a separate type from the shop package's ShopBean and carries only name, code and id.
     */
    public static class ShopBean implements Serializable {

        public String name;
        public String shop_code;
        public int id;
    }
}
