/*
 * Holds a shop id and an order detail ids string, both set only through the constructor.
 */
package com.obsalia.repobean.bean.param;

public class ScanParam {
    public String shop_id;
    public String order_detail_ids;

    public ScanParam(String shop_id, String order_detail_ids) {
        this.shop_id = shop_id;
        this.order_detail_ids = order_detail_ids;
    }
}
