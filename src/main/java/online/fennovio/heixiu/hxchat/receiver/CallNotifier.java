/*
 * Posts one system notification for an incoming voice or video call while the app is in the
 * background, so that tapping it opens the matching call screen. The constructor registers the
 * notification channel, picks a language template and gets system services. notify stores the
 * caller and the call extension JSON in fields and hands off to handleMessage, which parses that
 * JSON, saves the caller's coin value and builds on generateBaseBuilder. All notifications and
 * pending intents share NOTIFY_ID, so each new call replaces the previous notification, and reset
 * cancels it while clearing the counters.
 */
package online.fennovio.heixiu.hxchat.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.os.Build;
import android.os.Vibrator;

import androidx.core.app.NotificationCompat;

import com.google.gson.Gson;
import com.hyphenate.easeui.model.EaseNotifier;
import com.hyphenate.easeui.model.HxVideoAndVoiceBean;
import online.fennovio.heixiu.bean.HxVideoAndVoiceResult;
import com.hyphenate.util.EasyUtils;

import java.util.HashSet;
import java.util.Locale;

import online.fennovio.heixiu.R;
import online.fennovio.heixiu.common.MyApplication;
import online.fennovio.heixiu.hxchat.ui.VideoCallActivity;
import online.fennovio.heixiu.hxchat.ui.VoiceCallActivity;
import online.fennovio.heixiu.util.SPUtils;

public class CallNotifier {

    private static final String TAG = CallNotifier.class.getSimpleName();

    protected Context appContext;
    protected NotificationManager notificationManager = null;
    protected String packageName;
    protected String msg;

    protected HashSet<String> fromUsers = new HashSet<String>();
    protected int notificationNum = 0;

    protected EaseNotifier.EaseNotificationInfoProvider notificationInfoProvider;

    /**
     * Serves both as the notification id and as the PendingIntent request code, so a later call
     * overwrites the earlier notification rather than adding a second one.
     */
    protected static int NOTIFY_ID = 341; // start notification id
    protected static final String CHANNEL_ID = "hyphenate_chatuidemo_notification";
    /**
     * Both templates take two placeholders, contact count first and message count second; the
     * constructor picks one by device language.
     */
    protected final static String MSG_CH = "%s个联系人发来%s条消息";
    protected final static String MSG_ENG = "%s contacts sent %s messages";

    protected AudioManager audioManager;

    protected Vibrator vibrator;

    /**
     * Android reads this as alternating off and on durations in milliseconds: no delay, vibrate
     * 180, pause 80, vibrate 120.
     */
    protected final static long[] VIBRATION_PATTERN = { 0, 180, 80, 120 };

