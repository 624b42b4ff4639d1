/*
 * Base for call screens. Subclasses fill username, isInComingCall, callType, msgid, callingState
 * and callStateListener, then drive the SDK by sending codes to handler, which runs every
 * callManager request on the main thread. When dialing, getCallExt attaches this user's card and
 * call details as nested JSON. saveCallRecord turns the final callingState into a text message
 * stored in the peer's conversation, and onDestroy cancels the pending timeout, detaches the
 * listener, stops the ringtone and restores normal audio.
 */
package online.fennovio.heixiu.hxchat.ui;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.hyphenate.chat.EMCallManager;
import com.hyphenate.chat.EMCallStateChangeListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.model.HxVideoAndVoiceBean;
import com.hyphenate.exceptions.HyphenateException;

import online.fennovio.heixiu.R;
import online.fennovio.heixiu.bean.HxVideoAndVoiceResult;
import online.fennovio.heixiu.common.MyApplication;
import online.fennovio.heixiu.util.RingtoneUtils;
import online.fennovio.heixiu.util.SPUtils;

/**
 * 通话页面基类：拨打、接听、拒接、挂断、切换摄像头经 handler 交给 callManager；通话结束后把结果记录到会话里
 */
public class CallActivity extends AppCompatActivity {
    /**
     * Becomes the id of the record message saveCallRecord stores.
     */
    protected String msgid;
    /**
     * The peer's IM account: the dial target and the other side of the stored record.
     */
    protected String username;
    /**
     * Chooses whether the record is stored as received from or sent to username.
     */
    protected boolean isInComingCall;
    protected boolean isRefused = false;
    /**
     * 0：语音通话，1：视频通话
     */
    protected int callType = 0;
    /**
     * Read only for the NORMAL record text.
     */
    protected String callDruationText;
    protected AudioManager audioManager;
    /**
     * 来电铃声
     */
    protected MediaPlayer ringtone;
    /**
     * 拨出等待铃声
     */
    protected MediaPlayer soundPool;
    protected EMCallStateChangeListener callStateListener;
    /**
     * Starts as CANCELLED, which saveCallRecord's default branch turns into the cancelled text
     * unless a subclass sets another state.
     */
    protected CallingState callingState = CallingState.CANCELLED;

    enum CallingState {
        NORMAL, BEREFUSED, OFFLINE, BUSY, NO_RESPONSE, VERSION_NOT_SAME, REFUSED, UNANSWERED, CANCELLED
    }

    /**
     * 0：拨打，2：接听，3：拒接，4：挂断，6：切换摄像头
     */
    protected Handler handler = new Handler(Looper.getMainLooper()) {
        // Bound to the main looper, so requests run one at a time in the order they were sent.
        @Override
        public void handleMessage(Message msg) {
            EMCallManager callManager = EMClient.getInstance().callManager();
            try {
                switch (msg.what) {
                    case 0:
                        // callType is read when the message is handled, so it must be set before
                        // code 0 is sent.
                        if (callType == 0) {
                            callManager.makeVoiceCall(username, getCallExt());
                        } else {
                            callManager.makeVideoCall(username, getCallExt());
                        }
                        break;
                    case 2:
                        callManager.answerCall();
                        break;
                    case 3:
                        callManager.rejectCall();
                        break;
                    case 4:
                        callManager.endCall();
                        break;
                    case 6:
                        callManager.switchCamera();
                        break;
                }
            } catch (HyphenateException e) {
                e.printStackTrace();
                //拨打失败
                if (msg.what == 0) {
                    finish();
                }
            }
        }
    };

    /**
     * 超时无人接听时挂断
     */
    protected Runnable timeoutHangup = () -> handler.sendEmptyMessage(4);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
    }

    @Override
    protected void onDestroy() {
        // Drops a pending timeout hangup so no endCall is sent after the screen is gone.
        handler.removeCallbacks(timeoutHangup);
        EMClient.getInstance().callManager().removeCallStateChangeListener(callStateListener);
        RingtoneUtils.clostRingTone();
        // Undoes the routing set by openSpeakerOn or closeSpeakerOn.
        audioManager.setSpeakerphoneOn(false);
        audioManager.setMode(AudioManager.MODE_NORMAL);
        super.onDestroy();
    }

    /**
     * 对方从通话里读到的附加信息：本人的 IM 账号，以及本人的昵称、uid、头像和这次通话的记录 id、类型、价格
     */
    private String getCallExt() {
        Gson gson = new Gson();
        HxVideoAndVoiceResult ext = new HxVideoAndVoiceResult();
        ext.setUserName(EMClient.getInstance().getCurrentUser());
        // Uses the all-arguments constructor, whose order follows the bean's fields name, uid,
        // url, aid, type, coin; reordering those fields would swap values. The inner JSON becomes
        // a string inside the outer one, e.g. {"userName":..., "field":"{\"name\":...}"}.
        ext.setField(gson.toJson(new HxVideoAndVoiceBean(SPUtils.getName(), SPUtils.getUid(), SPUtils.getUrlString(),
                SPUtils.getVideoId(), MyApplication.type, SPUtils.getChatHeiXiuMoney())));
        return gson.toJson(ext);
    }

    /**
     * Both speaker helpers set communication mode and differ only in the speakerphone flag.
     */
    protected void openSpeakerOn() {
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        audioManager.setSpeakerphoneOn(true);
    }

    protected void closeSpeakerOn() {
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        audioManager.setSpeakerphoneOn(false);
    }

    /**
     * 把这次通话的结果作为一条消息存进和对方的会话（不发送）
     */
    protected void saveCallRecord() {
        EMMessage message;
        // Either way the message lands in the conversation with username.
        if (isInComingCall) {
            message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
            message.setFrom(username);
        } else {
            message = EMMessage.createSendMessage(EMMessage.Type.TXT);
            message.setTo(username);
        }
        String text;
        // Each state maps to one text; CANCELLED and any state not listed fall to the default.
        switch (callingState) {
            case NORMAL:
                text = "通话时长 " + callDruationText;
                break;
            case REFUSED:
                text = getString(R.string.Refused);
                break;
            case BEREFUSED:
                text = getString(R.string.The_other_party_refused_to_accept);
                break;
            case OFFLINE:
                text = getString(R.string.The_other_party_is_not_online);
                break;
            case BUSY:
                text = getString(R.string.The_other_is_on_the_phone_please);
                break;
            case NO_RESPONSE:
                text = getString(R.string.The_other_party_did_not_answer);
                break;
            case VERSION_NOT_SAME:
                text = getString(R.string.call_version_inconsistent);
                break;
            case UNANSWERED:
                text = getString(R.string.did_not_answer);
                break;
            default:
                text = getString(R.string.Has_been_cancelled);
                break;
        }
        message.addBody(new EMTextMessageBody(text));
        message.setMsgId(msgid);
        // callType 0 tags a voice record, any other value a video one.
        message.setAttribute(callType == 0 ? "is_voice_call" : "is_video_call", true);
        EMClient.getInstance().chatManager().saveMessage(message);
    }
}
