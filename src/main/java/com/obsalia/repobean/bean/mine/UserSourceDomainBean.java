/*
 * Holds one source-domain record as twelve text fields; it is nested in UserInfoBean as
 * source_domain and is serialized along with it.
 */
package com.obsalia.repobean.bean.mine;

import java.io.Serializable;

public class UserSourceDomainBean implements Serializable {
    public String id;
    public String name;
    public String ename;
    public String display;
    public String sort_order;
    public String is_default;
    public String main_business;
    public String hot_market;
    public String picture;
    public String markers_pc;
    public String markers_app;
    public String is_vip_domian;

    @Override
    public String toString() {
        // Prints all twelve fields in declaration order, each in single quotes; a null field
        // prints as 'null', so an unset value and the literal text null look alike in the output.
        return "UserMarketFloor{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", ename='" + ename + '\'' +
                ", display='" + display + '\'' +
                ", sort_order='" + sort_order + '\'' +
                ", is_default='" + is_default + '\'' +
                ", main_business='" + main_business + '\'' +
                ", hot_market='" + hot_market + '\'' +
                ", picture='" + picture + '\'' +
                ", markers_pc='" + markers_pc + '\'' +
                ", markers_app='" + markers_app + '\'' +
                ", is_vip_domian='" + is_vip_domian + '\'' +
                '}';
    }
}
