package com.rennolor.virtofy.viewer.meta;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.rennolor.virtofy.viewer.meta";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 3752;
  public static final String VERSION_NAME = "0.29.1";
}
