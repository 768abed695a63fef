/*
 * Holds one scanned tag code row, copied field by field from a CheckScanBean, with its order and
 * customer ids and the expected check count. ScanSubmitParam.setScanCodeParam later reads these
 * fields and submits scan_num as its check_num.
 */
package com.obsalia.repobean.bean.checkScan;

import com.obsalia.repobean.bean.check.CheckScanBean;

public class ScanCodeParam {
    /**
     * 订单id detail
     */
    public int order_detail_id;

    public int customer_id;

    public int check_num;

    /**
     * 货号
     */
    public String item_no;

    public int order_id;

    public String order_sn;

    /**
     * 吊牌码
     */
    public String system_code;

    /**
     * 扫描数量
     */
    public int scan_num;

    /**
     * Leaves scan_num at 0 until set elsewhere; bean.order_id must be non-null, since both
     * order_id and order_sn are read from it.
     */
    public ScanCodeParam(CheckScanBean bean) {
        this.order_detail_id = bean.id;
        this.customer_id = bean.customer_id;
        this.item_no = bean.item_no;
        this.order_id = bean.order_id.id;
        this.order_sn = bean.order_id.order_sn;
        this.system_code = bean.system_code;
        this.check_num = bean.check_num;
    }

    @Override
    public String toString() {
        return "ScanCodeParam{" +
                "order_sn='" + order_sn + '\'' +
                ", system_code='" + system_code + '\'' +
                '}';
    }
}
