/*
 * Pagination fields plus a payload; serializing needs data's runtime type to be serializable.
 */
package com.obsalia.repobean.bean;

/**
 * 分页数据：data 为当前页的列表
 */
public class PageModel<T> extends PageBean {
    public T data;
}
