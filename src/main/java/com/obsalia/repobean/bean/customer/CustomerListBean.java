/*
 * A page of customers: PageBean's paging fields plus a data list of CustomerBean rows.
 */
package com.obsalia.repobean.bean.customer;

import com.obsalia.repobean.bean.PageBean;

import java.util.List;

public class CustomerListBean extends PageBean {

    public List<CustomerBean> data;
}
