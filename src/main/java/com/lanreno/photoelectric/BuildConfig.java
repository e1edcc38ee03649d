package com.lanreno.photoelectric;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.lanreno.photoelectric";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "thirdmall";
  public static final int VERSION_CODE = 21072701;
  public static final String VERSION_NAME = "1.0.2";
}
