package com.melsarix.passport;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.melsarix.passport";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final String SERVICE_BASE_URL = "https://gateway.crowdfund.example/";
  public static final String SERVICE_CENTER_API_BASE_URL = "https://centerapi.crowdfund.example/";
  public static final int VERIFY_CODE_COUNTDOWN = 60;
  public static final String[] WRITE_LOCAL_STROAGE_URLS = {
    "https://m2.crowdfund.example/blankforapp.html",
    "https://huzhu2.crowdfund.example/blankforapp.html",
    "https://huzhu.crowdfund.example/blankforapp.html",
    "https://m.insurance.example/blankforapp.html",
  };
}
