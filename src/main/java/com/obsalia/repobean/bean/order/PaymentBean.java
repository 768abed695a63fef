/*
 * Describes one payment option with a name, an icon as an int, a type code and a checked flag, all
 * set through the constructor. It does not implement Serializable.
 */
package com.obsalia.repobean.bean.order;

/**
 * 付款方式实体类
 */
public class PaymentBean {

    public String name;//支付方式名字
    public int image;//图标
    public int type;//支付类型
    public boolean check;//是否选中

    public PaymentBean(String name, int image, int type, boolean check) {
        this.name = name;
        this.image = image;
        this.type = type;
        this.check = check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    @Override
    public String toString() {
        return "PaymentBean{" +
                "name='" + name + '\'' +
                ", image=" + image +
                ", type=" + type +
                ", check=" + check +
                '}';
    }
}
