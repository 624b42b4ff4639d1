// Stand-in for Hyphenate EMCallSession: the current call's peer, type and caller's ext text.
package com.hyphenate.chat;

import java.util.UUID;

public class EMCallSession {
    public enum Type { VOICE, VIDEO }

    private final String callId = UUID.randomUUID().toString();
    private final String remoteName;
    private final Type type;
    private final String ext;

    EMCallSession(String remoteName, Type type, String ext) {
        this.remoteName = remoteName;
        this.type = type;
        this.ext = ext;
    }

    public String getCallId() {
        return callId;
    }

    public String getRemoteName() {
        return remoteName;
    }

    public Type getType() {
        return type;
    }

    public String getExt() {
        return ext;
    }

    /** In-process calls are not recorded on a server. */
    public boolean isRecordOnServer() {
        return false;
    }

    public String getServerRecordId() {
        return "";
    }
}
