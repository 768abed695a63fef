/*
 * Carries a code number and its expiry string through an Android Parcel, written and read in the
 * same order: no first, then expireTime.
 */
package com.obsalia.repobean.bean.user;

import android.os.Parcel;
import android.os.Parcelable;

public class VerifyCodeBean implements Parcelable {
  public String no;
  public String expireTime;

  protected VerifyCodeBean(Parcel in) {
    no = in.readString();
    expireTime = in.readString();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(no);
    dest.writeString(expireTime);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Android rebuilds instances through createFromParcel; newArray only allocates an empty array of
   * the given size.
   */
  public static final Creator<VerifyCodeBean> CREATOR = new Creator<VerifyCodeBean>() {
    @Override
    public VerifyCodeBean createFromParcel(Parcel in) {
      return new VerifyCodeBean(in);
    }

    @Override
    public VerifyCodeBean[] newArray(int size) {
      return new VerifyCodeBean[size];
    }
  };
}
