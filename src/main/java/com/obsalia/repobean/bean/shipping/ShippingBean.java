/*
 * Groups three blocks of counters, take, return and save. The blocks share the same fields, except
 * back_goods_count, which only SaveBean has.
 */
package com.obsalia.repobean.bean.shipping;

import com.google.gson.annotations.SerializedName;

public class ShippingBean {

    public TakeBean take;
    /**
     * The JSON key return is a Java keyword, so Gson maps it onto returnX through this annotation.
     */
    @SerializedName("return")
    public ReturnBean returnX;
    public SaveBean save;

    public static class TakeBean {

        /**
         * Declared as Integer rather than int, so it stays null when the key is absent, while the
         * int counters stay 0.
         */
        public Integer goods_num;
        public Integer sku_nums;
        public int send_count;
        public int has_count;
        public int null_count;
        public int use_count;
        public int num_count;
        public int time_out_count;
        public int tier_count;

    }

    public static class ReturnBean {

        public Integer goods_num;
        public Integer sku_nums;
        public int send_count;
        public int has_count;
        public int null_count;
        public int use_count;
        public int num_count;
        public int time_out_count;
        public int tier_count;

    }

    public static class SaveBean {

        public Integer goods_num;
        public Integer sku_nums;
        public int send_count;
        public int has_count;
        public int null_count;
        public int use_count;
        public int num_count;
        public int time_out_count;
        public int back_goods_count;
        public int tier_count;


    }
}
