/*
 * Groups scanned codes under one order: the constructor copies order number, customer name and
 * totals from a CheckScanBean and seeds codes with a ScanCodeParam built from the same bean.
 * ScanUserParam.setOrder collects these objects.
 */
package com.obsalia.repobean.bean.checkScan;

import com.obsalia.repobean.bean.check.CheckScanBean;

import java.util.ArrayList;
import java.util.List;

public class ScanOrderParam {
    public String order_sn;
    public String customer_name;
    public List<ScanCodeParam> codes;
    public int total_num;
    public int total_check_num;

    public ScanOrderParam(CheckScanBean bean) {
        this.order_sn = bean.order_id.order_sn;
        this.customer_name = bean.order_id.customer_name;
        this.total_check_num = bean.total_check_num;
        this.total_num = bean.total_num;
        // In a newly built object codes is always null here, so the list is created now and holds
        // exactly one entry once construction ends.
        if (codes == null) {
            codes = new ArrayList<>();
        }
        this.codes.add(new ScanCodeParam(bean));
    }

    @Override
    public String toString() {
        return "ScanOrderParam{" +
                "order_sn='" + order_sn + '\'' +
                ", customer_name='" + customer_name + '\'' +
                ", codes=" + codes +
                ", total_num=" + total_num +
                ", total_check_num=" + total_check_num +
                '}';
    }
}
