/*
 * Holds one account record tied to a shop.
 */
package com.obsalia.repobean.bean.user;

import java.io.Serializable;

public class AccountNumber implements Serializable {


    public int id;
    public int p_id;
    public int shop_id;
    public String ali_qr_code_url;
    public String ali_account_number;
    public String ali_account_name;

    /**
     * Returns ali_account_number as it is, so string conversion yields that number, or null when
     * it is unset.
     */
    @Override
    public String toString() {
        return ali_account_number;
    }
}
