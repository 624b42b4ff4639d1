/*
 * Lazily created singleton tying the chat SDK to the app. init must run first: it keeps the
 * application context that saveContact needs, registers the incoming call receiver, loads stored
 * contacts into the shared MyApplication.contactList map, points EaseUI's profile lookup at that
 * map, and adds a listener that rings for received messages. saveContact writes to the map and the
 * database together, so both stay in step. loginEasemob logs out a different signed-in user before
 * logging in.
 */
package online.fennovio.heixiu.hxchat;

import android.content.Context;
import android.content.IntentFilter;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import online.fennovio.heixiu.common.MyApplication;
import online.fennovio.heixiu.hxchat.db.UserDao;
import online.fennovio.heixiu.hxchat.domain.RobotUser;
import online.fennovio.heixiu.hxchat.receiver.CallReceiver;
import online.fennovio.heixiu.hxchat.utils.IMUtils;
import online.fennovio.heixiu.util.RingtoneUtils;

/**
 * 环信帮助类：来电广播、聊天用户的昵称和头像、新消息提示音、登录
 */
public class HxHelper {
    private static HxHelper instance;
    /**
     * 是否正在视频通话
     */
    public boolean isVideoCalling;
    private final HxModel model = new HxModel();
    private Context appContext;

    /**
     * Synchronized so two threads calling it first still share one instance.
     */
    public static synchronized HxHelper getInstance() {
        if (instance == null) {
            instance = new HxHelper();
        }
        return instance;
    }

    public void init(Context context) {
        appContext = context.getApplicationContext();
        //来电广播
        appContext.registerReceiver(new CallReceiver(), new IntentFilter(EMClient.getInstance().callManager().getIncomingCallBroadcastAction()));
        //聊天界面显示的昵称和头像
        MyApplication.contactList.putAll(new UserDao(appContext).getContactList());
        // The lookup reads the map at call time, so contacts added later through saveContact are
        // seen without registering again; a name not in the map gives null.
        EaseUI.getInstance().setUserProfileProvider(username -> MyApplication.contactList.get(username));
        IMUtils.addMessageListener(messageListener);
    }

    public boolean isLoggedIn() {
        return EMClient.getInstance().isLoggedInBefore();
    }

    /**
     * 仍登录着另一个用户时，先退出，退出成功后再登录
     */
    public void loginEasemob(String username, String password, EMCallBack callBack) {
        EMClient client = EMClient.getInstance();
        // Logs in directly when no session exists or the session already belongs to username; e.g.
        // signed in as a and asked for b, it goes through logout first.
        if (!client.isLoggedInBefore() || client.getCurrentUser().equals(username)) {
            client.login(username, password, callBack);
            return;
        }
        // login runs only from the logout success callback; a logout error is passed to the
        // caller's onError and no login follows.
        client.logout(true, new EMCallBack() {
            @Override
            public void onSuccess() {
                client.login(username, password, callBack);
            }

            @Override
            public void onError(int code, String error) {
                callBack.onError(code, error);
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }

    /**
     * Requires init to have run, since the DAO is built from appContext.
     */
    public void saveContact(EaseUser user) {
        MyApplication.contactList.put(user.getUsername(), user);
        new UserDao(appContext).saveContact(user);
    }

    /**
     * 应用没有机器人用户
     */
    public Map<String, RobotUser> getRobotList() {
        // The empty map is immutable, so callers must not add to it.
        return Collections.emptyMap();
    }

    public HxModel getModel() {
        return model;
    }

    /**
     * 收到新消息时响提示音（正在和对方聊天时不响）
     */
    private final EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            for (EMMessage message : messages) {
                RingtoneUtils.startSmsBell(message);
            }
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
        }

        @Override
        public void onMessageRead(List<EMMessage> messages) {
        }

        @Override
        public void onMessageDelivered(List<EMMessage> messages) {
        }

        @Override
        public void onMessageRecalled(List<EMMessage> messages) {
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
        }
    };
}
