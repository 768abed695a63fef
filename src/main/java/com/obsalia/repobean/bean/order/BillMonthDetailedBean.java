package com.obsalia.repobean.bean.order;

import java.io.Serializable;

/**
 * 月份账单详细信息
 */
public class BillMonthDetailedBean implements Serializable {
    /**
     * Amounts are Strings. paytype, vouchertype and voucherid are ints and read 0 when not set.
     */
    public String id;
    public String p_id;
    public String staff_user_id;  //员工id
    public String total_amount;  //结算后金额
    public String old_total_amount; //结算前金额
    public String new_amount;    //应付或应收金额（总额）
    public String paytime; //支付时间
    public int paytype; //支付类型
    public String remarks; //备注
    public String take_num; //提货数量
    public String return_num; //退货数量
    public String status; //状态
    public int vouchertype; //单据类型
    public int voucherid; //单据id
    public String created_at; //创建时间
    public String updated_at; //更新时间
    public String operatorid; //操作人
    public String month; //月份
}
