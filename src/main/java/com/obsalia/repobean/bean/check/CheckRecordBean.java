/*
 * A serializable check record tree in which each record holds named groups, and each group holds
 * check and total counts per order number.
 */
package com.obsalia.repobean.bean.check;

import java.io.Serializable;
import java.util.List;

public class CheckRecordBean implements Serializable {

    public int id;
    public String created_at;
    public List<CheckRecordSecBean> detail;

    public static class CheckRecordSecBean implements Serializable {

        /**
         * Every new group starts with isShow set to true.
         */
        public boolean isShow = true;
        public String name;
        public int order_type;
        public int total_check_num;
        public int total_num;
        public List<CheckRecordThreeBean> order_sn;

        public static class CheckRecordThreeBean implements Serializable {
            public int check_num;
            public int num;
            public String order_sn;
        }
    }
}
