/*
 * Pairs two EditShopBean snapshots, old and new, with an id and timestamps, and carries no logic.
 */
package com.obsalia.repobean.bean.shop;

import java.io.Serializable;

public class ShopHistoryBean implements Serializable {

    public int id;
    public int p_id;
    public EditShopBean old_parameter;
    public EditShopBean new_parameter;
    public String created_at;
    public String updated_at;
    public String deleted_at;
}
