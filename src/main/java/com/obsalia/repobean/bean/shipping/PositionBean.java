/*
 * Models a paged list response whose data entries describe storage positions. Each entry links one
 * TierIdBean object and a list of TierChildsBean records. The classes only hold public fields for
 * direct mapping; nothing here validates or derives values.
 */
package com.obsalia.repobean.bean.shipping;

import com.obsalia.repobean.bean.PageBean;

import java.util.List;

/**
 * 货位货物bean
 *
 */
public  class PositionBean extends PageBean {
        public List<DataBean> data;

        public static class DataBean {

            public int id;
            public int p_id;
            public String name;
            public int space_id;
            public int type;
            /**
             * Typed Object, so any value can land here and callers must check its runtime type
             * before use. The same holds for save_time, deleted_at, del_time and send_third_time.
             */
            public Object longest_storage_time;
            public Object save_time;
            public int status;
            public int item_status;
            public int tier_sort;
            public int num_name;
            public int tier_child_sort;
            public String created_at;
            public String updated_at;
            public Object deleted_at;
            public int del_uid;
            public Object del_time;
            public Object send_third_time;
            public int item_id;
            public int num;
            public int tier_child_id;
            public int send_third_status;
            /**
             * Unlike TierChildsBean.tier_id, which is an int, this field is a nested object with
             * its own id, name, sort and status.
             */
            public TierIdBean tier_id;
            public List<TierChildsBean> tier_childs;
            /**
             * Has no declared element type, so items must be cast before use.
             */
            public List<?> warehouse_goods;

            public static class TierIdBean {

                public int id;
                public int p_id;
                public String name;
                public int space_id;
                public int sort;
                public int type;
                public int status;
                public String created_at;
                public String updated_at;
                /**
                 * Typed Object like the deleted_at and del_time fields of the other classes, so
                 * its runtime type must be checked.
                 */
                public Object deleted_at;
                public int del_uid;
                public Object del_time;
            }

            /**
             * Has the same fields as TierIdBean, plus an int tier_id and a sort_type.
             */
            public static class TierChildsBean {

                public int id;
                public int p_id;
                public String name;
                public int space_id;
                public int tier_id;
                public int type;
                public int status;
                public int sort;
                public int sort_type;
                public String created_at;
                public String updated_at;
                public Object deleted_at;
                public int del_uid;
                public Object del_time;
            }
        }
    }
