/*
 * Holds a voucher summary for display and moves it by Serializable or Parcel. The market and floor
 * are kept as private MarketFloorBean objects, read only through getters that fall back to "".
 * isPaymentStatus and getMark turn raw fields into a flag and a short label.
 */
package com.obsalia.repobean.bean.voucher;

import android.os.Parcel;
import android.os.Parcelable;

import com.dbvips.lib.tools.utils.StringUtils;
import com.obsalia.repobean.bean.market.MarketFloorBean;

import java.io.Serializable;

public class VoucherBean implements Parcelable, Serializable {

    public int id;  // 票据ID
    public int p_id;  // 父商ID
    public String shop_name;  //商户名称
    public int document_type;  // 票据类型
    public int payment_status;  //支付状态
    public int form_of_payment;  // 支付方式
    public String mark;  // 备注
    private MarketFloorBean market_floor_id;  //楼层ID
    private MarketFloorBean market_id;  // 市场ID
    public String redirect_uri;  // 支付链接

    /**
     * The floor name comes from the nested object's f_name, or is "" when no floor object was set.
     */
    public String getFloorName() {
        return market_floor_id != null ? market_floor_id.f_name : "";
    }

    public String getMarketName() {
        return market_id != null ? market_id.m_name : "";
    }

    /**
     * True only when payment_status is 4 through 9 and form_of_payment is 3. For example, 5 with 3
     * is true, while 10 with 3, or 5 with 2, is false.
     */
    public boolean isPaymentStatus() {
        return payment_status >= 4 && payment_status < 10 && form_of_payment == 3;
    }

    /**
     * Shortens the mark to its first two characters plus "...": "abcd" gives "ab...", while "ab"
     * stays "ab". A mark that StringUtils.isEmpty judges empty gives "".
     */
    public String getMark() {
        if (StringUtils.isEmpty(mark)) return "";
        if (mark.length() > 2) return mark.substring(0, 2) + "...";
        return mark;
    }

    /**
     * Reads the same ten values, in the same order, that writeToParcel writes.
     */
    protected VoucherBean(Parcel in) {
        id = in.readInt();
        p_id = in.readInt();
        shop_name = in.readString();
        document_type = in.readInt();
        payment_status = in.readInt();
        form_of_payment = in.readInt();
        redirect_uri = in.readString();
        mark = in.readString();
        // readParcelable needs MarketFloorBean's class loader to rebuild the nested object; a null
        // written by writeParcelable reads back as null.
        market_floor_id = in.readParcelable(MarketFloorBean.class.getClassLoader());
        market_id = in.readParcelable(MarketFloorBean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(p_id);
        dest.writeString(shop_name);
        dest.writeInt(document_type);
        dest.writeInt(payment_status);
        dest.writeInt(form_of_payment);
        dest.writeString(redirect_uri);
        dest.writeString(mark);
        dest.writeParcelable(market_floor_id, flags);
        dest.writeParcelable(market_id, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VoucherBean> CREATOR = new Creator<VoucherBean>() {
        @Override
        public VoucherBean createFromParcel(Parcel in) {
            return new VoucherBean(in);
        }

        @Override
        public VoucherBean[] newArray(int size) {
            return new VoucherBean[size];
        }
    };
}
