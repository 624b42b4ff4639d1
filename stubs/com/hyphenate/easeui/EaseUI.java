// Stand-in for the EaseUI kit's EaseUI: the user-profile provider the kit asks for names and
// avatars, and whether any of the app's activities is in the foreground.
package com.hyphenate.easeui;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.domain.EaseUser;

public class EaseUI {
    private static final EaseUI INSTANCE = new EaseUI();
    private Application application;
    private int startedActivities;
    private EaseUserProfileProvider userProvider;

    public interface EaseUserProfileProvider {
        EaseUser getUser(String username);
    }

    public static EaseUI getInstance() {
        return INSTANCE;
    }

    /** Counts the app's started activities (options: the IM's, set on EMClient already). */
    public synchronized boolean init(Context context, EMOptions options) {
        // The options argument is ignored and EMClient is not initialised here, unlike EaseUI's
        // init, which passes the options (or its defaults) to EMClient.init and returns false
        // outside the app's main process; this one returns true in any process.
        Application app = (Application) context.getApplicationContext();
        if (application != app) {
            application = app;
            startedActivities = 0;
            app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                public void onActivityStarted(Activity a) {
                    startedActivities++;
                }

                public void onActivityStopped(Activity a) {
                    startedActivities--;
                }

                public void onActivityCreated(Activity a, Bundle b) {
                }

                public void onActivityResumed(Activity a) {
                }

                public void onActivityPaused(Activity a) {
                }

                public void onActivitySaveInstanceState(Activity a, Bundle b) {
                }

                public void onActivityDestroyed(Activity a) {
                }
            });
        }
        return true;
    }

    public boolean hasForegroundActivies() {
        return startedActivities > 0;
    }

    public void setUserProfileProvider(EaseUserProfileProvider provider) {
        userProvider = provider;
    }

    public EaseUserProfileProvider getUserProfileProvider() {
        return userProvider;
    }
}
