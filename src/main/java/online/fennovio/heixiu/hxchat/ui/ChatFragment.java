/*
 * Runs a chat screen on top of the EaseUI chat fragment and adds a pay-before-send step, gifts and
 * call entry points. Setup reads the peer's id and an optional JSON "field" extra, wires title-bar
 * and input-menu clicks, and registers with the event bus, whose subscribers below deliver gift
 * lists, sent gifts and video-call triggers. Text, voice and picture sends are not made directly:
 * each builds a MessageSmsPayActivity and sends only from its callback. Gift animations come from
 * local sends and from the peer's command messages, and the listener and animation manager follow
 * the onResume/onPause cycle.
 */
package online.fennovio.heixiu.hxchat.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Toast;

import com.andy.fast.util.IntentUtil;
import com.andy.fast.util.bus.Bus;
import com.andy.fast.util.bus.Subscriber;
import com.google.gson.Gson;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.model.HxVideoAndVoiceBean;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.util.EasyUtils;
import com.hyphenate.util.PathUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;

import online.fennovio.heixiu.R;
import online.fennovio.heixiu.bean.GiftDataBean;
import online.fennovio.heixiu.bean.SendGiftBean;
import online.fennovio.heixiu.common.MyApplication;
import online.fennovio.heixiu.hxchat.HxHelper;
import online.fennovio.heixiu.hxchat.domain.Gift;
import online.fennovio.heixiu.hxchat.domain.RobotUser;
import online.fennovio.heixiu.hxchat.gift.AnimMessage;
import online.fennovio.heixiu.hxchat.gift.LPAnimationManager;
import online.fennovio.heixiu.hxchat.utils.IMUtils;
import online.fennovio.heixiu.hxchat.widget.EaseChaGiftPresenter;
import online.fennovio.heixiu.hxchat.widget.EaseChatRecallPresenter;
import online.fennovio.heixiu.hxchat.widget.EaseChatVoiceCallPresenter;
import online.fennovio.heixiu.ui.activity.CareForActivity;
import online.fennovio.heixiu.ui.activity.GiftDataActivity;
import online.fennovio.heixiu.ui.activity.UserInfoDetailsActivity;
import online.fennovio.heixiu.ui.activity.VideoRecordActivity;
import online.fennovio.heixiu.util.LogUtils;
import online.fennovio.heixiu.util.MathUtils;
import online.fennovio.heixiu.util.RingtoneUtils;
import online.fennovio.heixiu.util.SPUtils;
import online.fennovio.heixiu.util.dialog.ChatMenuDialog;
import online.fennovio.heixiu.util.dialog.GiftListDialog;

public class ChatFragment extends EaseChatFragment implements EaseChatFragment.EaseChatFragmentHelper {

