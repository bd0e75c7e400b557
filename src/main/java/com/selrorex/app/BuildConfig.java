package com.selrorex.app;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.vpn.global.android";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "no_billing";
  public static final int VERSION_CODE = 6;
  public static final String VERSION_NAME = "1.2.0";
  public static final boolean PREMIUM_ACCOUNT_ENABLED = false;
  public static final String APPLICATION_NAME = "global_vpn";
}
