/*
 * Adds a list of ShopHistoryBean entries, under data, to what PageBean carries.
 */
package com.obsalia.repobean.bean.shop;

import com.obsalia.repobean.bean.PageBean;

import java.util.List;

public class ShopHistoryListBean extends PageBean {

    public List<ShopHistoryBean> data;
}
