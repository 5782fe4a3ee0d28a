package com.syrevan.ohayoo;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final String APPLOG_SCHEME = "rangersapplog.YOUR_APPLOG_APP_KEY";
  public static final boolean DEBUG = false;
  public static final int PRIVACE_UPDATE_TIME_DAY = 8;
  public static final int PRIVACE_UPDATE_TIME_MONTH = 7;
  public static final int PRIVACE_UPDATE_TIME_YEAR = 2021;
  public static final int PRIVACE_VALID_TIME_DAY = 8;
  public static final int PRIVACE_VALID_TIME_MONTH = 7;
  public static final int PRIVACE_VALID_TIME_YEAR = 2021;
  public static final String APP_COMPANY_NAME = "Example Co.";
  public static final String APP_COMPANY_REGISTER_ADDRESS = "1 Example Street, Example City";
  public static final String APP_ID = "FmxuMOs0Oh8pDi9ZvUxAW11+PWKWeWgOEBVsE+8wNUFXbD1nhm18W0JmLwLvCTgnT3QtZ4Zhcl9TfD9Vr0hAUlh5LXiWNDofDC9SE/MYBQUCPGIL1SU6MAkuL1m9SVNPTy9/JNg6LTATKWUG8hguFh8iLW6WJysBBy9/EP4JAQ8CKSFg12UpW1ArPwGvSUNXWXxsdph3LgAVM2QNwAkdAhkoYCbZCisfEBVkB71DU1NPYi0w2yAzBg4Vfgb8CxQXT3QtZIdgKA0GKTtS/UlFU1QqbDWEM30MUHlpUf5LQVZdeTh2mHcuFj8rfRPWPVNZTy94YtwnPg4COzoX5RNCGQBscgEnaDzAChUI";
  public static final String APP_NAME = "合成与造船";
  public static final String LIBRARY_PACKAGE_NAME = "com.syrevan.ohayoo";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "momoyu";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "0.9.8";
}
