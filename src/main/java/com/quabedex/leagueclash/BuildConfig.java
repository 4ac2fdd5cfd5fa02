package com.quabedex.leagueclash;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.quabedex.leagueclash";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "moYuMajia6";
  public static final int VERSION_CODE = 2;
  public static final String VERSION_NAME = "1.0.1";
}
