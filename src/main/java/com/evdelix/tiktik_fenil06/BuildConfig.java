package com.evdelix.tiktik_fenil06;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.ak.videodownloader.editorandfunnyvideo";
  public static final String BUILD_TYPE = "release";
  public static final String My_api = "http://apps.example/apps/maker/UVVideo/";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
}
