/*
 * Serializable set of pagination numbers; any field left unset reads as zero.
 */
package com.obsalia.repobean.bean;

import java.io.Serializable;

/**
 * 分页信息
 */
public class PageBean implements Serializable {
    public int current_page;
    public int last_page;
    public int per_page;
    public int total;
    public int from;
    public int to;
}
