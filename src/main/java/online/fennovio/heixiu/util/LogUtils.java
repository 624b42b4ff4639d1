/*
 * Writes to the Android log, by default under the fixed TAG string. Every call except d(msg, bool)
 * is dropped unless isDebug is set.
 */
package online.fennovio.heixiu.util;

import android.util.Log;

import online.fennovio.heixiu.common.AppConfig;

public class LogUtils {
    private LogUtils() {
        /* cannot be instantiated */
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * Starts as the opposite of AppConfig.isRelease(). Because it is public and not final, it can
     * be switched at run time.
     */
    public static boolean isDebug = !AppConfig.isRelease();// 是否需要打印日志
    private static final String TAG = "LVHUAN-TAG";

    // 下面是默认tag的函数
    public static void i(String msg) {
        if (isDebug)
            Log.i(TAG, msg);
    }

    /**
     * Ignores isDebug: the message is written only when bool is true, so this overload can log in
     * release builds.
     */
    public static void d(String msg, boolean bool) {
        if (bool)
            Log.d(TAG, msg);
    }

    public static void d(String msg) {
        if (isDebug)
            Log.d(TAG, msg);
    }

    public static void e(String msg) {
        if (isDebug)
            Log.e(TAG, msg);
    }

    public static void v(String msg) {
        if (isDebug)
            Log.v(TAG, msg);
    }

    // 下面是传入自定义tag的函数
    public static void i(String tag, String msg) {
        if (isDebug)
            Log.i(tag, msg);
    }

    public static void d(String tag, String msg) {
        if (isDebug)
            Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        if (isDebug)
            Log.e(tag, msg);
    }

    public static void v(String tag, String msg) {
        if (isDebug)
            Log.v(tag, msg);
    }

    /**
     * Holds shared tag names for the custom-tag overloads; it has the same name as the TAG string
     * field above.
     */
    public class TAG {

        public static final String CONNECT_TEACHER = "connect_teacher";

    }
}
