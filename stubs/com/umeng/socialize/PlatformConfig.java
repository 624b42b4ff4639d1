// Stand-in for Umeng share PlatformConfig: platform keys; no platform SDK is present to receive them.
package com.umeng.socialize;

public class PlatformConfig {

    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setQQZone(String appId, String appKey) {
    }
}
