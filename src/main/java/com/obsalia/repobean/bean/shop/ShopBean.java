/*
 * Describes a shop record with plain public fields. It nests its market and floor as whole objects
 * rather than bare ids, and no method reads or checks any value.
 */
package com.obsalia.repobean.bean.shop;

import java.io.Serializable;

public class ShopBean implements Serializable {

    public int id;
    public int p_id;
    public int shop_third_id;
    public int update_user;
    public String name;
    public int show;
    public String created_at;
    public String updated_at;
    public String deleted_at;
    public String number_key_word;
    public String phone;
    /**
     * Although named as an id, this holds the whole floor object; the floor's id is in its nested
     * id field.
     */
    public MarketFloorBean market_floor_id;
    public MarketBean market_id;
    public String relation_id;
    public int sort;
    public String shop_code;
    public String number;

    /**
     * Both nested types implement Serializable because serializing a ShopBean also writes these
     * objects, and would otherwise throw NotSerializableException.
     */
    public static class MarketBean implements Serializable {

        public int id;
        public int p_id;
        public int sort;
        public String created_at;
        public String updated_at;
        public String deleted_at;
        public String name;
        public String addr;
        public String key_word;
        public int show;
    }

    public static class MarketFloorBean implements Serializable {

        public int id;
        public int p_id;
        public int market_id;
        public int sort;
        public String created_at;
        public String updated_at;
        public String deleted_at;
        public String floor;
        public String key_word;
        public int show;
    }
}
