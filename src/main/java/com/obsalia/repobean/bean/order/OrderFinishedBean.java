/*
 * Holds the summary of one finished order: take and return counts, amounts as ints, payment info
 * and the names of the stalls involved. getShop_name_str joins the stall names into one
 * comma-separated line and removes repeats from shop_name itself as it goes.
 */
package com.obsalia.repobean.bean.order;

import com.dbvips.lib.tools.utils.StringUtils;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

/**
 * 订单完成统计
 */
public class OrderFinishedBean implements Serializable {

    public int id;//关联订单id
    public int order_type;//订单类型
    public int take_goods;//拿货品项
    public int take_num;//拿货件数
    public int return_goods;//退货品项
    public int return_num;//退货件数
    public int amount;//总金额
    public int act_amount;//实付金额
    public int discount_amount;//优惠金额
    public int take_amount,return_amount;//拿货与退货

    public int paytype;
    public String pay_time;
    public String remark;
    public List<String> shop_name;//档口名字

    /**
     * 去重后的档口名，以逗号连接
     */
    public String getShop_name_str() {
        // Changes shop_name in place. Later repeats of a non-empty name are removed and the first
        // occurrence keeps its position, so ["A", "B", "A", "C", "B"] becomes ["A", "B", "C"] and
        // gives "A,B,C". The list must allow removal, or remove throws
        // UnsupportedOperationException. An empty list gives "[]", then "".
        if (shop_name != null) {
            for (int i = 0; i < shop_name.size(); i++) {
                String name = shop_name.get(i);
                if (!StringUtils.isEmpty(name)) {
                    for (int j = i + 1; j < shop_name.size(); j++) {
                        String other = shop_name.get(j);
                        if (!StringUtils.isEmpty(other) && name.equals(other)) {
                            shop_name.remove(j);
                            // Removing shifts the next name into index j, so j steps back and that
                            // name is checked too.
                            j--;
                        }
                    }
                }
            }
            // Arrays.toString gives "[A, B]", and dropping the space after each comma and both
            // brackets yields "A,B". Spaces inside names stay: "Shop 1" is kept as it is.
            String str = Arrays.toString(shop_name.toArray()).replace(", ", ",");
            str = str.replace("[", "").replace("]", "");
            return str;
        } else {
            return "";
        }
    }

    @Override
    public String toString() {
        return "OrderFinishedBean{" +
                "id=" + id +
                ", order_type=" + order_type +
                ", take_goods=" + take_goods +
                ", take_num=" + take_num +
                ", return_goods=" + return_goods +
                ", return_num=" + return_num +
                ", amount=" + amount +
                ", act_amount=" + act_amount +
                ", discount_amount=" + discount_amount +
                ", take_amount=" + take_amount +
                ", return_amount=" + return_amount +
                ", paytype=" + paytype +
                ", pay_time='" + pay_time + '\'' +
                ", remark='" + remark + '\'' +
                ", shop_name=" + shop_name +
                '}';
    }
}
