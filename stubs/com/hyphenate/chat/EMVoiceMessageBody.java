// Stand-in for Hyphenate EMVoiceMessageBody: a voice message's audio file.
package com.hyphenate.chat;

import java.io.File;

public class EMVoiceMessageBody extends EMFileMessageBody {
    public EMVoiceMessageBody(File voiceFile, int length) {
        super(voiceFile);
    }
}
