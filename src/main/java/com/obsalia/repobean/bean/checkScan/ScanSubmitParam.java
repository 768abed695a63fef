/*
 * Builds up a scan submission: each setScanCodeParam call appends a ScanCodeBean and adds the
 * code's order id to a set, then rebuilds order_ids as a comma-joined string of the distinct ids.
 * Both collections start null and are created on the first call.
 */
package com.obsalia.repobean.bean.checkScan;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ScanSubmitParam implements Serializable {

    public List<ScanCodeBean> scan_code;
    public Set<String> order_ids_set;
    public String order_ids;

    public static class ScanCodeBean implements Serializable {
        /**
         * 订单id detail
         */
        public int order_detail_id;

        public int customer_id;

        public String order_sn;

        /**
         * 吊牌码
         */
        public String system_code;

        public String item_no;

        public int check_num;


    }

    /**
     * Copies the param's scan_num, not its check_num, into the new bean's check_num.
     */
    public void setScanCodeParam(ScanCodeParam param) {
        ScanCodeBean bean = new ScanCodeBean();
        bean.order_detail_id = param.order_detail_id;
        bean.customer_id = param.customer_id;
        bean.check_num = param.scan_num;
        bean.item_no = param.item_no;
        bean.order_sn = param.order_sn;
        bean.system_code = param.system_code;
        if (scan_code == null) {
            scan_code = new ArrayList<>();
        }
        scan_code.add(bean);
        if (order_ids_set == null) {
            order_ids_set = new HashSet<>();
        }
        // Repeated order ids collapse in the HashSet, so each id appears once, in HashSet order
        // rather than call order; for ids 7 and 12, Arrays.toString gives "[7, 12]" and stripping
        // brackets and spaces leaves "7,12".
        order_ids_set.add(String.valueOf(param.order_id));
        // 根据set集合生成字符串
        order_ids = Arrays.toString(order_ids_set.toArray())
                .replace("[", "")
                .replace("]", "")
                .replace(" ", "");

    }
}
