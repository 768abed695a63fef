/*
 * Holds a voucher's full detail: counts, image and note strings, market and floor objects, a list
 * of ApprovaBean labels, and association and payment codes. It moves by Serializable or Parcel,
 * and the constructor and writeToParcel must keep the same sixteen-field order. Here market_id
 * comes before market_floor_id, the reverse of VoucherBean. The getters hide the private market
 * objects behind names that default to "".
 */
package com.obsalia.repobean.bean.voucher;

import android.os.Parcel;
import android.os.Parcelable;

import com.obsalia.repobean.bean.market.MarketFloorBean;

import java.io.Serializable;
import java.util.List;

public class VoucherDetailBean implements Parcelable, Serializable {


    public int id;  // 票据ID
    public int p_id;  // 父商ID
    public String shop_name;  //商户名称
    public int delivery_amount;  // 提货数量
    public String documents_imgs;  // 票据图片
    public String remarks;  // 备注
    public String document_sn;  // 票据号
    public int document_type;  // 票据类型
    private MarketFloorBean market_id;  // 市场ID;直接取名字
    private MarketFloorBean market_floor_id;  // 楼层ID 直接取名字
    /**
     * Each element must be Serializable for the detail to serialize, and ApprovaBean is.
     */
    public List<ApprovaBean> document_approva;  // 标签
    public String association_document_sn;  // 关联票据号
    public int association_status;  //与关联票据关联状态
    public int is_abnormal;  // 是否异常
    public int form_of_payment;  // 支付方式；
    public int payment_status;  // 支付状态


    /**
     * Returns the nested f_name, or "" when no floor object was set.
     */
    public String getFloorName() {
        return market_floor_id != null ? market_floor_id.f_name : "";
    }

    public String getMarketName() {
        return market_id != null ? market_id.m_name : "";
    }


    protected VoucherDetailBean(Parcel in) {
        id = in.readInt();
        p_id = in.readInt();
        shop_name = in.readString();
        delivery_amount = in.readInt();
        documents_imgs = in.readString();
        remarks = in.readString();
        document_sn = in.readString();
        document_type = in.readInt();
        // Both nested objects use the same class loader because both are MarketFloorBean.
        market_id = in.readParcelable(MarketFloorBean.class.getClassLoader());
        market_floor_id = in.readParcelable(MarketFloorBean.class.getClassLoader());
        // Uses ApprovaBean.CREATOR to build each element; a list that writeTypedList wrote as null
        // comes back null, not empty.
        document_approva = in.createTypedArrayList(ApprovaBean.CREATOR);
        association_document_sn = in.readString();
        association_status = in.readInt();
        is_abnormal = in.readInt();
        form_of_payment = in.readInt();
        payment_status = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(p_id);
        dest.writeString(shop_name);
        dest.writeInt(delivery_amount);
        dest.writeString(documents_imgs);
        dest.writeString(remarks);
        dest.writeString(document_sn);
        dest.writeInt(document_type);
        dest.writeParcelable(market_id, flags);
        dest.writeParcelable(market_floor_id, flags);
        // writeTypedList writes each ApprovaBean inline, so a mismatch between ApprovaBean's own
        // read and write would also shift every field after this list.
        dest.writeTypedList(document_approva);
        dest.writeString(association_document_sn);
        dest.writeInt(association_status);
        dest.writeInt(is_abnormal);
        dest.writeInt(form_of_payment);
        dest.writeInt(payment_status);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VoucherDetailBean> CREATOR = new Creator<VoucherDetailBean>() {
        @Override
        public VoucherDetailBean createFromParcel(Parcel in) {
            return new VoucherDetailBean(in);
        }

        @Override
        public VoucherDetailBean[] newArray(int size) {
            return new VoucherDetailBean[size];
        }
    };
}
