/*
 * Adds one order's amounts, payment type and shop details to the pick-up list bean and turns them
 * into label/value rows for display. Amounts are stored in hundredths, as ints or numeric text,
 * and price() divides them by 100 to two decimals. defaultOrderInfo gives placeholder rows, and
 * orderInfo fills the rows from the fields, using the take and return counters inherited from
 * OrdersListBean.
 */
package com.obsalia.repobean.bean.order;

import com.obsalia.repobean.bean.ModelBean;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * 订单详情
 */
public class OrderDetailsBean extends OrdersListBean {

    public int id;//订单id
    public int p_id;//关联订单id
    public String total_amount;//订单总金额
    public String new_amount;//新金额
    public String amount;//应付金额
    public String old_total_amount;//旧金额
    public int act_amount;//实付金额
    public String discount_amount;//优惠金额
    public String created_at;//下单时间
    public String deleted_at;//删除时间
    public String updated_at;//更新时间
    public int paytype;//支付方式
    public String remark;//备注信息
    public int take_user_id;//拿货人
    public String customer_name;//拿货人
    public String pay_time;

    public List<ShopBean> details;

    public int status;
    public int is_pay;
    public int order_type;

    /**
     * 订单默认明细
     */
    public List<ModelBean> defaultOrderInfo() {
        List<ModelBean> list = new ArrayList<>();
        list.add(new ModelBean("操作员", "-"));
        list.add(new ModelBean("应付金额", "-"));
        list.add(new ModelBean("实付金额", "-"));
        list.add(new ModelBean("备注", "-"));
        return list;
    }

    /**
     * 订单明细
     */
    public List<ModelBean> orderInfo() {
        // Rows appear in this order on display. The take and return rows appear only when their
        // goods count is above zero: take_goods 3, take_num 12 and take_amount 4500 give "3款 12件
        // ¥45.00". Every String amount must hold numeric text, because price throws on anything
        // else.
        List<ModelBean> list = new ArrayList<>();
        list.add(new ModelBean("操作员", customer_name));
        list.add(new ModelBean("结算时间", created_at));
        if (take_goods > 0) {
            list.add(new ModelBean("拿货", String.format("%s款 %s件 ¥%s", take_goods, take_num, price(take_amount))));
        }
        if (return_goods > 0) {
            list.add(new ModelBean("退货", String.format("%s款 %s件 ¥%s", return_goods, return_num, price(return_amount))));
        }
        list.add(new ModelBean("应付金额", "¥" + price(amount)));
        list.add(new ModelBean("档口优惠", "¥" + price(discount_amount)));
        list.add(new ModelBean("结算前(账户)", "¥" + price(old_total_amount)));

        // A paytype outside 1 to 6 gives an empty title, so act_amount 1000 shows as "¥10.00()".
        // Only this row passes the third argument.
        list.add(new ModelBean("实付金额", "¥" + price(act_amount) + "(" + payTitle() + ")", 1));

        list.add(new ModelBean("结算后(账户)", "¥" + price(total_amount)));

        list.add(new ModelBean("备注", remark));
        return list;
    }

    /**
     * 分转元，保留两位小数
     */
    public static String price(String price) {
        // HALF_DOWN matters only past two places: "12345" gives "123.45", and "12345.5" gives
        // 123.455, a tie that rounds down to "123.45". new BigDecimal throws NullPointerException
        // on null and NumberFormatException on non-numeric text.
        BigDecimal bd1 = new BigDecimal("100.00");
        BigDecimal bd2 = new BigDecimal(price);
        BigDecimal result = bd2.divide(bd1, 2, RoundingMode.HALF_DOWN);
        return result.toString();
    }

    public static String price(int price) {
        BigDecimal bd1 = new BigDecimal("100.00");
        BigDecimal bd2 = new BigDecimal(price);
        BigDecimal result = bd2.divide(bd1, 2, RoundingMode.HALF_DOWN);
        return result.toString();
    }

    public String payTitle(){
        switch (paytype){
            case 1:
                return "微信";
            case 2:
                return "支付宝";
            case 3:
                return "现金";
            case 4:
                return "欠款";
            case 5:
                return "银行";
            case 6:
                return "无需支付";
            default:
                return "";
        }
    }
}
