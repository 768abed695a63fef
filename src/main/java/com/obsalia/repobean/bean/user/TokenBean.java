/*
 * Bundles a token, its expiry string and an openid with the owner's ProfileBean.
 */
package com.obsalia.repobean.bean.user;

import java.io.Serializable;

public class TokenBean implements Serializable {

  public String token;
  public String expireTime;
  public ProfileBean profile;
  public String openid;

  /**
   * Nests ProfileBean.toString for profile, or the text null when profile is unset.
   */
  @Override
  public String toString() {
    return "TokenBean{" +
            "token='" + token + '\'' +
            ", expireTime='" + expireTime + '\'' +
            ", profile=" + profile +
            ", openid='" + openid + '\'' +
            '}';
  }
}
