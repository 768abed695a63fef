/*
 * Holds one goods-code search hit with a total count, stall name, picker name and remark, plus a
 * selection flag.
 */
package com.obsalia.repobean.bean.order;

import java.io.Serializable;

/**
 * 搜索商品信息
 */
public class CodesBean implements Serializable {

    public int origin_num;//总数
    public String customer_name;//档口名
    public String take_user_name;//提货人
    public String code;//编码
    public String remark;//备注
    /**
     * Defaults to false; setCheck writes it and toString prints it.
     */
    public boolean isCheck;

    @Override
    public String toString() {
        return "CodesBean{" +
                "code='" + code + '\'' +
                ", customer_name='" + customer_name + '\'' +
                ", take_user_name='" + take_user_name + '\'' +
                ", origin_num=" + origin_num +
                ", remark='" + remark + '\'' +
                ", isCheck=" + isCheck +
                '}';
    }

    /**
     * A plain setter for isCheck; no other field changes with it.
     */
    public void setCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }
}
