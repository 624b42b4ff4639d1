/*
 * Builds a gift message's bubble as one horizontal row. The gift picture comes first, sized 40 by
 * 40 dp and loaded from the message's "gift_url" attribute. The bubble that the parent presenter
 * creates for the same message follows it.
 */
package online.fennovio.heixiu.hxchat.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;

import online.fennovio.heixiu.util.ImageUtil;

/**
 * 礼物消息：礼物图片加文字（“送N个礼物”）
 */
public class EaseChaGiftPresenter extends EaseChatRowPresenter {

    @Override
    protected View onCreateBubble(Context context, EMMessage message) {
        LinearLayout bubble = new LinearLayout(context);
        bubble.setGravity(Gravity.CENTER_VERTICAL);
        ImageView gift = new ImageView(context);
        ImageUtil.load(context, message.getStringAttribute("gift_url", null), gift, true);
        bubble.addView(gift, dp(context, 40), dp(context, 40));
        // Added after the image, so the parent's usual bubble sits to the right of the picture.
        bubble.addView(super.onCreateBubble(context, message));
        return bubble;
    }
}
