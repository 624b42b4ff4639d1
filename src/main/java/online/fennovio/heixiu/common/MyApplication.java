/*
 * Application entry point that keeps process-wide state in statics. A static block sets
 * SmartRefreshLayout defaults when the class loads. onCreate then stores the application context
 * and, only in the main process, runs AppConfig.init, registers the lifecycle callbacks and runs
 * HxHelper init. The callbacks keep a strong list of created activities for closeActivity and a
 * weak reference to the last resumed one for getCurrentActivity. The other public statics are
 * shared flags and counters that other code reads and writes directly.
 */
package online.fennovio.heixiu.common;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.ArrayMap;

import com.hyphenate.easeui.domain.EaseUser;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshInitializer;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import online.fennovio.heixiu.R;
import online.fennovio.heixiu.hxchat.HxHelper;

/**
 * myApplication
 */
public class MyApplication extends Application {

    /**
     * Weak, so keeping the last resumed activity here does not stop it from being
     * garbage-collected.
     */
    private static WeakReference<Activity> weakReference;
    /**
     * Assigned at the start of onCreate in every process, before the main-process check, so
     * getContext works even where the rest of the setup is skipped.
     */
    private static Context _context;   // 获取 context

    public static Context getContext() {
        return _context;
    }

    /**
     * Holds strong references from onActivityCreated until onActivityDestroyed removes them; only
     * the main process registers the callbacks that fill it.
     */
    private static ArrayList<Activity> mActivitys = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        _context = getApplicationContext();
        // Other processes get no AppConfig, lifecycle tracking or HxHelper setup, so mActivitys
        // stays empty and getCurrentActivity returns null there.
        String processAppName = getAppName(android.os.Process.myPid());
        // 只在主进程中初始化
        if (processAppName == null || !processAppName.equalsIgnoreCase(_context.getPackageName())) {
            return;
        }
        // Runs before HxHelper init below, so the SDKs that AppConfig sets up are already started
        // when HxHelper runs.
        AppConfig.instance().init(_context);
        // The lifecycle callback API arrived in API level 14; on older versions, no activity
        // tracking happens.
        if (Build.VERSION.SDK_INT >= 14) {
            registerActivityLifecycleCallbacks(mActivityLifecycleCallbacks);
        }
        HxHelper.getInstance().init(_context);
    }

    /**
     * Only the created, resumed and destroyed events do any work; the others are left empty.
     */
    private Application.ActivityLifecycleCallbacks mActivityLifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            addActivity(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            setCurrentActivity(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // The early return and the contains check are guards; ArrayList.remove already does
            // nothing when the activity is absent, and it removes only the first matching entry.
            if (mActivitys.isEmpty()) {
                return;
            }
            if (mActivitys.contains(activity)) {
                removeActivity(activity);
            }
        }
    };

    private void addActivity(Activity activity) {
        mActivitys.add(activity);
    }

    private void removeActivity(Activity activity) {
        mActivitys.remove(activity);
    }

    /**
     * Returns null before any activity has resumed or after the last resumed one has been
     * collected. Pausing does not clear the reference, so the result can be an activity that is no
     * longer in front.
     */
    public static Activity getCurrentActivity() {
        if (null != weakReference) {
            return weakReference.get();
        }
        return null;
    }

    /**
     * An instance method that writes the static field, so the last call from any activity wins.
     */
    public void setCurrentActivity(Activity activity) {
        weakReference = new WeakReference<>(activity);
    }

    /**
     * Finishes each tracked activity but leaves the list as it is; entries leave it later through
     * onActivityDestroyed.
     */
    public static void closeActivity() {
        for (Activity activity : mActivitys) {
            if (null != activity) {
                activity.finish();
            }
        }
    }

    /**
     * killProcess ends the current process; System.exit(1) follows as a second exit call.
     */
    public static void killApp() {
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(1);
    }

    /**
     * Relaunches the package's launch activity with CLEAR_TOP. The package must have a launcher
     * activity, since a null intent from getLaunchIntentForPackage would throw at addFlags.
     */
    public static void restartApp() {
        Intent mStartActivity = _context.getPackageManager().getLaunchIntentForPackage(_context.getPackageName());
        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        _context.startActivity(mStartActivity);
    }

    /**
     * Same pid scan as in AppConfig: returns the matching process name, or null when no running
     * process has this pid.
     */
    private String getAppName(int pID) {
        String processName = null;
        ActivityManager am = (ActivityManager) this.getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> l = am.getRunningAppProcesses();
        Iterator<ActivityManager.RunningAppProcessInfo> i = l.iterator();
        this.getPackageManager();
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
     * A Boolean rather than a boolean, so null can stand for "not yet set" as distinct from true
     * or false.
     */
    public static Boolean IS_VIDEO_CALL = null;
    public static int     RATINGBAR = 0;
    public static int type = 0;
    /**
     * 聊天消息全部条数  首页小红点
     */
    public static Integer MESSAGE_NUMBER = null;
    /**
     * 聊天id
     */
    public static String  username = "1";
    /**
     * 免费时长
     */
    public static int FREE_TIME = 0;

    /**
     * 是否为vip充值
     */
    public static Integer VIDEO_TOP_UP_TYPE = 0;

    /**
     * android.util.ArrayMap is not synchronized, so any access from several threads needs outside
     * locking.
     */
    public static Map<String,EaseUser> contactList = new ArrayMap<>();


    static {
        // The static block runs when the class loads, before onCreate and in every process, so
        // every SmartRefreshLayout built later picks up these creators.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator(){
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.gray_line, R.color.font_color_02);//全局设置主题颜色
                return new MaterialHeader(context);
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator(){
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                //指定为经典Footer
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
        SmartRefreshLayout.setDefaultRefreshInitializer(new DefaultRefreshInitializer() {
            @Override
            public void initialize(Context context, RefreshLayout layout) {
                //自动触发加载更多
                layout.autoLoadMore();
                //全局设置刷新header高度
                layout.setHeaderHeight(70);
                //header 触发刷新的距离与 header 高度的比率
                layout.setHeaderTriggerRate(1.0f);
                //footer 触发加载的距离与 footer 高度的比率
                layout.setFooterTriggerRate(1.0f);

            }
        });
    }
}
