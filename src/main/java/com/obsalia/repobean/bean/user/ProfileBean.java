/*
 * Holds one user's profile, which can travel both by Java serialization and by Android Parcel. The
 * Parcel pair, the protected constructor and writeToParcel, move all twenty-three fields in
 * declaration order. Each field goes through readInt/writeInt or readString/writeString according
 * to its type. TokenBean embeds this class, so it must stay Serializable for a TokenBean to
 * serialize.
 */
package com.obsalia.repobean.bean.user;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ProfileBean implements Serializable, Parcelable {

  public int id;
  public String username;
  public String salt;
  public String realname;
  public String start_time;
  public String end_time;
  public int remaining;
  public int type;
  public int p_id;
  public int child_account_limit;
  public int status;
  public int roles_id;
  public String openid;
  public String head_portrait_img;
  public String addr;
  public int domain_id;
  public int business_district_id;
  public int print_template_id;
  public String img;
  public String balance;
  public String created_at;
  public String updated_at;
  public String deleted_at;

  /**
   * Lists every field with its name; a null string field appears as the text null.
   */
  @Override
  public String toString() {
    return "ProfileBean{" +
            "id=" + id +
            ", username='" + username + '\'' +
            ", salt='" + salt + '\'' +
            ", realname='" + realname + '\'' +
            ", start_time=" + start_time +
            ", end_time='" + end_time + '\'' +
            ", remaining=" + remaining +
            ", type=" + type +
            ", p_id=" + p_id +
            ", child_account_limit=" + child_account_limit +
            ", status=" + status +
            ", roles_id=" + roles_id +
            ", openid='" + openid + '\'' +
            ", head_portrait_img='" + head_portrait_img + '\'' +
            ", addr='" + addr + '\'' +
            ", domain_id=" + domain_id +
            ", business_district_id=" + business_district_id +
            ", print_template_id=" + print_template_id +
            ", img='" + img + '\'' +
            ", balance='" + balance + '\'' +
            ", created_at='" + created_at + '\'' +
            ", updated_at='" + updated_at + '\'' +
            ", deleted_at=" + deleted_at +
            '}';
  }

  /**
   * Reads must mirror writeToParcel one for one, because a Parcel has no field names. Adding a
   * field to only one side, or swapping id and username, shifts every later value and reads an int
   * where a string was written. A new field must go at the same position in both methods.
   */
  protected ProfileBean(Parcel in) {
    id = in.readInt();
    username = in.readString();
    salt = in.readString();
    realname = in.readString();
    start_time = in.readString();
    end_time = in.readString();
    remaining = in.readInt();
    type = in.readInt();
    p_id = in.readInt();
    child_account_limit = in.readInt();
    status = in.readInt();
    roles_id = in.readInt();
    openid = in.readString();
    head_portrait_img = in.readString();
    addr = in.readString();
    domain_id = in.readInt();
    business_district_id = in.readInt();
    print_template_id = in.readInt();
    img = in.readString();
    balance = in.readString();
    created_at = in.readString();
    updated_at = in.readString();
    deleted_at = in.readString();
  }

  /**
   * Writes in declaration order; balance is a String field, so it goes through writeString, not
   * writeInt.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(id);
    dest.writeString(username);
    dest.writeString(salt);
    dest.writeString(realname);
    dest.writeString(start_time);
    dest.writeString(end_time);
    dest.writeInt(remaining);
    dest.writeInt(type);
    dest.writeInt(p_id);
    dest.writeInt(child_account_limit);
    dest.writeInt(status);
    dest.writeInt(roles_id);
    dest.writeString(openid);
    dest.writeString(head_portrait_img);
    dest.writeString(addr);
    dest.writeInt(domain_id);
    dest.writeInt(business_district_id);
    dest.writeInt(print_template_id);
    dest.writeString(img);
    dest.writeString(balance);
    dest.writeString(created_at);
    dest.writeString(updated_at);
    dest.writeString(deleted_at);
  }

  /**
   * Zero means the parcel holds no file descriptors.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Android calls createFromParcel to rebuild a profile and newArray to size typed arrays. In the
   * code shown, the protected constructor is reached only through here.
   */
  public static final Creator<ProfileBean> CREATOR = new Creator<ProfileBean>() {
    @Override
    public ProfileBean createFromParcel(Parcel in) {
      return new ProfileBean(in);
    }

    @Override
    public ProfileBean[] newArray(int size) {
      return new ProfileBean[size];
    }
  };
}
