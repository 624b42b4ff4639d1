/*
 * Handles the broadcast for an incoming voice or video call while a user is logged in. It reads
 * the caller and call type, parses the current call session's extension JSON, saves the caller's
 * details and coin value, opens the matching call screen and starts the ringtone. When no activity
 * is in the foreground it also saves the raw extension and has CallNotifier post a notification.
 */
package online.fennovio.heixiu.hxchat.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.model.HxVideoAndVoiceBean;

import online.fennovio.heixiu.bean.HxVideoAndVoiceResult;
import online.fennovio.heixiu.common.MyApplication;
import online.fennovio.heixiu.hxchat.HxHelper;
import online.fennovio.heixiu.hxchat.ui.VideoCallActivity;
import online.fennovio.heixiu.hxchat.ui.VoiceCallActivity;
import online.fennovio.heixiu.util.LogUtils;
import online.fennovio.heixiu.util.RingtoneUtils;
import online.fennovio.heixiu.util.SPUtils;

/**
 * Handler of incoming calls
 *
 */
public class CallReceiver extends BroadcastReceiver {
	private String from = "";
	private String callExt = "";
	/**
	 * True after a voice call and false after a video call; passed to CallNotifier as its
	 * isVoiceCall flag.
	 */
	public boolean isCalling;

	public CallReceiver() {
		
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		if (!HxHelper.getInstance().isLoggedIn())
			return;

		// 拨打方username
		from = intent.getStringExtra("from");
		// call type
		String type = intent.getStringExtra("type");

		// The extension comes from the call session, not the intent; its inner field string is
		// stored as-is for the contact and then parsed for the coin and aid.
		callExt = EMClient.getInstance().callManager().getCurrentCallSession().getExt();
		HxVideoAndVoiceResult hxVideoAndVoiceResult = new Gson().fromJson(callExt, HxVideoAndVoiceResult.class);
		// The caller's name, uid and avatar are in the inner field.
		SPUtils.updateContactList(from, hxVideoAndVoiceResult.getField());
		HxVideoAndVoiceBean hxVideoAndVoiceBean = new Gson().fromJson(hxVideoAndVoiceResult.getField(), HxVideoAndVoiceBean.class);
		SPUtils.putChatHeiXiuMoney(hxVideoAndVoiceBean.getCoin());
		LogUtils.d("--------------接到的视屏通话-------------"+hxVideoAndVoiceBean.getAid());
		// Any type other than video, including a missing one, is handled as a voice call.
		if ("video".equals(type)) { //video call
			isCalling = false;
			SPUtils.putVideoId(hxVideoAndVoiceBean.getAid());
			// FLAG_ACTIVITY_NEW_TASK is needed because a receiver context is not an Activity.
			context.startActivity(new Intent(context, VideoCallActivity.class).putExtra("username", from)
					  .putExtra("isComingCall", true).putExtra("field",hxVideoAndVoiceResult.getField()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		} else { //voice call
			isCalling = true;
			context.startActivity(new Intent(context, VoiceCallActivity.class).putExtra("username", from)
					  .putExtra("isComingCall", true).putExtra("field",hxVideoAndVoiceResult.getField()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		}
		RingtoneUtils.startRingTone();
		RingtoneUtils.getStartRingTone().start();
		if(!EaseUI.getInstance().hasForegroundActivies()) {
			//应用没有前台界面时响铃并显示通知栏提醒
			CallNotifier mCallNotifier = new CallNotifier(MyApplication.getContext());
			SPUtils.putHxVideoData(callExt);
			mCallNotifier.notify(isCalling, from, callExt);
		}
	}
}
