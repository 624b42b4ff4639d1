// Stand-in for Umeng UMShareAPI (share and third-party sign-in): no platform app is installed or
// signed in on this device, so every request answers through its listener with error 2008
// ("not installed").
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    private static final int ACTION_GET_PROFILE = 2;
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void setShareConfig(UMShareConfig config) {
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        answerNotInstalled(platform, ACTION_GET_PROFILE, listener);
    }

    /** No platform app was started, so no result is pending. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private static void answerNotInstalled(SHARE_MEDIA platform, int action, UMAuthListener listener) {
        if (listener != null) {
            listener.onStart(platform);
            listener.onError(platform, action, notInstalled(platform));
        }
    }

    /** The message carries no digits besides the code. */
    static Throwable notInstalled(SHARE_MEDIA platform) {
        return new Throwable("2008: " + platform.getName() + " app is not installed");
    }
}
