/*
 * Reuses VideoCallActivity unchanged except that callType becomes 0 once the parent onCreate
 * returns.
 */
package online.fennovio.heixiu.hxchat.ui;

import android.os.Bundle;

/**
 * 语音通话页面：沿用视频通话页面，按语音通话拨打和记录
 */
public class VoiceCallActivity extends VideoCallActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        callType = 0;
    }
}
