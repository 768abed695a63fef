/*
 * Holds one approval entry (an id, remarks and a comma-separated mark) and moves it by
 * Serializable or Parcel. VoucherDetailBean reads lists of it through CREATOR, so the constructor
 * and writeToParcel must keep the same field order: id, approval_remarks, mark.
 */
package com.obsalia.repobean.bean.voucher;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ApprovaBean implements Parcelable, Serializable {

    public int id;
    public String approval_remarks;
    public String mark;

    /**
     * Turns every comma into a line break, e.g. "a,b" becomes "a" and "b" on two lines. No mark
     * gives "".
     */
    public String getMark() {
        return mark == null ? "" : mark.replace(",", "\n");
    }

    protected ApprovaBean(Parcel in) {
        id = in.readInt();
        approval_remarks = in.readString();
        mark = in.readString();
    }

    /**
     * createTypedArrayList in VoucherDetailBean calls createFromParcel once for each list element.
     */
    public static final Creator<ApprovaBean> CREATOR = new Creator<ApprovaBean>() {
        @Override
        public ApprovaBean createFromParcel(Parcel in) {
            return new ApprovaBean(in);
        }

        @Override
        public ApprovaBean[] newArray(int size) {
            return new ApprovaBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(approval_remarks);
        dest.writeString(mark);
    }
}
