/*
 * Carries a permission type and three string lists, and can be serialized or parceled. On both
 * sides the lists travel in the order permissions, permission_ids, apis.
 */
package com.obsalia.repobean.bean.user;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class UserPermissionBean implements Serializable, Parcelable {

  public int type;
  public List<String> permissions;
  public List<String> permission_ids;
  public List<String> apis;  //后台API

  protected UserPermissionBean(Parcel in) {
    type = in.readInt();
    // createStringArrayList returns null for a list that writeStringList wrote as null, so a
    // missing list stays null rather than becoming empty.
    permissions = in.createStringArrayList();
    permission_ids = in.createStringArrayList();
    apis = in.createStringArrayList();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(type);
    dest.writeStringList(permissions);
    dest.writeStringList(permission_ids);
    dest.writeStringList(apis);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Parcelable requires this CREATOR; apart from it, the constructor is protected.
   */
  public static final Creator<UserPermissionBean> CREATOR = new Creator<UserPermissionBean>() {
    @Override
    public UserPermissionBean createFromParcel(Parcel in) {
      return new UserPermissionBean(in);
    }

    @Override
    public UserPermissionBean[] newArray(int size) {
      return new UserPermissionBean[size];
    }
  };
}
