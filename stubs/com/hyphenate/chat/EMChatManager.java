// Stand-in for Hyphenate EMChatManager: the logged-in user's conversations, kept in memory.
// A sent message is stored in the sender's conversation and a copy in the receiver's (CMD messages
// are not stored); when the receiver is the logged-in user, the message listeners get it through a
// main-thread post. A test or an in-process peer delivers to the logged-in user by sending a message
// whose from (setFrom) is the peer and whose to is the logged-in user.
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    private final EMClient client;
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();

    EMChatManager(EMClient client) {
        this.client = client;
    }

    public void sendMessage(EMMessage message) {
        if (message.getFrom() == null) {
            message.setFrom(client.getCurrentUser());
        }
        String from = message.getFrom(), to = message.getTo();
        if (from == null || to == null) {
            fail(message, 201, "User is not logged in");
            return;
        }
        boolean single = message.getChatType() == EMMessage.ChatType.Chat;
        if (single && (client.account(to).blacklist.containsKey(from)
                || Boolean.TRUE.equals(client.account(from).blacklist.get(to)))) {
            fail(message, 210, "blocked");
            return;
        }
        store(from, message);
        if (message.callback != null) {
            message.callback.onSuccess();
        }
        if (single && !to.equals(from)) {
            EMMessage received = message.copyForReceiver();
            store(to, received);
            if (to.equals(client.getCurrentUser())) {
                List<EMMessage> list = Collections.singletonList(received);
                EMClient.post(() -> {
                    for (EMMessageListener l : listeners) {
                        if (received.getType() == EMMessage.Type.CMD) {
                            l.onCmdMessageReceived(list);
                        } else {
                            l.onMessageReceived(list);
                        }
                    }
                });
            }
        }
    }

    /** Stores a message (e.g. a call record) in the logged-in user's conversations without sending it. */
    public void saveMessage(EMMessage message) {
        if (client.getCurrentUser() != null) {
            store(client.getCurrentUser(), message);
        }
    }

    public Map<String, EMConversation> getAllConversations() {
        Map<String, EMConversation> all = new LinkedHashMap<>();
        EMClient.Account me = client.current();
        if (me != null) {
            for (EMConversation c : me.conversations.values()) {
                if (!c.hidden) {
                    all.put(c.conversationId(), c);
                }
            }
        }
        return all;
    }

    public EMConversation getConversation(String id) {
        return getConversation(id, EMConversation.EMConversationType.Chat, false);
    }

    public EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        EMClient.Account me = client.current();
        return me == null || id == null ? null : conversation(me, id, type, createIfNotExists);
    }

    /** Without deleteMessages the conversation only leaves the list; its messages come back with it. */
    public boolean deleteConversation(String id, boolean deleteMessages) {
        EMClient.Account me = client.current();
        EMConversation c = me == null ? null : me.conversations.get(id);
        if (c == null) {
            return false;
        }
        if (deleteMessages) {
            me.conversations.remove(id);
        } else {
            c.hidden = true;
        }
        return true;
    }

    public int getUnreadMessageCount() {
        int count = 0;
        for (EMConversation c : getAllConversations().values()) {
            count += c.getUnreadMsgCount();
        }
        return count;
    }

    /** Conversations are kept in memory already: nothing to load. */
    public void loadAllConversations() {
    }

    public void addMessageListener(EMMessageListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    private void store(String owner, EMMessage message) {
        if (message.getType() != EMMessage.Type.CMD) {
            // the chat types and conversation types share their names
            EMConversation.EMConversationType type = EMConversation.EMConversationType.valueOf(message.getChatType().name());
            conversation(client.account(owner), message.conversationId(), type, true).messages.add(message);
        }
    }

    private EMConversation conversation(EMClient.Account account, String id, EMConversation.EMConversationType type, boolean create) {
        EMConversation c = account.conversations.get(id);
        if (c == null && create) {
            c = new EMConversation(id, type);
            account.conversations.put(id, c);
        }
        if (c != null && create) {
            c.hidden = false;
        }
        return c;
    }

    private static void fail(EMMessage message, int code, String error) {
        if (message.callback != null) {
            message.callback.onError(code, error);
        }
    }
}
