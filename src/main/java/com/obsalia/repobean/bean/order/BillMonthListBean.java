/*
 * A page of monthly bills, one BillMonthBean per month, built on PageBean.
 */
package com.obsalia.repobean.bean.order;

import com.obsalia.repobean.bean.PageBean;

import java.util.List;

public class BillMonthListBean extends PageBean {

    public List<BillMonthBean> data;
}
