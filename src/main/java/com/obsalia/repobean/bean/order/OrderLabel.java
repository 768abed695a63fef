/*
 * Holds one order label with a type, a name and a selection flag.
 */
package com.obsalia.repobean.bean.order;

import java.io.Serializable;

/**
 * 下单标签
 */
public class OrderLabel implements Serializable {

    public int id;
    public int order_type;//标签类型
    public String name;//标签名字
    public String created_at;//创建时间
    public String updated_at;//更新时间
    public String deleted_at;//删除时间
    public boolean isCheck;//选中状态

    /**
     * Sets only id and name; order_type stays 0, the timestamps stay null and isCheck stays false.
     */
    public OrderLabel(int id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public String toString() {
        // Leaves out isCheck, so two labels that differ only in selection print alike.
        return "OrderLabel{" +
                "id=" + id +
                ", order_type=" + order_type +
                ", name='" + name + '\'' +
                ", created_at='" + created_at + '\'' +
                ", updated_at='" + updated_at + '\'' +
                ", deleted_at='" + deleted_at + '\'' +
                '}';
    }
}
