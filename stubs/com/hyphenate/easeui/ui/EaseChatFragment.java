// Stand-in for the EaseUI kit's EaseChatFragment, built in code: title bar, the conversation's
// messages from the in-process IM (rows by the app's EaseCustomChatRowProvider or the kit's row),
// a gift-animation layer (mLinearLayout) and the input menu. The send button and a voice recording
// go to the host's hooks (EaseChatFragmentHelper.onSendMessageData, onSendVoice), which send;
// camera/gallery results are left to the host's onActivityResult. Arguments (or else the activity's
// extras): "userId" the peer, "chatType" 1 single (default), 2 group, 3 chat room.
package com.hyphenate.easeui.ui;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.hyphenate.easeui.widget.EaseTitleBar;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;
import com.hyphenate.util.PathUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class EaseChatFragment extends Fragment implements EMMessageListener {
    public static final int REQUEST_CODE_CAMERA = 2;
    public static final int REQUEST_CODE_LOCAL = 3;
    private static final int ITEM_TAKE_PICTURE = 1, ITEM_PICTURE = 2;

    protected int chatType = 1;
    protected String toChatUsername;
    protected EaseTitleBar titleBar;
    protected EaseChatInputMenu inputMenu;
    protected File cameraFile;
    /** gift-animation layer over the message list */
    protected LinearLayout mLinearLayout;
    private ListView listView;
    private EaseChatFragmentHelper chatFragmentHelper;
    private EaseCustomChatRowProvider chatRowProvider;
    private List<EMMessage> messages = new ArrayList<>();

    public interface EaseChatFragmentHelper {
        void onSetMessageAttributes(EMMessage message);

        /** The send button's text; the helper sends it (sendTextMessage). */
        void onSendMessageData(String text);

        EaseCustomChatRowProvider onSetCustomChatRowProvider();

        void onEnterToChatDetails();

        void onAvatarClick(String username);

        void onAvatarLongClick(String username);

        /** true: handled; false: the kit's default (a voice message plays). */
        boolean onMessageBubbleClick(EMMessage message);

        void onMessageBubbleLongClick(EMMessage message, View view);

        /** true: handled; false: the kit opens the camera/gallery. */
        boolean onExtendMenuItemClick(int itemId, View view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments() != null ? getArguments() : requireActivity().getIntent().getExtras();
        if (args != null) {
            chatType = args.getInt("chatType", 1);
            toChatUsername = args.getString("userId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container, savedInstanceState, false);
    }

    /** enableRoaming asks for the server's history: in-process, all of it is local already. */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, boolean enableRoaming) {
        Context c = inflater.getContext();
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        titleBar = new EaseTitleBar(c);
        listView = new ListView(c);
        listView.setDivider(null);
        mLinearLayout = new LinearLayout(c);
        mLinearLayout.setOrientation(LinearLayout.VERTICAL);
        FrameLayout middle = new FrameLayout(c);
        middle.addView(listView);
        middle.addView(mLinearLayout, new FrameLayout.LayoutParams(-2, -2));
        inputMenu = new EaseChatInputMenu(c);
        root.addView(titleBar);
        root.addView(middle, new LinearLayout.LayoutParams(-1, 0, 1));
        root.addView(inputMenu);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        inputMenu.setChatInputMenuListener(new EaseChatInputMenu.ChatInputMenuListener() {
            public void onSendMessage(String content) {
                if (chatFragmentHelper != null) {
                    chatFragmentHelper.onSendMessageData(content);
                } else {
                    sendTextMessage(content);
                }
            }

            public void onSendVoice(String voiceFilePath, int voiceTimeLength) {
                EaseChatFragment.this.onSendVoice(voiceFilePath, voiceTimeLength);
            }
        });
        registerExtendMenuItem();
        setUpView();
    }

    /** Whether "typing" notices are wanted; this kit sends and shows none. */
    protected boolean turnOnTyping() {
        return false;
    }

    protected void setUpView() {
        titleBar.setTitle(EaseUserUtils.getUserInfo(toChatUsername).getNickname());
        titleBar.setLeftLayoutClickListener(v -> onBackPressed());
        titleBar.setRightLayoutClickListener(v -> {
            if (chatFragmentHelper != null) {
                chatFragmentHelper.onEnterToChatDetails();
            }
        });
        if (chatFragmentHelper != null) {
            chatRowProvider = chatFragmentHelper.onSetCustomChatRowProvider();
        }
        listView.setAdapter(adapter);
        refreshList();
    }

    public void setChatFragmentHelper(EaseChatFragmentHelper helper) {
        chatFragmentHelper = helper;
    }

    protected void registerExtendMenuItem() {
        // Only camera and gallery are registered; the kit also offers a location item.
        inputMenu.registerExtendMenuItem("拍照", v -> onExtendItem(ITEM_TAKE_PICTURE, v));
        inputMenu.registerExtendMenuItem("相册", v -> onExtendItem(ITEM_PICTURE, v));
    }

    private void onExtendItem(int itemId, View view) {
        if (chatFragmentHelper != null && chatFragmentHelper.onExtendMenuItemClick(itemId, view)) {
            return;
        }
        if (itemId == ITEM_TAKE_PICTURE) {
            selectPicFromCamera();
        } else {
            selectPicFromLocal();
        }
    }

    public void onBackPressed() {
        if (inputMenu.onBackPressed()) {
            requireActivity().finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        EMClient.getInstance().chatManager().addMessageListener(this);
        refreshList();
    }

    @Override
    public void onPause() {
        super.onPause();
        EMClient.getInstance().chatManager().removeMessageListener(this);
    }

    /** Reloads the conversation's messages, marks them read and scrolls to the last. */
    private void refreshList() {
        // the chat types and conversation types share their names
        EMConversation.EMConversationType type = EMConversation.EMConversationType.valueOf(chatType().name());
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername, type, true);
        // The whole conversation is listed at once, with no paging or pull to load older messages,
        // unlike the kit, which loads a page at a time.
        messages = conversation == null ? new ArrayList<>() : conversation.getAllMessages();
        if (conversation != null) {
            conversation.markAllMessagesAsRead();
        }
        adapter.notifyDataSetChanged();
        listView.setSelection(messages.size() - 1);
    }

    /** Opens the camera; the photo is written to cameraFile and the host sends it. */
    protected void selectPicFromCamera() {
        Context c = requireContext();
        // The image folder is not created here, while the kit makes the folder's directories
        // before starting the camera.
        cameraFile = new File(PathUtil.getInstance().getImagePath(), EMClient.getInstance().getCurrentUser() + System.currentTimeMillis() + ".jpg");
        Uri uri = FileProvider.getUriForFile(c, c.getPackageName() + ".fileprovider", cameraFile);
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION), REQUEST_CODE_CAMERA);
    }

    protected void selectPicFromLocal() {
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_CODE_LOCAL);
    }

    /** A finished voice recording; the host sends it (sendVoiceMessage). */
    public void onSendVoice(String voiceFilePath, int voiceTimeLength) {
    }

    protected void sendTextMessage(String content) {
        sendMessage(EMMessage.createTxtSendMessage(content, toChatUsername));
    }

    protected void sendImageMessage(String imagePath) {
        sendMessage(EMMessage.createImageSendMessage(imagePath, false, toChatUsername));
    }

    protected void sendVoiceMessage(String filePath, int length) {
        sendMessage(EMMessage.createVoiceSendMessage(filePath, length, toChatUsername));
    }

    protected void sendVideoMessage(String videoPath, String thumbPath, int videoLength) {
        sendMessage(EMMessage.createVideoSendMessage(videoPath, thumbPath, videoLength, toChatUsername));
    }

    protected void sendPicByUri(Uri uri) {
        String path = pathOf(uri);
        if (path != null) {
            sendImageMessage(path);
        }
    }

    protected void sendFileByUri(Uri uri) {
        String path = pathOf(uri);
        if (path != null) {
            sendMessage(EMMessage.createFileSendMessage(path, toChatUsername));
        }
    }

    /** A visible gift message ("送N个<gift>") with the gift's attributes. */
    public void sendGiftExpressionMessage(int num, String giftName, String giftUrl, int unitPrice, String userName, String userPic) {
        EMMessage message = EaseCommonUtils.createGiftExpressionMessage(toChatUsername, "送" + num + "个" + giftName);
        message.setAttribute("number", num);
        message.setAttribute("gift_name", giftName);
        message.setAttribute("gift_url", giftUrl);
        message.setAttribute("gift_unit_price", unitPrice);
        message.setAttribute("userName", userName);
        message.setAttribute("userPic", userPic);
        sendMessage(message);
    }

    /**
     * There is no null check here, unlike the kit's sendMessage, which returns at once on a null
     * message.
     */
    protected void sendMessage(EMMessage message) {
        if (chatFragmentHelper != null) {
            chatFragmentHelper.onSetMessageAttributes(message);
        }
        message.setChatType(chatType());
        EMClient.getInstance().chatManager().sendMessage(message);
        refreshList();
    }

    private EMMessage.ChatType chatType() {
        return chatType == 2 ? EMMessage.ChatType.GroupChat : chatType == 3 ? EMMessage.ChatType.ChatRoom : EMMessage.ChatType.Chat;
    }

    /** A file: URI's path, or a content: URI's data copied into the IM's file folder. */
    private String pathOf(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        File file = new File(PathUtil.getInstance().getFilePath(), System.currentTimeMillis() + "_" + uri.getLastPathSegment());
        try (InputStream in = requireContext().getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (IOException | RuntimeException e) {
            Toast.makeText(getContext(), "文件无法读取", Toast.LENGTH_SHORT).show();
            return null;
        }
    }

    /** Puts "@name " into the input; only in group chats, and not for oneself. */
    protected void inputAtUsername(String username, boolean autoAddAtSymbol) {
        if (chatType != 2 || username.equals(EMClient.getInstance().getCurrentUser())) {
            return;
        }
        String name = EaseUserUtils.getUserInfo(username).getNickname();
        // Only the text is inserted; the kit also records the user in EaseAtMessageHelper so the
        // sent message marks the mention.
        inputMenu.insertText((autoAddAtSymbol ? "@" : "") + name + " ");
    }

    protected void inputAtUsername(String username) {
        inputAtUsername(username, true);
    }

    @Override
    public void onMessageReceived(List<EMMessage> list) {
        // Any message, from any peer, reloads this conversation; the kit refreshes only for this
        // chat's messages and leaves the others to its notifier.
        refreshList();
    }

    /** Command messages are not shown. */
    @Override
    public void onCmdMessageReceived(List<EMMessage> list) {
    }

    @Override
    public void onMessageRead(List<EMMessage> list) {
        refreshList();
    }

    @Override
    public void onMessageDelivered(List<EMMessage> list) {
        refreshList();
    }

    @Override
    public void onMessageRecalled(List<EMMessage> list) {
        refreshList();
    }

    @Override
    public void onMessageChanged(EMMessage message, Object change) {
        refreshList();
    }

    private void playVoice(EMMessage message) {
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(((EMVoiceMessageBody) message.getBody()).getLocalUrl());
            // Each tap starts a separate player that is released on completion, so two voice
            // messages can play at once; the kit stops the playing voice first.
            player.setOnCompletionListener(MediaPlayer::release);
            player.prepare();
            player.start();
        } catch (IOException e) {
            player.release();
        }
    }

    private final BaseAdapter adapter = new BaseAdapter() {
        public int getCount() {
            return messages.size();
        }

        public EMMessage getItem(int position) {
            return messages.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            // The kit's own row takes view type 0 and custom rows use the provider's numbers
            // directly, so those must run from 1 to its count; the kit instead shifts custom types
            // past its many built-in ones.
            return 1 + (chatRowProvider == null ? 0 : chatRowProvider.getCustomChatRowTypeCount());
        }

        @Override
        public int getItemViewType(int position) {
            return chatRowProvider == null ? 0 : chatRowProvider.getCustomChatRowType(getItem(position));
        }

        // convertView is ignored, so each call builds a new row instead of reusing a recycled one
        // as the kit does.
        public View getView(int position, View convertView, ViewGroup parent) {
            EMMessage m = getItem(position);
            EaseChatRowPresenter presenter = chatRowProvider == null ? null : chatRowProvider.getCustomChatRow(m, position, this);
            View row = (presenter != null ? presenter : new EaseChatRowPresenter()).createChatRow(parent.getContext(), m, position, this);
            View avatar = row.findViewWithTag(EaseChatRowPresenter.AVATAR), bubble = row.findViewWithTag(EaseChatRowPresenter.BUBBLE);
            if (chatFragmentHelper != null && avatar != null) {
                avatar.setOnClickListener(v -> chatFragmentHelper.onAvatarClick(m.getFrom()));
                avatar.setOnLongClickListener(v -> {
                    chatFragmentHelper.onAvatarLongClick(m.getFrom());
                    return true;
                });
            }
            if (bubble != null) {
                bubble.setOnClickListener(v -> {
                    boolean handled = chatFragmentHelper != null && chatFragmentHelper.onMessageBubbleClick(m);
                    // Only voice has a default action; an unhandled tap on an image, video or file
                    // does nothing, whereas the kit opens them.
                    if (!handled && m.getType() == EMMessage.Type.VOICE) {
                        playVoice(m);
                    }
                });
                bubble.setOnLongClickListener(v -> {
                    if (chatFragmentHelper != null) {
                        chatFragmentHelper.onMessageBubbleLongClick(m, v);
                    }
                    return true;
                });
            }
            return row;
        }
    };
}
