// Stand-in for Hyphenate EMVideoMessageBody: a video message's file, thumbnail and duration.
package com.hyphenate.chat;

import java.io.File;

public class EMVideoMessageBody extends EMFileMessageBody {
    private final String thumbPath;
    private final int duration;

    public EMVideoMessageBody(String videoPath, String thumbPath, int duration) {
        super(new File(videoPath));
        this.thumbPath = thumbPath;
        this.duration = duration;
    }

    public String getLocalThumb() {
        return thumbPath;
    }

    public int getDuration() {
        return duration;
    }
}
