/*
 * Adds a list of ShopBean entries, under data, to what PageBean carries.
 */
package com.obsalia.repobean.bean.shop;

import com.obsalia.repobean.bean.PageBean;

import java.util.List;

public class ShopListBean extends PageBean {

    public List<ShopBean> data;
}
