// Stand-in for Hyphenate EMCallSession: the current call's peer and caller's ext text.
package com.hyphenate.chat;

public class EMCallSession {
    private final String remoteName;
    private final String ext;

    EMCallSession(String remoteName, String ext) {
        this.remoteName = remoteName;
        this.ext = ext;
    }

    public String getRemoteName() {
        return remoteName;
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
