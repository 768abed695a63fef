/*
 * A page of individual bill rows, each a BillMonthDetailedBean, built on PageBean.
 */
package com.obsalia.repobean.bean.order;

import com.obsalia.repobean.bean.PageBean;

import java.util.List;

public class BillRevenueListBean extends PageBean {

    public List<BillMonthDetailedBean> data;
}
