package com.renbezo.customize.easysmartscreen;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.selravo.lyricsbox";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "lyricsbox";
  public static final int VERSION_CODE = 82;
  public static final String VERSION_NAME = "1.4.3(2026052602)";
}
