// Stand-in for Hyphenate EMVideoCallHelper: video statistics. In-process calls carry no video
// stream, so every figure is 0.
package com.hyphenate.chat;

public class EMVideoCallHelper {
    public int getVideoWidth() {
        return 0;
    }

    public int getVideoHeight() {
        return 0;
    }

    public int getVideoLatency() {
        return 0;
    }

    public int getVideoFrameRate() {
        return 0;
    }

    public int getVideoLostRate() {
        return 0;
    }

    public int getLocalBitrate() {
        return 0;
    }

    public int getRemoteBitrate() {
        return 0;
    }
}
