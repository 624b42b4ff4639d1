// Stand-in for Hyphenate EMConversation: one conversation's messages in the in-process IM.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {
    public enum EMConversationType { Chat, GroupChat, ChatRoom }

    private final String id;
    private final EMConversationType type;
    final List<EMMessage> messages = new ArrayList<>();
    /** deleted from the list, messages kept */
    boolean hidden;

    EMConversation(String id, EMConversationType type) {
        this.id = id;
        this.type = type;
    }

    public String conversationId() {
        return id;
    }

    public EMConversationType getType() {
        return type;
    }

    /**
     * This returns a copy of every stored message, while the SDK returns only the messages loaded
     * into memory.
     */
    public List<EMMessage> getAllMessages() {
        return new ArrayList<>(messages);
    }

    public EMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public int getUnreadMsgCount() {
        int count = 0;
        for (EMMessage m : messages) {
            if (m.isUnread()) {
                count++;
            }
        }
        return count;
    }

    public void markAllMessagesAsRead() {
        for (EMMessage m : messages) {
            m.setUnread(false);
        }
    }
}
