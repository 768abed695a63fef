/*
 * A fixed list of settlement pay methods, each with a title, an icon and the pay type code used by
 * AppHelper. settPayments builds the selectable list from it, and payModel maps a stored code back
 * to a display bean.
 */
package com.obsalia.nahuobao.basic.utils;

import com.obsalia.nahuobao.R;
import com.obsalia.repobean.bean.order.PaymentBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 结算时可选的支付方式，顺序即结算页列表的顺序：微信 1、支付宝 2、现金 3、银行 5、无需支付 6。
 */
public enum Payment {
    WECHAT("微信", R.mipmap.ic_weinxin, 1),
    ALIPAY("支付宝", R.mipmap.ic_zhifubao, 2),
    CASH("现金", R.mipmap.ic_xianjin, 3),
    BANK("银行", R.mipmap.ic_yinlian, 5),
    NO_PAY("无需支付", R.mipmap.ic_nopay, 6);

    public final String title;
    public final int image;
    public final int payType;

    Payment(String title, int image, int payType) {
        this.title = title;
        this.image = image;
        this.payType = payType;
    }

    /** 结算页的支付方式列表，每次新建且都未选中 */
    public static List<PaymentBean> settPayments() {
        List<PaymentBean> list = new ArrayList<>();
        // values() follows declaration order, so reordering the constants reorders the settlement
        // list.
        for (Payment payment : values()) {
            list.add(new PaymentBean(payment.title, payment.image, payment.payType, false));
        }
        return list;
    }

    /** 支付类型对应的支付方式；不在结算方式里的类型（如 4 欠款）名称为空，图标取 AppHelper.getPayImage */
    public static PaymentBean payModel(int payType) {
        // Example: code 4 matches no constant and becomes title "" with icon cust_owe, while an
        // unknown code such as 9 gets icon 0.
        for (Payment payment : values()) {
            if (payment.payType == payType) {
                return new PaymentBean(payment.title, payment.image, payType, false);
            }
        }
        return new PaymentBean("", AppHelper.getPayImage(payType), payType, false);
    }
}
