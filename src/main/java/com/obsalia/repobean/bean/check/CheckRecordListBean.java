/*
 * One page of check records: the PageBean fields plus the data list.
 */
package com.obsalia.repobean.bean.check;

import com.obsalia.repobean.bean.PageBean;

import java.util.List;

public class CheckRecordListBean extends PageBean {

    public List<CheckRecordBean> data;

}
