/*
 * Builds a request body with sale and return pick lists. Each PickBean carries its order detail
 * ids joined into one comma string, and a failure reason id that is set afterwards.
 */
package com.obsalia.repobean.bean.param;

import java.util.Arrays;
import java.util.List;

public  class MarkParam {

        public List<PickBean> sale_pick;
        public List<PickBean> return_pick;

        public void setSale_pick(List<PickBean> sale_pick) {
            this.sale_pick = sale_pick;
        }

        public void setReturn_pick(List<PickBean> return_pick) {
            this.return_pick = return_pick;
        }

        public static  class PickBean {
            public String order_detail_ids;
            public String failure_reason_id;
            public PickBean(List<Integer> order_detail_ids) {
                // Arrays.toString gives "[3, 15]"; stripping spaces and brackets leaves "3,15",
                // and an empty list leaves "". A null list throws NullPointerException.
                this.order_detail_ids = Arrays.toString(order_detail_ids.toArray()).replace(" ","").replace("[","").replace("]","");
            }


            public void setFailure_reason_id(String failure_reason_id) {
                this.failure_reason_id = failure_reason_id;
            }
        }
    }
