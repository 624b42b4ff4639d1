// Stand-in for the EaseUI kit's EaseChatRowPresenter: builds one chat row in code. The row holds
// the sender's name (tag AVATAR) and the bubble (tag BUBBLE), aligned by direction; subclasses
// draw their own bubble by overriding onCreateBubble.
package com.hyphenate.easeui.widget.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseUserUtils;

public class EaseChatRowPresenter {
    public static final String AVATAR = "avatar", BUBBLE = "bubble";

    public View createChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        int pad = dp(context, 8);
        boolean sent = message.direct() == EMMessage.Direct.SEND;
        LinearLayout row = new LinearLayout(context);
        row.setPadding(pad, pad, pad, pad);
        row.setGravity(sent ? Gravity.END : Gravity.START);
        // The avatar slot holds the sender's nickname as text; EaseUI's chat row shows an avatar
        // image in an ImageView.
        TextView avatar = new TextView(context);
        avatar.setText(EaseUserUtils.getUserInfo(message.getFrom()).getNickname());
        avatar.setSingleLine();
        avatar.setEllipsize(TextUtils.TruncateAt.END);
        avatar.setMaxWidth(dp(context, 72));
        avatar.setPadding(pad, pad, pad, pad);
        avatar.setTag(AVATAR);
        View bubble = onCreateBubble(context, message);
        bubble.setTag(BUBBLE);
        row.addView(sent ? bubble : avatar);
        row.addView(sent ? avatar : bubble);
        return row;
    }

    protected View onCreateBubble(Context context, EMMessage message) {
        TextView text = new TextView(context);
        text.setText(EaseCommonUtils.getMessageDigest(message));
        int pad = dp(context, 10);
        text.setPadding(pad, pad, pad, pad);
        text.setBackgroundColor(message.direct() == EMMessage.Direct.SEND ? 0xFFB3E5FC : 0xFFEEEEEE);
        return text;
    }

    protected static int dp(Context context, int value) {
        return (int) (value * context.getResources().getDisplayMetrics().density);
    }
}
