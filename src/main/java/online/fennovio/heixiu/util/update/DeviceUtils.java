/*
 * Reads this app's version code and version name through BuildUtil, and its label from the package
 * manager through the context held by MyApplication.
 */
package online.fennovio.heixiu.util.update;

import android.content.Context;

import com.andy.fast.util.BuildUtil;

import online.fennovio.heixiu.common.MyApplication;

/**
 * 本应用的版本与名称
 */
public class DeviceUtils {

    /**
     * 0 when the package cannot be read.
     */
    public static int getVersionCode(Context context) {
        return BuildUtil.getAppVersionCode(context);
    }

    /**
     * "" when the package cannot be read.
     */
    public static String getVersionName(Context context) {
        return BuildUtil.getAppVersionName(context);
    }

    public static String getAppName() {
        // Takes no caller context, so MyApplication must already hold its context when this runs.
        Context context = MyApplication.getContext();
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
