package com.dordevel;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final boolean IS_NEW_ARCHITECTURE_ENABLED = true;

  public static final String LIBRARY_PACKAGE_NAME = "com.dordevel";
  public static final String BUILD_TYPE = "release";
}
