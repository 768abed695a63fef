/*
 * A page of templates: it extends PageBean with a data list of TemplateBean entries. Each entry
 * holds an id, name, details text, image value and timestamps, and prints them all in toString.
 */
package com.obsalia.repobean.bean.device;

import com.obsalia.repobean.bean.PageBean;

import java.io.Serializable;
import java.util.List;

public class TemplateListBean extends PageBean {

    public List<TemplateBean> data;

    public static class TemplateBean implements Serializable{

        public int id;
        public String name;
        public String details;
        public String img;
        public String created_at;
        public String updated_at;
        public String deleted_at;

        /**
         * The int id is printed in quotes like the strings, so id 5 appears as id='5'.
         */
        @Override
        public String toString() {
            return "TemplateBean{" +
                    "id='" + id + '\'' +
                    ", name='" + name + '\'' +
                    ", details='" + details + '\'' +
                    ", img='" + img + '\'' +
                    ", created_at='" + created_at + '\'' +
                    ", updated_at='" + updated_at + '\'' +
                    ", deleted_at='" + deleted_at + '\'' +
                    '}';
        }
    }
}
