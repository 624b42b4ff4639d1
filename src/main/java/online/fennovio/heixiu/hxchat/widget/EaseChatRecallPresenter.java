/*
 * Replaces the normal bubble of a recalled message with one gray line of text.
 */
package online.fennovio.heixiu.hxchat.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;

/**
 * 撤回的消息：只显示一行灰色提示
 */
public class EaseChatRecallPresenter extends EaseChatRowPresenter {

    @Override
    protected View onCreateBubble(Context context, EMMessage message) {
        TextView text = new TextView(context);
        text.setTextColor(Color.GRAY);
        // Only Direct.SEND gets the "you recalled" wording. Any other direction shows the "the
        // other side recalled" wording.
        text.setText(message.direct() == EMMessage.Direct.SEND ? "你撤回了一条消息" : "对方撤回了一条消息");
        return text;
    }
}
