/*
 * Wraps the UMeng SDK for startup setup and page-time statistics. initUmeng must run before the
 * other calls. It configures logging, the app key and channel, WeChat and QQ share credentials,
 * the share config and crash capture. The resume and pause helpers are meant to be called in pairs
 * with the same page name so each page start has a matching end.
 */
package online.fennovio.heixiu.util.umeng;

import android.content.Context;

import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;

import online.fennovio.heixiu.common.AppConfig;
import online.fennovio.heixiu.common.MyApplication;
import online.fennovio.heixiu.util.ChannelUtil;
import online.fennovio.heixiu.util.LogUtils;

public class UMengUtils {

    public static void initUmeng(Context context) {
        // Verbose SDK logging is only on in non-release builds.
        UMConfigure.setLogEnabled(!AppConfig.isRelease());//正式环境关闭log 显示
        // The channel comes from ChannelUtil, so statistics are grouped by the channel the app
        // reports.
        UMConfigure.init(context, "YOUR_UMENG_APP_KEY", getChannelValue(context), UMConfigure.DEVICE_TYPE_PHONE, "");
        // Logs the channel the analytics SDK holds next to ChannelUtil's value, so the two can be
        // compared in debug logs.
        LogUtils.d(AnalyticsConfig.getChannel(context) + "---------------渠道吗");

        LogUtils.d(UMengUtils.getChannelValue(context) + "---------aaaa------渠道吗");
        //微信
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        //QQ
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");

        // Requires authorization before user info is fetched, and applies this to the app-wide
        // UMShareAPI instance.
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(MyApplication.getContext()).setShareConfig(config);

        // Crash capture by the analytics SDK is only on in non-release builds.
        MobclickAgent.setCatchUncaughtExceptions(!AppConfig.isRelease());
    }

    /**
     * 恢复Activity
     */
    public static void onResumeActivity(Context context, String pageName) {
        // The page is started before the session resumes; onPauseActivity ends the page before
        // pausing, so the two calls mirror each other.
        MobclickAgent.onPageStart(pageName);
        MobclickAgent.onResume(context);
    }

    /**
     * 暂停Activity
     */
    public static void onPauseActivity(Context context, String pageName) {
        MobclickAgent.onPageEnd(pageName);
        MobclickAgent.onPause(context);
    }

    public static String getChannelValue(Context context) {
        return ChannelUtil.getChannel(context);
    }

    /**
     * 恢复Fragment界面
     *
     * @param context     上下文
     * @param currentPage 当前页面名称
     */
    public static void onResumeFragment(Context context, String currentPage) {
        // The fragment pair resumes the session before starting the page and pauses before ending
        // it, the reverse of the Activity pair.
        MobclickAgent.onResume(context); //统计时长
        MobclickAgent.onPageStart(currentPage);

    }

    /**
     * 暂停Fragment界面
     */
    public static void onPauseFragment(Context context, String currentPage) {
        MobclickAgent.onPause(context);
        MobclickAgent.onPageEnd(currentPage);
    }
}
