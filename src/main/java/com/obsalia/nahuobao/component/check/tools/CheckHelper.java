/*
 * Turns a scanned check record into the ScanUserParam used for display, copying identity and
 * quantity fields and deriving a type label, a quantity and a storage note.
 */
package com.obsalia.nahuobao.component.check.tools;

import com.dbvips.lib.tools.utils.StringUtils;
import com.obsalia.repobean.bean.check.CheckScanBean;
import com.obsalia.repobean.bean.checkScan.ScanUserParam;

public class CheckHelper {
    public static ScanUserParam scanOrderByList(CheckScanBean bean) {
        // A check_num of -1 is rewritten to 0 on the passed bean itself, so the caller's object is
        // changed.
        if (bean.check_num == -1) {
            bean.check_num = 0;
        }
        ScanUserParam result = new ScanUserParam();
        result.setCustomer_id(bean.customer_id);
        result.setCustomer_total_origin_num(bean.customer_total_origin_num);
        result.setItem_no(bean.item_no);
        result.setColor(bean.color);
        result.setSize(bean.size);
        // order_type 0 is labelled "拿". Every other value is labelled "退".
        result.setOrder_type_str(bean.order_type == 0 ? "拿" : "退");
        // Uses origin_num when positive, otherwise take_num. For example, origin_num 3 gives 3,
        // and origin_num 0 with take_num 5 gives 5.
        result.setOrder_type_num(bean.origin_num > 0 ? bean.origin_num : bean.take_num);
        result.setOrder_total_num(bean.total_num);
        // The nested order and shop objects are optional. When one is null, its field stays unset
        // on the result.
        if (bean.order_id != null) {
            result.setCustomer_name(bean.order_id.customer_name);
        }
        if (bean.shop != null) {
            result.setShop_code(bean.shop.shop_code);
        }
        // The storage note is set only for a non-empty warehouse, prefixed with the "已存放" label.
        if (!StringUtils.isEmpty(bean.order_warehouse)) {
            result.setOrder_warehouse(String.format("已存放：%s", bean.order_warehouse));
        }
        return result;
    }
}
