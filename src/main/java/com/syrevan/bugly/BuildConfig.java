package com.syrevan.bugly;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "com.syrevan.bugly";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "momoyu";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "0.9.8";
  public static final String BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";
  public static final String BUGLY_APP_ID_DEBUG = "YOUR_BUGLY_APP_ID_DEBUG";
  public static final String BUGLY_APP_KEY = "YOUR_BUGLY_APP_KEY";
  public static final String BUGLY_APP_KEY_DEBUG = "YOUR_BUGLY_APP_KEY_DEBUG";
}
