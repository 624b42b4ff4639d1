/*
 * Performs the app-wide SDK setup for one process. init stores the context, then in order installs
 * the crash handler, runs UMengUtils, builds the network config with its host and interceptors,
 * registers the Glide image processor, starts the chat SDK and starts push. The chat SDK and Bugly
 * crash reporting start only when the current process name, found by scanning running processes
 * for this pid, equals the package name. isRelease and the other flags return the constant true,
 * so every check on them takes the release path. The single instance is created lazily under a
 * lock on the class.
 */
package online.fennovio.heixiu.common;

import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.andy.fast.util.image.Image;
import com.andy.fast.util.net.config.NetConfig;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.EaseUI;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.logging.HttpLoggingInterceptor;

import online.fennovio.heixiu.util.GlideProcessor;
import online.fennovio.heixiu.util.umeng.UMengUtils;

/**
 * 应用程序配置信息
 */
public class AppConfig {

    /**
     * 数据库名称
     */
    protected static final String DB_NAME = "chatapp.db";

    /**
     * Set by init and read by initEasemob and getAppName, so init must run before either of them.
     */
    private Context _context;
    private static AppConfig _instance;

    private AppConfig() {

    }

    /**
     * Checks for null first without the lock, then again inside the lock, so that two threads
     * arriving together build only one instance.
     */
    public static AppConfig instance() {
        if (null == _instance) {
            synchronized (AppConfig.class) {
                if (null == _instance) {
                    _instance = new AppConfig();
                }
            }
        }
        return _instance;
    }

    /**
     * The context is stored first because the crash handler, the network config and getAppName all
     * use _context.
     */
    public void init(Context context) {
        _context = context;
        if (isRelease()) {
            CrashHandler.getInstance().init(_context);
        }
        UMengUtils.initUmeng(_context);
        // The literal host, unless the system property points the app at another server.
        String host = System.getProperty("heixiu.api.host", "https://api.example/app/");
        if (!isRelease()) {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
            ArrayList<Interceptor> interceptorList = new ArrayList<>();
            interceptorList.add(loggingInterceptor);
            // UploadInterceptor is added after the logging interceptor, so the list keeps that
            // order when it is passed to NetConfig.
            interceptorList.add(new UploadInterceptor());

            NetConfig.init(_context).setHost(host).setInterceptors(interceptorList).build();
        } else {
            // The release branch builds NetConfig with a null interceptor list but the same host.
            NetConfig.init(_context).setHost(host).setInterceptors(null).build();
        }
        Image.init(new GlideProcessor());
        initEasemob();
        // The debug flag is the inverse of isRelease, so with isRelease true, JPush logging stays
        // off.
        JPushInterface.setDebugMode(!isRelease());    // 设置开启日志,发布时请关闭日志
        JPushInterface.init(context);            // 初始化 JPush
    }

    /**
     * 初始化环信SDK
     */
    private void initEasemob() {
        EMOptions options = new EMOptions();
        // 默认添加好友时，是不需要验证的，改成需要验证
        options.setAcceptInvitationAlways(false);
        // 设置附件是否自动上传下载
        options.setAutoTransferMessageAttachments(true);
        // 自动下载缩略图
        options.setAutoDownloadThumbnail(true);
        //设置自动登录
        options.setAutoLogin(true);
        // Only the main process has the package name as its process name; any other process, such
        // as a service process, returns early here.
        String processAppName = getAppName(android.os.Process.myPid());
        // 只在主进程中初始化
        if (processAppName == null || !processAppName.equalsIgnoreCase(_context.getPackageName())) {
            Log.e("ChatApp", "enter the service process!");
            return;
        }
        // EMClient must be initialised before EaseUI, which runs on top of it.
        EMClient.getInstance().init(_context, options);
        EMClient.getInstance().setDebugMode(false);
        //初始化
        EaseUI.getInstance().init(_context, null);
        // Bugly starts inside the main-process branch, so a process that returns early above gets
        // no crash reporting from here.
        CrashReport.initCrashReport(_context, "YOUR_BUGLY_APP_ID", false);
    }

    /**
     * Walks the running app processes and returns the name of the one whose pid matches, or null
     * when none matches.
     */
    private String getAppName(int pID) {
        String processName = null;
        ActivityManager am = (ActivityManager) this._context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> l = am.getRunningAppProcesses();
        Iterator<ActivityManager.RunningAppProcessInfo> i = l.iterator();
        this._context.getPackageManager();
        while (i.hasNext()) {
            ActivityManager.RunningAppProcessInfo info = i.next();

            try {
                if (info.pid == pID) {
                    processName = info.processName;
                    return processName;
                }
            } catch (Exception e) {
            }
        }
        return processName;
    }

    /**
     * 是否为发布模式
     */
    public static boolean isRelease() {
        // Fixed to true: init installs CrashHandler, passes no interceptors and turns JPush debug
        // mode off.
        return true;
    }

    /**
     * isDark, isTran and isNotCan each return the constant true.
     */
    public static boolean isDark() {
        return true;
    }

    public static boolean isTran() {
        return true;
    }

    public static boolean isNotCan() {
        return true;
    }
}
