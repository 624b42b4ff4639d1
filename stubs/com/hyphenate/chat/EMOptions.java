// Stand-in for Hyphenate EMOptions: the client options the app sets.
package com.hyphenate.chat;

public class EMOptions {
    boolean acceptInvitationAlways = true;

    /** When true, a contact invitation is accepted at once. */
    public void setAcceptInvitationAlways(boolean value) {
        acceptInvitationAlways = value;
    }

    /** Attachments are local files shared in-process: nothing to upload or download. */
    public void setAutoTransferMessageAttachments(boolean value) {
    }

    public void setAutoDownloadThumbnail(boolean value) {
    }

    /** Nothing outlives the process, so there is no earlier login to restore. */
    public void setAutoLogin(boolean value) {
    }
}
