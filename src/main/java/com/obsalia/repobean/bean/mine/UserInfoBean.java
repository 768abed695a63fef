/*
 * Holds one user account record as public fields, with the account's source domain nested as a
 * UserSourceDomainBean and its market floors as a list of UserMarketFloor. The class and both
 * nested types implement Serializable, so the whole object graph can go through Java serialization
 * as long as the list instance is serializable too. Every scalar field is text except
 * exemption_amount and account_type.
 */
package com.obsalia.repobean.bean.mine;

import java.io.Serializable;
import java.util.List;

public class UserInfoBean implements Serializable {

    public String id;
    public String username;
    public String phone;
    public String salt;
    public String realname;
    public String start_time;
    public String end_time;
    public String remaining;
    public String type;
    public String p_id;
    public String child_account_limit;
    public String status;
    public String roles_id;
    public String openid;
    public String head_portrait_img;
    public String addr;
    public String domain_id;
    public String business_district_id;
    public String print_template_id;
    public String img;
    public String created_at;
    public String updated_at;
    public String deleted_at;

    /**
     * Nested object that toString prints through UserSourceDomainBean's own toString, so an unset
     * value shows as null.
     */
    public UserSourceDomainBean source_domain;
    public List<UserMarketFloor> market_floor_user;
    /**
     * Primitive ints, so unlike the string fields they read 0 until set and are never null.
     */
    public int exemption_amount;
    public int account_type;

    public String service_package_id;
    public String balance;

    @Override
    public String toString() {
        // Prints all 29 fields, but balance and service_package_id come right after img instead of
        // in declaration order. The two ints and the floor list are also wrapped in single quotes,
        // for example exemption_amount='0'.
        return "UserInfoBean{" +
                "id='" + id + '\'' +
                ", username='" + username + '\'' +
                ", phone='" + phone + '\'' +
                ", salt='" + salt + '\'' +
                ", realname='" + realname + '\'' +
                ", start_time='" + start_time + '\'' +
                ", end_time='" + end_time + '\'' +
                ", remaining='" + remaining + '\'' +
                ", type='" + type + '\'' +
                ", p_id='" + p_id + '\'' +
                ", child_account_limit='" + child_account_limit + '\'' +
                ", status='" + status + '\'' +
                ", roles_id='" + roles_id + '\'' +
                ", openid='" + openid + '\'' +
                ", head_portrait_img='" + head_portrait_img + '\'' +
                ", addr='" + addr + '\'' +
                ", domain_id='" + domain_id + '\'' +
                ", business_district_id='" + business_district_id + '\'' +
                ", print_template_id='" + print_template_id + '\'' +
                ", img='" + img + '\'' +
                ", balance='" + balance + '\'' +
                ", service_package_id='" + service_package_id + '\'' +
                ", created_at='" + created_at + '\'' +
                ", updated_at='" + updated_at + '\'' +
                ", deleted_at='" + deleted_at + '\'' +
                ", source_domain=" + source_domain +
                ", market_floor_user='" + market_floor_user + '\'' +
                ", exemption_amount='" + exemption_amount + '\'' +
                ", account_type='" + account_type + '\'' +
                '}';
    }
}
