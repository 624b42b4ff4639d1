package online.fennovio.heixiu;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "online.fennovio.heixiu";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "huawei";
  public static final int VERSION_CODE = 5;
  public static final String VERSION_NAME = "1.0.5";
  public static final String BUILD_GRADLE_BASEURL = "http://www.service-host.example/api/";
  public static final int BUILD_GRADLE_DEV_STATUS = 0;
  public static final int BUILD_GRADLE_RELEASE_STATUS = 2;
  public static final int BUILD_GRADLE_STATUS = 2;
  public static final int BUILD_GRADLE_TEST_STATUS = 1;
}
