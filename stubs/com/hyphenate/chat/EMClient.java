// Stand-in for the Hyphenate IM SDK's EMClient: an in-process IM. Accounts, conversations, contacts
// and calls live in this process's memory. An account is made at its first login and keeps the
// password given then. Login errors keep the SDK's codes: 101 empty user name, 102 empty password,
// 200 another user is logged in, 202 wrong password; 201 (not logged in) comes from calls that need
// a login.
package com.hyphenate.chat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hyphenate.EMCallBack;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.util.EMLog;
import com.hyphenate.util.PathUtil;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class EMClient {
    private static final EMClient INSTANCE = new EMClient();

    private final Map<String, Account> accounts = new HashMap<>();
    private final EMChatManager chatManager = new EMChatManager(this);
    private final EMContactManager contactManager = new EMContactManager(this);
    private final EMGroupManager groupManager = new EMGroupManager();
    private final EMCallManager callManager = new EMCallManager(this);
    Context context;
    EMOptions options = new EMOptions();
    private String currentUser;

    /** One user's server-side state. */
    static class Account {
        String password;
        final Map<String, EMConversation> conversations = new LinkedHashMap<>();
        final Set<String> contacts = new HashSet<>();
        final Set<String> invitations = new HashSet<>();
        /** blocked user -> whether the block works both ways */
        final Map<String, Boolean> blacklist = new HashMap<>();
    }

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public void init(Context context, EMOptions options) {
        this.context = context.getApplicationContext();
        this.options = options;
        PathUtil.getInstance().initDirs(this.context);
    }

    public void setDebugMode(boolean debugMode) {
        EMLog.debugMode = debugMode;
    }

    public void login(String username, String password, EMCallBack callback) {
        if (username == null || username.isEmpty()) {
            callback.onError(101, "invalid user name");
        } else if (password == null || password.isEmpty()) {
            callback.onError(102, "invalid password");
        } else if (currentUser != null && !currentUser.equals(username)) {
            callback.onError(200, "another user is logged in");
        } else {
            Account account = account(username);
            if (account.password == null) {
                account.password = password;
            }
            if (!account.password.equals(password)) {
                callback.onError(202, "user authentication failed");
                return;
            }
            currentUser = username;
            callback.onSuccess();
        }
    }

    public void logout(boolean unbindToken, EMCallBack callback) {
        callManager.peerEnd(EMCallStateChangeListener.CallError.ERROR_NONE);
        currentUser = null;
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public boolean isConnected() {
        return currentUser != null;
    }

    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMContactManager contactManager() {
        return contactManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMCallManager callManager() {
        return callManager;
    }

    Account account(String username) {
        return accounts.computeIfAbsent(username, k -> new Account());
    }

    /** The logged-in user's account, or null. */
    Account current() {
        return currentUser == null ? null : account(currentUser);
    }

    Account loggedIn() throws HyphenateException {
        if (currentUser == null) {
            throw new HyphenateException(201, "User is not logged in");
        }
        return account(currentUser);
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