    public CallNotifier(Context cxt) {
        appContext = cxt.getApplicationContext();
        notificationManager = (NotificationManager) cxt.getSystemService(Context.NOTIFICATION_SERVICE);

        // From Android 8.0 a notification is shown only if its channel exists, so CHANNEL_ID is
        // registered here before anything is posted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "hyphenate chatuidemo message default channel.",
                    NotificationManager.IMPORTANCE_DEFAULT);
            channel.setVibrationPattern(VIBRATION_PATTERN);
            notificationManager.createNotificationChannel(channel);
        }
        packageName = appContext.getApplicationInfo().packageName;
        if(Locale.getDefault().getLanguage().equals("zh")){
            msg = MSG_CH;
        }else {
            msg = MSG_ENG;
        }
        // notification sound
        audioManager = (AudioManager) appContext.getSystemService(Context.AUDIO_SERVICE);
        // vibrate
        vibrator = (Vibrator) appContext.getSystemService(Context.VIBRATOR_SERVICE);
    }

    /**
     * reset notification count
     */
    public void reset(){
        resetNotificationCount();
        cancelNotification();
    }

    void resetNotificationCount() {
        notificationNum = 0;
        fromUsers.clear();
    }

    void cancelNotification() {
        if (notificationManager != null)
            notificationManager.cancel(NOTIFY_ID);
    }

    /**
     * Set by notify just before handleMessage reads them; notify is synchronized so one call's
     * sender and extension are not mixed with another's.
     */
    private String mFrom;
    private String mCallExt;
    /**
     * Shows an incoming call notification when the app is not in the foreground.
     *
     * @param isVoiceCall true for a voice call, false for a video call
     */
    public synchronized void notify(Boolean isVoiceCall,String mFroms, String mCallExts) {
        // In the foreground nothing is stored and no notification is posted.
        if(EasyUtils.isAppRunningForeground(appContext)){
            return;
        }

        mFrom = mFroms;
        mCallExt = mCallExts;

        handleMessage(isVoiceCall);
    }

    protected void  handleMessage(Boolean isVoiceCall) {

        try {

            // The extension JSON is nested: its field value is itself a JSON string, parsed on the
            // next line into the caller's name, coin and other details.
            HxVideoAndVoiceResult hxVideoAndVoiceResult = new Gson().fromJson(mCallExt, HxVideoAndVoiceResult.class);

            HxVideoAndVoiceBean hxVideoAndVoiceBean = new Gson().fromJson(hxVideoAndVoiceResult.getField(), HxVideoAndVoiceBean.class);
            String name = hxVideoAndVoiceBean.getName();
            // The coin value is saved before the notification is built, so it stays saved even if
            // a later step throws.
            SPUtils.putChatHeiXiuMoney(hxVideoAndVoiceBean.getCoin());
            if(isVoiceCall){
                // The base builder's app-name title and launch intent are replaced below by the
                // caller's name and the call screen intent.
                NotificationCompat.Builder mBuilder = generateBaseBuilder("向你发起语音通话");

                mBuilder.setContentTitle(name);

                Intent resultIntent = new Intent(MyApplication.getContext(), VoiceCallActivity.class);
                resultIntent.putExtra("isComingCall", true);
                resultIntent.putExtra("username", mFrom);
                resultIntent.putExtra("field", hxVideoAndVoiceResult.getField());
                resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // FLAG_UPDATE_CURRENT with the fixed request code makes a repeat call reuse the
                // PendingIntent and replace its extras with this caller's.
                PendingIntent resultPendingIntent = PendingIntent.getActivity(appContext, NOTIFY_ID, resultIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT);
                mBuilder.setContentIntent(resultPendingIntent);
                mBuilder.setLargeIcon(BitmapFactory.decodeResource(MyApplication.getContext().getResources(),
                        R.mipmap.app_logo));

                Notification notification = mBuilder.build();

                notificationManager.notify(NOTIFY_ID, notification);
            }else {
                NotificationCompat.Builder mBuilder = generateBaseBuilder("向你发起视频通话");

                mBuilder.setContentTitle(name);

                Intent resultIntent = new Intent(MyApplication.getContext(), VideoCallActivity.class);
                resultIntent.putExtra("username", mFrom);
                resultIntent.putExtra("isComingCall", true);
                resultIntent.putExtra("field", hxVideoAndVoiceResult.getField());
                resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                PendingIntent resultPendingIntent = PendingIntent.getActivity(appContext, NOTIFY_ID, resultIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT);
                mBuilder.setContentIntent(resultPendingIntent);
                mBuilder.setLargeIcon(BitmapFactory.decodeResource(MyApplication.getContext().getResources(),
                        R.mipmap.app_logo));

                Notification notification = mBuilder.build();

                notificationManager.notify(NOTIFY_ID, notification);
            }

        } catch (Exception e) {
            // Any parse or build failure, such as malformed extension JSON, ends here and no
            // notification is shown.
            e.printStackTrace();
        }
    }

    private NotificationCompat.Builder generateBaseBuilder(String contentText) {
        String appname = appContext.getPackageManager().getApplicationLabel(appContext.getApplicationInfo()).toString();
        Intent launchIntent = appContext.getPackageManager().getLaunchIntentForPackage(packageName);
        PendingIntent pendingIntent = PendingIntent.getActivity(appContext, NOTIFY_ID, launchIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        return new NotificationCompat.Builder(appContext, CHANNEL_ID).setSmallIcon(appContext.getApplicationInfo().icon)
                .setContentTitle(appname).setTicker(contentText).setContentText(contentText).setWhen(System.currentTimeMillis())
                .setAutoCancel(true).setContentIntent(pendingIntent);
    }
}
