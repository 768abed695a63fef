/*
 * Adds a list of StatisticShopBean rows, under data, to what PageBean carries.
 */
package com.obsalia.repobean.bean.statistic;

import com.obsalia.repobean.bean.PageBean;

import java.util.List;

public class StatisticListBean extends PageBean {

    public List<StatisticShopBean> data;
}
