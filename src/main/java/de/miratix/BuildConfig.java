package de.miratix;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "de.miratix.caresmart2";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "caresmartProduction";
  public static final int VERSION_CODE = 148;
  public static final String VERSION_NAME = "2.4.10";
  public static final String CLIENT_TOKEN = "YOUR_CLIENT_TOKEN";
  public static final String FLAVOR_appType = "caresmart";
  public static final String FLAVOR_environment = "production";
}
