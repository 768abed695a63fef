package com.obsalia.repobean.bean.order;

import com.obsalia.repobean.bean.PageBean;

import java.util.List;

/**
 * One page of finished-order summaries in data, on top of the PageBean fields.
 */
public class OrderFinishedListBean extends PageBean {

    public List<OrderFinishedBean> data;
}
