/*
 * Holds one shop's editable values, with its market and floor names beside their ids, all as plain
 * strings.
 */
package com.obsalia.repobean.bean.shop;

import java.io.Serializable;

public class EditShopBean implements Serializable {

    public String market_id;
    public String market_floor_id;
    public String number;
    public String shop_name;
    public String phone;
    public String market_name;
    public String market_floor_name;
}
