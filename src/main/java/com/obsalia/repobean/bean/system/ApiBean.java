/*
 * Serializable name and url pair; both fields may be null.
 */
package com.obsalia.repobean.bean.system;

import java.io.Serializable;

/**
 * 系统服务
 */
public class ApiBean implements Serializable {
    public String name;
    public String url;
}
