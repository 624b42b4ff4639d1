// Stand-in for Umeng share UMShareConfig: nothing to configure while no platform is installed.
package com.umeng.socialize;

public class UMShareConfig {

    public void isNeedAuthOnGetUserInfo(boolean need) {
    }
}
