// Stand-in for Hyphenate EMMessage: a message of the in-process IM with its body and typed attributes.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.exceptions.HyphenateException;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class EMMessage {
    public enum Type { TXT, IMAGE, VIDEO, VOICE, FILE, CMD }

    public enum ChatType { Chat, GroupChat, ChatRoom }

    public enum Direct { SEND, RECEIVE }

    private final Type type;
    private final Direct direct;
    private ChatType chatType = ChatType.Chat;
    private String msgId = UUID.randomUUID().toString();
    private long msgTime = System.currentTimeMillis();
    private String from, to;
    private EMMessageBody body;
    private boolean unread;
    private final Map<String, Object> attributes = new HashMap<>();
    EMCallBack callback;

    private EMMessage(Type type, Direct direct) {
        this.type = type;
        this.direct = direct;
    }

    public static EMMessage createSendMessage(Type type) {
        EMMessage m = new EMMessage(type, Direct.SEND);
        m.from = EMClient.getInstance().getCurrentUser();
        return m;
    }

    public static EMMessage createReceiveMessage(Type type) {
        EMMessage m = new EMMessage(type, Direct.RECEIVE);
        m.to = EMClient.getInstance().getCurrentUser();
        m.unread = true;
        return m;
    }

    public static EMMessage createTxtSendMessage(String content, String to) {
        return create(Type.TXT, new EMTextMessageBody(content), to);
    }

    /**
     * sendOriginalImage is ignored and the image file is sent as given, whereas in the Hyphenate
     * SDK false has the image compressed before sending.
     */
    public static EMMessage createImageSendMessage(String imagePath, boolean sendOriginalImage, String to) {
        return create(Type.IMAGE, new EMImageMessageBody(new File(imagePath)), to);
    }

    /**
     * EMVoiceMessageBody drops timeLength, so the message keeps no duration, unlike the SDK's
     * voice body, which reports it.
     */
    public static EMMessage createVoiceSendMessage(String filePath, int timeLength, String to) {
        return create(Type.VOICE, new EMVoiceMessageBody(new File(filePath), timeLength), to);
    }

    public static EMMessage createVideoSendMessage(String videoPath, String thumbPath, int timeLength, String to) {
        // EMVideoMessageBody keeps only the video file; the thumbnail path and length passed here
        // are dropped, where the SDK keeps both.
        return create(Type.VIDEO, new EMVideoMessageBody(videoPath, thumbPath, timeLength), to);
    }

    public static EMMessage createFileSendMessage(String filePath, String to) {
        return create(Type.FILE, new EMNormalFileMessageBody(new File(filePath)), to);
    }

    private static EMMessage create(Type type, EMMessageBody body, String to) {
        EMMessage m = createSendMessage(type);
        m.addBody(body);
        m.setTo(to);
        return m;
    }

    /** The copy that lands in the receiver's conversation. */
    EMMessage copyForReceiver() {
        EMMessage m = new EMMessage(type, Direct.RECEIVE);
        m.chatType = chatType;
        m.msgId = msgId;
        m.msgTime = msgTime;
        m.from = from;
        m.to = to;
        m.body = body;
        m.unread = true;
        m.attributes.putAll(attributes);
        return m;
    }

    public Type getType() {
        return type;
    }

    public Direct direct() {
        return direct;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    /** Single chat: the peer; group chat and chat room: the group. */
    public String conversationId() {
        return chatType == ChatType.Chat && direct == Direct.RECEIVE ? from : to;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public void addBody(EMMessageBody body) {
        this.body = body;
    }

    public boolean isUnread() {
        return unread;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
    }

    public void setMessageStatusCallback(EMCallBack callback) {
        this.callback = callback;
    }

    public void setAttribute(String key, boolean value) {
        attributes.put(key, value);
    }

    public void setAttribute(String key, int value) {
        attributes.put(key, value);
    }

    public void setAttribute(String key, String value) {
        attributes.put(key, value);
    }

    public String getStringAttribute(String key) throws HyphenateException {
        return attribute(key, String.class);
    }

    public String getStringAttribute(String key, String defaultValue) {
        return attribute(key, String.class, defaultValue);
    }

    public int getIntAttribute(String key) throws HyphenateException {
        return attribute(key, Integer.class);
    }

    public int getIntAttribute(String key, int defaultValue) {
        return attribute(key, Integer.class, defaultValue);
    }

    public boolean getBooleanAttribute(String key, boolean defaultValue) {
        return attribute(key, Boolean.class, defaultValue);
    }

    private <T> T attribute(String key, Class<T> type) throws HyphenateException {
        Object v = attributes.get(key);
        if (!type.isInstance(v)) {
            throw new HyphenateException(1, "no " + type.getSimpleName() + " attribute " + key);
        }
        return type.cast(v);
    }

    private <T> T attribute(String key, Class<T> type, T defaultValue) {
        Object v = attributes.get(key);
        return type.isInstance(v) ? type.cast(v) : defaultValue;
    }
}
