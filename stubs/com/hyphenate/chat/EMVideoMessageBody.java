// Stand-in for Hyphenate EMVideoMessageBody: a video message's file.
package com.hyphenate.chat;

import java.io.File;

public class EMVideoMessageBody extends EMFileMessageBody {
    public EMVideoMessageBody(String videoPath, String thumbPath, int duration) {
        super(new File(videoPath));
    }
}
