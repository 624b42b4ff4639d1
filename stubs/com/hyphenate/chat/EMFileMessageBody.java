// Stand-in for Hyphenate EMFileMessageBody: a message carrying a local file (shared in-process).
package com.hyphenate.chat;

import java.io.File;

public abstract class EMFileMessageBody extends EMMessageBody {
    private final File file;

    EMFileMessageBody(File file) {
        this.file = file;
    }

    public String getLocalUrl() {
        return file.getAbsolutePath();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + ":" + getLocalUrl();
    }
}
