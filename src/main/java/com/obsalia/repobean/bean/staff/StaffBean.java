/*
 * Exposes only its id; toString returns realname unchanged, so an unset name yields null.
 */
package com.obsalia.repobean.bean.staff;

import java.io.Serializable;

public class StaffBean implements Serializable {

    public int id;
    private String realname;

    @Override
    public String toString() {
        return realname;
    }
}
