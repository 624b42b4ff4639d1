/*
 * Keeps the parent presenter's text bubble and prefixes it with a label for a video call or a
 * voice call.
 */
package online.fennovio.heixiu.hxchat.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;

/**
 * 语音、视频通话记录
 */
public class EaseChatVoiceCallPresenter extends EaseChatRowPresenter {

    @Override
    protected View onCreateBubble(Context context, EMMessage message) {
        // The cast relies on the parent's bubble being a TextView. Any other view type throws
        // ClassCastException here.
        TextView text = (TextView) super.onCreateBubble(context, message);
        // With is_video_call true and text "abc", the bubble reads "[视频通话] abc". When the
        // attribute is absent or false, it reads "[语音通话] abc".
        text.setText((message.getBooleanAttribute("is_video_call", false) ? "[视频通话] " : "[语音通话] ") + text.getText());
        return text;
    }
}
