/*
 * Static helpers around the Hyphenate IM client singleton: contact, invitation and blacklist
 * changes, gift command and text messages, clearing conversations, an unread check, and login with
 * one retry on error 201. Most wrappers catch HyphenateException, print it and show a short toast
 * instead of rethrowing. Blacklist changes that succeed post an "add_black" event on Bus. loginHx
 * reads the stored user detail and calls login only while the client is not connected.
 */
package online.fennovio.heixiu.hxchat.utils;

import android.content.Context;
import android.text.TextUtils;

import com.andy.fast.util.ToastUtil;
import com.andy.fast.util.bus.Bus;
import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.model.HxVideoAndVoiceBean;
import com.hyphenate.exceptions.HyphenateException;

import java.util.List;

import online.fennovio.heixiu.common.MyApplication;
import online.fennovio.heixiu.util.DataUtil;
import online.fennovio.heixiu.util.LogUtils;
import online.fennovio.heixiu.util.SPUtils;

public class IMUtils {

    // 添加好友
    public static void addFriend(String userName, String reason) {
        // 参数为要添加的好友的username和添加理由
        try {
            EMClient.getInstance().contactManager().addContact(userName, reason);
            // The success toast appears as soon as addContact returns without throwing.
            ToastUtil.obtain().Short(MyApplication.getContext(), "添加成功");
        } catch (HyphenateException e) {
            e.printStackTrace();
            ToastUtil.obtain().Short(MyApplication.getContext(), "添加好友出错");
        }
    }

    // 删除好友
    public static void deleteFriend(String userName) {
        try {
            EMClient.getInstance().contactManager().deleteContact(userName);
        } catch (HyphenateException e) {
            e.printStackTrace();
            ToastUtil.obtain().Short(MyApplication.getContext(), "删除好友失败");
        }
    }


    // 接受好友请求
    public static void acceptInvitation(String userName) {
        // 参数为发出邀请方的用户id
        try {
            EMClient.getInstance().contactManager().acceptInvitation(userName);
        } catch (HyphenateException e) {
            e.printStackTrace();
            ToastUtil.obtain().Short(MyApplication.getContext(), "添加好友出错");
        }
    }

    // 拒绝好友请求
    public static void declineInvitation(String userName) {
        // 参数为发出邀请方的用户id
        try {
            EMClient.getInstance().contactManager().declineInvitation(userName);
        } catch (HyphenateException e) {
            e.printStackTrace();
            ToastUtil.obtain().Short(MyApplication.getContext(), "拒绝好友请求失败");
        }
    }




    // 获取环信黑名单列表，失败时返回本地列表
    public static List<String> getBlackListFromServer() {
        try {
            return EMClient.getInstance().contactManager().getBlackListFromServer();
        } catch (HyphenateException e) {
            e.printStackTrace();
            // If the server call fails, callers get the locally cached blacklist instead of an
            // exception.
            return getBlackListUsernames();
        }
    }

    // 获取本地环信黑名单列表
    public static List<String> getBlackListUsernames() {
        List<String> usernames;
        usernames = EMClient.getInstance().contactManager().getBlackListUsernames();
        return usernames;
    }

    // 添加用户到黑名单
    public static void addUserToBlackList(String userName) {
        try {
            EMClient.getInstance().contactManager().addUserToBlackList(userName, false);
            // Posted only after the add succeeds. The value 1 marks an add, and
            // removeUserFromBlackList posts 2, so subscribers to "add_black" can tell the two
            // apart.
            Bus.obtain().post("add_black", 1);
        } catch (HyphenateException e) {
            e.printStackTrace();
            ToastUtil.obtain().Short(MyApplication.getContext(), "将用户添加到黑名单失败");
        }
    }

    // 将用户从黑名单中移除
    public static boolean removeUserFromBlackList(String userName) {
        try {
            EMClient.getInstance().contactManager().removeUserFromBlackList(userName);
            Bus.obtain().post("add_black", 2);
            // True only when removal did not throw. On failure a toast is shown and control falls
            // through to the final return false.
            return true;
        } catch (HyphenateException e) {
            e.printStackTrace();
            ToastUtil.obtain().Short(MyApplication.getContext(), "将用户从黑名单中移除失败");
        }

        return false;
    }

    // 同一账号在多环信设备登录后，获取所有登录设备的id
    public static void getSelfIdsOnOtherPlatform() {
        try {
            EMClient.getInstance().contactManager().getSelfIdsOnOtherPlatform();
        } catch (HyphenateException e) {
            e.printStackTrace();
        }
    }

    /**
     * sendMessage
     * 赠送礼物后，发环信消息给受赠人
     */
    public static void sendMessage(String toUser,String userName,String headUrl,int giftNum,String giftName,String giftUrl) {
        // The gift is sent as a CMD message with action "gift", and its details travel as
        // attributes rather than in the body.
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.CMD);

