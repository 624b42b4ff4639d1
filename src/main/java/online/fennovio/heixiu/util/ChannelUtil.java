/*
 * Resolves the channel name on the first call and keeps it in a static field, which later calls
 * return without checking the package again.
 */
package online.fennovio.heixiu.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import online.fennovio.heixiu.BuildConfig;

/**
 * 渠道号
 */
public class ChannelUtil {
    /**
     * Null only until the first getChannel. After that call it always holds a String, because the
     * FLAVOR fallback is used whenever no channel is found.
     */
    private static String sChannel;

    /**
     * The manifest's UMENG_CHANNEL meta-data, or BuildConfig.FLAVOR when it is missing. Read once.
     */
    public static String getChannel(Context context) {
        if (sChannel == null) {
            String channel = null;
            try {
                ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                // metaData is null when the application declares no meta-data at all.
                if (info.metaData != null) {
                    channel = info.metaData.getString("UMENG_CHANNEL");
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            // An empty value counts as missing, just like null.
            sChannel = TextUtils.isEmpty(channel) ? BuildConfig.FLAVOR : channel;
        }
        return sChannel;
    }
}
