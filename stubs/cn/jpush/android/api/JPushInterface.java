// Stand-in for JPush JPushInterface (push service): no push server can be reached, so nothing is
// registered and no message ever arrives.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }
}
