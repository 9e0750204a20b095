package zenvovo.cocos2d.client;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.qm.sgqxx2";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "2.0.6";
  public static final int VERSION_CODE = 8;
}