    /**
     * Row type ids returned by CustomChatRowProvider; each must stay below the count it reports
     * (16), and 8 is not used.
     */
    private static final int MESSAGE_TYPE_SENT_VOICE_CALL = 1;
    private static final int MESSAGE_TYPE_RECV_VOICE_CALL = 2;
    private static final int MESSAGE_TYPE_SENT_VIDEO_CALL = 3;
    private static final int MESSAGE_TYPE_RECV_VIDEO_CALL = 4;
    private static final int MESSAGE_TYPE_CONFERENCE_INVITE = 5;
    private static final int MESSAGE_TYPE_GIFT_MESSAGE = 6;
    private static final int MESSAGE_TYPE_SEND_GIFT_MESSAGE = 7;
    private static final int MESSAGE_TYPE_RECALL = 9;
    /**
     * Request codes matched in onActivityResult alongside the base class's camera and local-image
     * codes.
     */
    private static final int REQUEST_CODE_SELECT_VIDEO = 11;
    private static final int REQUEST_CODE_SELECT_FILE = 12;
    private static final int REQUEST_CODE_SELECT_AT_USER = 15;
    private boolean isRobot;
    private String mUserId;
    /**
     * Raw JSON from the "field" intent extra; setUpView resets it to "" when the extra is absent,
     * so later code never sees null.
     */
    private String mField = "";
    /**
     * Peer uid, refreshed through getUidStringData just before a video record, gift list or gift
     * click uses it.
     */
    private String mUid;
    private ChatMenuDialog mChatMenuDialog;
    private GiftDataActivity mGiftDataActivity;
    private GiftListDialog mGiftListDialog;
    private HxVideoAndVoiceBean mHxVideoAndVoiceBean;
    private MessageSmsPayActivity mMessageSmsPayActivity;
    /**
     * Cached gift list from the "send_gift_list_data" event; while null, tapping the gift button
     * starts a new GiftDataActivity instead of opening the dialog.
     */
    private List<GiftDataBean> mGiftDataBeans;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // roaming is not used for chat rooms (chat type 3)
        return super.onCreateView(inflater, container, savedInstanceState, HxHelper.getInstance().getModel().isMsgRoaming() && (chatType != 3));
    }

    @Override
    protected boolean turnOnTyping() {
        return HxHelper.getInstance().getModel().isShowMsgTyping();
    }

    @Override
    protected void setUpView() {
        // The robot check must run before super.setUpView so isRobot is already set when the base
        // class starts sending messages.
        IMUtils.loginHx();
        setChatFragmentHelper(this);
        // single chat
        if (chatType == 1) {
            Map<String, RobotUser> robotMap = HxHelper.getInstance().getRobotList();
            if (robotMap != null && robotMap.containsKey(toChatUsername)) {
                isRobot = true;
            }
        }
        super.setUpView();
        IMUtils.addMessageListener(msgListener);
        // The peer id is read before the rest of the screen uses it: it keys the stored "current
        // chat" id, the contact list entry and the uid lookup.
        mUserId = getActivity().getIntent().getExtras().getString("userId");
        Intent intent = getActivity().getIntent();
        mField = intent.getStringExtra("field");
        //设置当前显示会话聊天页面中userId
        SPUtils.putToUserId(mUserId);
        if (mField != null) {
            // When the extra is present it is parsed once, saved against the peer in the contact
            // list, and its name replaces the title; getUidStringData later prefers this bean's
            // uid.
            mHxVideoAndVoiceBean = new Gson().fromJson(mField, HxVideoAndVoiceBean.class);
            SPUtils.updateContactList(mUserId, mField);
            titleBar.setTitle(mHxVideoAndVoiceBean.getName());
        } else {
            mField = "";
        }

        // set click listener
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When this is the only activity in the task it is finished first; onBackPressed
                // still runs in both cases.
                if (EasyUtils.isSingleActivity(getActivity())) {
                    getActivity().finish();
                }
                onBackPressed();
            }

        });
        titleBar.setRightAddFriendLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.startActivity(getActivity(), CareForActivity.class, null, getResources().getString(R.string.relationship));
            }

        });
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu dialog is built on first click and reused, so the uid passed in is the
                // one known at that first click.
                if (mChatMenuDialog == null) {
                    //获取对方uid
                    String uid = getUidStringData();
                    mChatMenuDialog = new ChatMenuDialog(getActivity(), uid, mUserId, getActivity());
                }
                mChatMenuDialog.show();
            }

        });
        inputMenu.setBaseChatUiOnClickListener(new EaseChatInputMenu.BaseChatUiOnClickListener() {
            @Override
            public void onChatVideo() {
                //跳转到视频录制界面
                startVideoCallData();
            }

            @Override
            public void onChatTakePictures() {
                //相机
                selectPicFromCamera();
            }

            @Override
            public void onChatVoice() {

            }

            @Override
            public void onChatPhoto() {
                //本地图库
                selectPicFromLocal();
            }

            @Override
            public void onChatLiwu() {
                //礼物列表数据
                if (mGiftDataBeans == null) {
                    //打开全部礼物对话框
                    mGiftDataActivity = new GiftDataActivity(getActivity(), 0);
                } else {
                    setGiftData();
                }
            }
        });
        // Registration here is paired with the unregister in onDestroy; the @Subscriber methods
        // below receive events only in between.
        Bus.obtain().register(this);
    }

    /**
     * Returns the peer's uid from the parsed "field" bean when setUpView built one, otherwise from
     * the EaseUI user record for mUserId.
     */
    private String getUidStringData() {
        String uid;
        if (mHxVideoAndVoiceBean != null) {
            uid = mHxVideoAndVoiceBean.getUid();
        } else {
            uid = EaseUserUtils.getUserInfo(mUserId).getUid();
        }
        return uid;
    }


    @Override
    protected void registerExtendMenuItem() {
        //use the menu in base class
        super.registerExtendMenuItem();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Video, file and @-user results act at once; the second block below handles camera and
        // gallery pictures, which wait for the pay dialog.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_SELECT_VIDEO: //发送本地选择的视频

                    if (data != null) {
                        int duration = data.getIntExtra("dur", 0);
                        String videoPath = data.getStringExtra("path");
                        // The thumbnail is written as a JPEG at full quality into a time-stamped
                        // file in the image directory, and its path is sent with the video path
                        // and the "dur" duration.
                        File file = new File(PathUtil.getInstance().getImagePath(), "thvideo" + System.currentTimeMillis());
                        try {
                            FileOutputStream fos = new FileOutputStream(file);
                            try {
                                // A null bitmap makes compress throw; the stream is still closed
                                // in finally and the catch below skips sending the video.
                                Bitmap ThumbBitmap = ThumbnailUtils.createVideoThumbnail(videoPath, 3);
                                ThumbBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                            } finally {
                                fos.close();
                            }
                            sendVideoMessage(videoPath, file.getAbsolutePath(), duration);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                    break;
                case REQUEST_CODE_SELECT_FILE: //发送选择的文件
                    if (data != null) {
                        Uri uri = data.getData();
                        if (uri != null) {
                            sendFileByUri(uri);
                        }
                    }
                    break;

                case REQUEST_CODE_SELECT_AT_USER:
                    if (data != null) {
                        String username = data.getStringExtra("username");
                        inputAtUsername(username, false);
                    }
                    break;
            }
        }

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case EaseChatFragment.REQUEST_CODE_CAMERA:
                    //相机
                    if (cameraFile != null && cameraFile.exists()) {
                        mMessageSmsPayActivity = new MessageSmsPayActivity(getActivity(), getUidStringData());
                        mMessageSmsPayActivity.setOnSendPrivateMessage(new MessageSmsPayActivity.onSendPrivateMessage() {
                            @Override
                            public void onSendPrivateMessage() {
                                sendImageMessage(cameraFile.getAbsolutePath());
                            }
                        });
                    }
                    break;

                case REQUEST_CODE_LOCAL:
                    //本地图库
                    if (data != null) {
                        // The URI is kept final so the callback can send it after the dialog
                        // finishes.
                        final Uri selectedImage = data.getData();
                        if (selectedImage != null) {
                            mMessageSmsPayActivity = new MessageSmsPayActivity(getActivity(), getUidStringData());
                            mMessageSmsPayActivity.setOnSendPrivateMessage(new MessageSmsPayActivity.onSendPrivateMessage() {
                                @Override
                                public void onSendPrivateMessage() {
                                    sendPicByUri(selectedImage);
                                }
                            });

                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void onSetMessageAttributes(EMMessage message) {
        // Runs for each outgoing message: the robot flag is set only for robot peers, and avatar
        // and user name only when non-empty.
        if (isRobot) {
            //设置消息extension
            message.setAttribute("em_robot_message", isRobot);
        }
        String urlString = SPUtils.getUrlString();
        if (!TextUtils.isEmpty(urlString)) {
            message.setAttribute("userPic", urlString);
        }
        if (!TextUtils.isEmpty(SPUtils.getHxId())) {
            message.setAttribute("userName", SPUtils.getHxId());
        }
        // Every message carries the sender's own name, uid and avatar as JSON under "field",
        // whatever the first two checks found.
        HxVideoAndVoiceBean hxVideoAndVoiceBean = new HxVideoAndVoiceBean(SPUtils.getName(), SPUtils.getUid(), SPUtils.getUrlString());
        String json = new Gson().toJson(hxVideoAndVoiceBean);
        message.setAttribute("field", json);
    }

    @Override
    public void onSendMessageData(final String message) {
        // An empty string is ignored; non-empty text is sent only when the pay dialog calls back.
        if (!message.equals("")) {
            mMessageSmsPayActivity = new MessageSmsPayActivity(getActivity(), getUidStringData());
            mMessageSmsPayActivity.setOnSendPrivateMessage(new MessageSmsPayActivity.onSendPrivateMessage() {
                @Override
                public void onSendPrivateMessage() {
                    sendTextMessage(message);
                }
            });

        }
    }

    /**
     * 设置自定义chatrow提供者
     */
    @Override
    public EaseCustomChatRowProvider onSetCustomChatRowProvider() {
        return new CustomChatRowProvider();
    }

    @Override
    public void onEnterToChatDetails() {

    }

    @Override
    public void onAvatarClick(String username) {
        Bundle bundle = new Bundle();
        String userName = SPUtils.getHxId();
        // A click on the user's own avatar uses the stored uid; any other sender's uid comes from
        // the EaseUI user record.
        if (username.equals(userName)) {
            bundle.putString("uid", SPUtils.getUid());
        } else {
            //用户头像被点击
            bundle.putString("uid", EaseUserUtils.getUserInfo(username).getUid());
        }
        IntentUtil.startActivity(getActivity(), UserInfoDetailsActivity.class, bundle, "");
    }

    @Override
    public void onAvatarLongClick(String username) {
        inputAtUsername(username);
    }

    @Override
    public boolean onMessageBubbleClick(EMMessage message) {
        //消息框点击事件，不做覆盖，如需覆盖，return true
        return false;
    }

    @Override
    public void onMessageBubbleLongClick(EMMessage message, View v) {
        //消息框长按

    }

    @Override
    public boolean onExtendMenuItemClick(int itemId, View view) {
        return false;
    }

    //发起视频数据
    private void startVideoCallData() {
        //获取对方uid
        mUid = getUidStringData();
        //跳转到视频录制界面
        new VideoRecordActivity(getActivity(), mUid, 4, null, 0);
    }

    @Override
    public void onCmdMessageReceived(List<EMMessage> messages) {
        super.onCmdMessageReceived(messages);
    }

    @Override
    public void onSendVoice(final String voiceFilePath, final int voiceTimeLength) {
        // The base handler runs first; the wrapped sendVoiceMessage then runs only when the pay
        // dialog calls back.
        super.onSendVoice(voiceFilePath, voiceTimeLength);
        mMessageSmsPayActivity = new MessageSmsPayActivity(getActivity(), getUidStringData());
        mMessageSmsPayActivity.setOnSendPrivateMessage(new MessageSmsPayActivity.onSendPrivateMessage() {
            @Override
            public void onSendPrivateMessage() {
                sendVoiceMessage(voiceFilePath, voiceTimeLength);
            }
        });
    }

    /**
     * start voice call
     */
    protected void startVoiceCall() {
        // Without a server connection only a toast is shown; otherwise the call screen starts as
        // an outgoing call with getInfoMessage's JSON under "field".
        if (!EMClient.getInstance().isConnected()) {
            Toast.makeText(getActivity(), R.string.not_connect_to_server, Toast.LENGTH_SHORT).show();
        } else {
            String info = getInfoMessage();
            startActivity(new Intent(getActivity(), VoiceCallActivity.class).putExtra("username", toChatUsername)
                    .putExtra("field", info).putExtra("isComingCall", false));
            inputMenu.hideExtendMenuContainer();
        }
    }

    /**
     * start video call
     */
    protected void startVideoCall() {
        if (!EMClient.getInstance().isConnected()) {
            Toast.makeText(getActivity(), R.string.not_connect_to_server, Toast.LENGTH_SHORT).show();
        } else {
            String info = getInfoMessage();
            startActivity(new Intent(getActivity(), VideoCallActivity.class).putExtra("username", toChatUsername)
                    .putExtra("field", info).putExtra("isComingCall", false));
            inputMenu.hideExtendMenuContainer();
        }
    }

    /**
     * Builds the call payload from the peer's nickname, uid and avatar plus the user's stored
     * video id, the application type and the chat coin setting, serialized with Gson.
     */
    private String getInfoMessage() {
        EaseUser user = EaseUserUtils.getUserInfo(mUserId);
        HxVideoAndVoiceBean hxVideoAndVoiceBean;
        hxVideoAndVoiceBean = new HxVideoAndVoiceBean(user.getNickname(),
                user.getUid(), user.getAvatar(), SPUtils.getVideoId(),
                MyApplication.type, SPUtils.getChatHeiXiuMoney());
        return new Gson().toJson(hxVideoAndVoiceBean);
    }


    /**
     * chat row provider
     */
    private final class CustomChatRowProvider implements EaseCustomChatRowProvider {
        @Override
        public int getCustomChatRowTypeCount() {
            //which is used to count the number of different chat row
            return 16;
        }

        @Override
        public int getCustomChatRowType(EMMessage message) {
            if (message.getType() == EMMessage.Type.TXT) {
                if (message.getBooleanAttribute("gift_message", false)) {
                    // Direction picks the id, e.g. a received gift message gives 6 and a sent one
                    // 7.
                    return message.direct() == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_GIFT_MESSAGE : MESSAGE_TYPE_SEND_GIFT_MESSAGE;
                } else if (message.getBooleanAttribute("is_voice_call", false)) {
                    return message.direct() == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_VOICE_CALL : MESSAGE_TYPE_SENT_VOICE_CALL;
                } else if (message.getBooleanAttribute("is_video_call", false)) {
                    return message.direct() == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_VIDEO_CALL : MESSAGE_TYPE_SENT_VIDEO_CALL;
                } else if (message.getBooleanAttribute("message_recall", false)) {
                    return MESSAGE_TYPE_RECALL;
                } else {
                    // Conference invites get a type id here, but getCustomChatRow returns null for
                    // them, like every other message type.
                    String conferenceId = message.getStringAttribute("conferenceId", "");
                    if (!"".equals(conferenceId)) {
                        return MESSAGE_TYPE_CONFERENCE_INVITE;
                    }
                }
            }
            // Zero is returned for non-text messages and for text messages with none of these
            // markers.
            return 0;
        }

        @Override
        public EaseChatRowPresenter getCustomChatRow(EMMessage message, int position, BaseAdapter adapter) {
            if (message.getType() == EMMessage.Type.TXT) {
                if (message.getBooleanAttribute("gift_message", false)) {
                    return new EaseChaGiftPresenter();
                } else if (message.getBooleanAttribute("is_voice_call", false) ||
                        message.getBooleanAttribute("is_video_call", false)) {
                    return new EaseChatVoiceCallPresenter();
                } else if (message.getBooleanAttribute("message_recall", false)) {
                    return new EaseChatRecallPresenter();
                }
            }
            return null;
        }

    }

    /**
     * Closes the chat menu dialog, if one was built, when the "chat_care_for" event arrives.
     */
    @Subscriber("chat_care_for")
    public void onEventBusVoideCareForMessage() {
        if (mChatMenuDialog != null) {
            mChatMenuDialog.dismiss();
        }
    }

    //获取礼物列表数据
    @Subscriber("send_gift_list_data")
    public void onEventBusGiftListDataMessage(List<GiftDataBean> listData) {
        //获取对方uid
        mUid = getUidStringData();
        //打开礼物列表对话框
        mGiftDataBeans = listData;
        // Both fields are set before setGiftData so the dialog opens with the fresh list and the
        // current peer uid.
        setGiftData();
    }

    //获取赠送的礼物
    @Subscriber("send_gift_data")
    public void onEventBusGiftDataMessage(SendGiftBean sendGiftBean) {
        LogUtils.d("我是聊天界面--------------------");
        //修改黑币显示
        GiftListDialog.setBalance(SPUtils.getCoinNumber());
        //正常发送消息  便于本人查看
        IMUtils.sendMessage(mUserId, SPUtils.getName(), SPUtils.getUrlString(), sendGiftBean.number, sendGiftBean.name, sendGiftBean.picture);
        //发送透传消息  便于对方查看
        sendGiftExpressionMessage(sendGiftBean.number, sendGiftBean.name, sendGiftBean.picture, sendGiftBean.coin, SPUtils.getHxId(), SPUtils.getUrlString());
        // The local animation uses the user's own name and avatar, because msgListener only
        // animates command messages sent by the peer.
        LPAnimationManager.addAnimalMessage(new AnimMessage(SPUtils.getName(), SPUtils.getUrlString(), sendGiftBean.number, sendGiftBean.name, sendGiftBean.picture));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any gift dialog still open is closed whenever the screen resumes.
        if (mGiftListDialog != null) {
            mGiftListDialog.dismiss();
        }
        RingtoneUtils.videoData(getContext());
        // While visible, the global username holds the peer id; onPause clears it to "".
        MyApplication.username = mUserId;
        // The animation manager is set up and given the gift container here and released in
        // onPause, so animations only play while the screen is visible.
        LPAnimationManager.init(getActivity());
        LPAnimationManager.addGiftContainer(mLinearLayout);
        IMUtils.addMessageListener(msgListener);
    }

    @Override
    public void onPause() {
        super.onPause();
        MyApplication.username = "";
        LPAnimationManager.release();
        IMUtils.removeMessageListener(msgListener);
    }

    /**
     * Shows the gift grid for mUid and mUserId; a pick deducts the coins and sends the gift only
     * if a GiftDataActivity was created by the gift button.
     */
    private void setGiftData() {
        //打开选择礼物对话框
        mGiftListDialog = GiftListDialog.newInstance(getActivity(), mUid, mUserId, mGiftDataBeans).setDissmissListener(new GiftListDialog.OnDialogDissmissListener() {
            @Override
            public void setVisibility(Boolean show) {

            }
        }).setOnGridViewClickListener(new GiftListDialog.OnGridViewClickListener() {
            @Override
            public void click(Gift gift) {
                mUid = getUidStringData();
                if (mGiftDataActivity != null) {
                    //减去最后消耗的金额
                    int coinNumber = MathUtils.getInstance().getSubtractBigDecimal(SPUtils.getCoinNumber(), gift.coin);
                    SPUtils.putCoinNumber(coinNumber);

                    mGiftDataActivity.sendGift(gift, mUid);
                }
            }
        });
        mGiftListDialog.show(getChildFragmentManager(), "dialog");
    }

    /**
     * Only the command callback does work; the others are empty, so ordinary incoming messages are
     * left to the base fragment.
     */
    EMMessageListener msgListener = new EMMessageListener() {

        @Override
        public void onMessageReceived(List<EMMessage> messages) {

        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
            for (EMMessage message : messages) {
                // Only command messages from the current peer play a gift animation; messages from
                // others are skipped.
                if (message.getFrom().equals(mUserId)) {
                    // The try sits inside the loop, so a message missing a gift attribute loses
                    // only its own animation and the rest are still handled.
                    try {
                        String giftUserName = message.getStringAttribute("gift_user_name");
                        String giftHeadUrl = message.getStringAttribute("gift_head_url");
                        int giftNum = message.getIntAttribute("gift_num");
                        String giftName = message.getStringAttribute("gift_name");
                        String giftUrl = message.getStringAttribute("gift_url");
                        LogUtils.d(message.getStringAttribute("gift_user_name") + "----聊天-----送出礼物人的名字");
                        LogUtils.d(message.getStringAttribute("gift_head_url") + "----聊天-----送出礼物人的头像");
                        LogUtils.d(message.getIntAttribute("gift_num") + "-----聊天----礼物的个数");
                        LogUtils.d(message.getStringAttribute("gift_name") + "---聊天------礼物的名字");
                        LogUtils.d(message.getStringAttribute("gift_url") + "----聊天-----礼物的url");
                        LogUtils.d(message.getFrom() + "------------" + message.getTo());
                        LPAnimationManager.addAnimalMessage(new AnimMessage(giftUserName, giftHeadUrl, giftNum, giftName, giftUrl));
                    } catch (HyphenateException e) {
                        e.printStackTrace();
                    }

                }
            }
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        Bus.obtain().unregister(this);
    }

    //开始视频
    @Subscriber("start_video_call")
    public void onEventBusVideoDataMessage(String data) {
        // Only the string "0" starts the call; any other payload is ignored.
        if (data.equals("0")) {
            //开始视频通话界面
            startVideoCall();
        }
    }

    //点击对话聊天调用
    @Subscriber("video_item_click")
    public void onEventBusVideoOnClickMessage() {
        // Takes the same path as the input menu's video button: refresh the peer uid, then open
        // VideoRecordActivity.
        startVideoCallData();
    }
}