        EMCmdMessageBody body = new EMCmdMessageBody("gift");
        message.setAttribute("gift_message",true);
        message.setAttribute("gift_user_name",userName);
        message.setAttribute("gift_head_url",headUrl);
        message.setAttribute("gift_num",giftNum);
        message.setAttribute("gift_name",giftName);
        message.setAttribute("gift_url",giftUrl);

        String urlString = SPUtils.getUrlString();
        // Both the avatar URL and the Hx id are set only when non-empty, so receivers must handle
        // these attributes being absent.
        if (!TextUtils.isEmpty(urlString)) {
            message.setAttribute("userPic", urlString);
        }

        if (!TextUtils.isEmpty(SPUtils.getHxId())) {
            message.setAttribute("userName", SPUtils.getHxId());
        }
        // The bean is built from stored name, uid and URL. Here the URL is passed even when empty,
        // unlike the guarded "userPic" attribute above.
        HxVideoAndVoiceBean hxVideoAndVoiceBean = new HxVideoAndVoiceBean(SPUtils.getName(), SPUtils.getUid(), SPUtils.getUrlString());
        message.setAttribute("field", new Gson().toJson(hxVideoAndVoiceBean));

        message.setTo(toUser);
        message.addBody(body);
        EMClient.getInstance().chatManager().sendMessage(message);
    }

    /**
     * sendMessage msgType: text  发送文本消息
     */
    public static void sendMessage(String toUsername, String content) {
        EMMessage message = EMMessage.createTxtSendMessage(toUsername, content);
        EMClient.getInstance().chatManager().sendMessage(message);
    }


    /**
     * 删除所有conversation
     */
    public static void deleteAllConversations() {

        // Every conversation key is visited and its conversation deleted, passing true to
        // deleteConversation.
        for (String conversationId : EMClient.getInstance().chatManager().getAllConversations().keySet()) {
            EMClient.getInstance().chatManager().deleteConversation(conversationId, true);
        }
    }

    //true是有未读消息，false是没有未读消息
    public static Boolean getConversation() {
        int unreadMsgCount = EMClient.getInstance().chatManager().getUnreadMessageCount();
        LogUtils.d(unreadMsgCount + "---------------");

        // Any nonzero count gives true. For example, 3 unread gives true and 0 gives false.
        return  unreadMsgCount != 0 ? true:false;
    }

    /**
     * login 登录成功后调用loadAllGroups和loadAllConversations；错误码201时重新登录
     */
    public static void login(Context context, String username, String password) {
        EMClient.getInstance().login(username, password, new EMCallBack() {
            // The counter belongs to this callback instance. Because the retry passes the same
            // callback (this), it is shared across attempts.
            int reLogin = 0;

            @Override
            public void onSuccess() {
                // A stored flag records the login outcome: 0 after success, 1 after any error.
                SPUtils.putHxToken(0);
                LogUtils.d("登录聊天服务器成功！");

                // Groups and conversations are loaded from local storage only after a successful
                // login.
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
            }

            @Override
            public void onError(int code, String error) {
                SPUtils.putHxToken(1);
                // Retries at most once. The first 201 error sees reLogin 0, increments it to 1 and
                // logs in again. A later 201 sees 1 and stops. The retry also requires a non-null
                // stored token. It uses the stored hxId and phone, not the username and password
                // originally passed in.
                if (201 == code && SPUtils.getToken() != null && reLogin++ == 0) {
                        EMClient.getInstance().login(DataUtil.getUserDetail().getHxId(), DataUtil.getUserDetail().getPhone(), this);
                }
                // The failure is logged on every error, including when a retry has just been
                // started.
                LogUtils.d("登录聊天服务器失败！error : " + code + " errorMsg : " + error);
            }

            @Override
            public void onProgress(int progress, String status) {

            }
        });
    }

    public static void loginHx() {
        // Login is skipped entirely while the client reports it is connected.
        if (!EMClient.getInstance().isConnected()) {
            //账号和密码都不为空时才登录
            if (DataUtil.getUserDetail() != null && DataUtil.getUserDetail().getHxId() != null && DataUtil.getUserDetail().getPhone() != null) {
                // The phone number is passed as the login password.
                IMUtils.login(MyApplication.getContext(), DataUtil.getUserDetail().getHxId(), DataUtil.getUserDetail().getPhone());
            }
        }
    }

    public static void addMessageListener(EMMessageListener mMessageListener) {
        EMClient.getInstance().chatManager().addMessageListener(mMessageListener);
    }

    public static void removeMessageListener(EMMessageListener mMessageListener) {
        // To unregister, pass the same listener instance that was given to addMessageListener.
        EMClient.getInstance().chatManager().removeMessageListener(mMessageListener);

    }
}
