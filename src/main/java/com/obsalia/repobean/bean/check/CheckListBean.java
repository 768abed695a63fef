/*
 * One page of check orders: the PageBean fields plus the data list.
 */
package com.obsalia.repobean.bean.check;

import com.obsalia.repobean.bean.PageBean;

import java.util.List;

/**
 * 点验列表数据
 */
public class CheckListBean extends PageBean {

    public List<CheckBean> data;
}
