/*
 * Customer record with parent id, contact details, arrears, group, agency fee, sale and return
 * counts and timestamps. It also carries an isCheck flag that is changed through setCheck and
 * printed by toString. Money-like amounts are held as ints.
 */
package com.obsalia.repobean.bean.customer;

import java.io.Serializable;

public class CustomerBean implements Serializable {

    public int id;
    public int p_id;
    public String name;
    public String phone;
    public String addr;
    // 欠款
    public int arrears;
    // 客户组
    public int group_id;
    // 代理费
    public int agency_fee;

    /**
     * Timestamps are kept as plain strings; nothing in this class parses or checks them.
     */
    public String lasttrade_at;
    public int sale_num;
    public int return_num;
    public String created_at;
    public String updated_at;
    public String deleted_at;

    public boolean isCheck;

    public void setCheck(boolean check) {
        isCheck = check;
    }

    /**
     * Lists every field, quoting the string ones, so a null string prints as 'null' in quotes.
     */
    @Override
    public String toString() {
        return "CustomerBean{" +
                "id=" + id +
                ", p_id=" + p_id +
                ", name='" + name + '\'' +
                ", phone='" + phone + '\'' +
                ", addr='" + addr + '\'' +
                ", arrears=" + arrears +
                ", group_id=" + group_id +
                ", agency_fee=" + agency_fee +
                ", lasttrade_at='" + lasttrade_at + '\'' +
                ", sale_num=" + sale_num +
                ", return_num=" + return_num +
                ", created_at='" + created_at + '\'' +
                ", updated_at='" + updated_at + '\'' +
                ", deleted_at='" + deleted_at + '\'' +
                ", isCheck=" + isCheck +
                '}';
    }
}
