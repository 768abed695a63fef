/*
 * Holds one month's bill: the income and payment totals as text, plus the detail rows for that
 * month.
 */
package com.obsalia.repobean.bean.order;

import java.io.Serializable;
import java.util.List;

/**
 * 月份账单收入
 */
public class BillMonthBean implements Serializable {
    public String month;  //月份
    public String income_amount; //总收入
    public String pay_amount;    //总支出
    //--------------详细信息---------------
    public List<BillMonthDetailedBean> details;//详细信息
}
