package com.obsalia.nahuobao;

public final class BuildConfig {
  public static final String APPLICATION_ID = "com.obsalia.nahuobao";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
  public static final boolean IS_DEBUG = false;
  public static final int VERSION_CODE = 25;
  public static final String VERSION_NAME = "1.5.7.25";
}
