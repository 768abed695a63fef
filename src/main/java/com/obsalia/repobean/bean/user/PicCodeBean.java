/*
 * Carries a key and an image string through an Android Parcel. The constructor and writeToParcel
 * must keep the same order: key first, then img.
 */
package com.obsalia.repobean.bean.user;

import android.os.Parcel;
import android.os.Parcelable;

public class PicCodeBean implements Parcelable {
  public String key;
  public String img;

  protected PicCodeBean(Parcel in) {
    key = in.readString();
    img = in.readString();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(key);
    dest.writeString(img);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Android rebuilds instances through this CREATOR, which is the only caller of the protected
   * constructor in the code shown.
   */
  public static final Creator<PicCodeBean> CREATOR = new Creator<PicCodeBean>() {
    @Override
    public PicCodeBean createFromParcel(Parcel in) {
      return new PicCodeBean(in);
    }

    @Override
    public PicCodeBean[] newArray(int size) {
      return new PicCodeBean[size];
    }
  };
}
