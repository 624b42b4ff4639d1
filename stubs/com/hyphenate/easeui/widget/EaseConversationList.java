// Stand-in for the EaseUI kit's EaseConversationList: a ListView of conversations (peer name, last
// message, time, unread count), rows built in code.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseUserUtils;

import java.util.ArrayList;
import java.util.List;

public class EaseConversationList extends ListView {
    private List<EMConversation> conversations = new ArrayList<>();
    private final BaseAdapter adapter = new BaseAdapter() {
        public int getCount() {
            return conversations.size();
        }

        public EMConversation getItem(int position) {
            return conversations.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is built on every call and convertView is ignored; EaseUI's conversation
            // adapter reuses the recycled row instead.
            return row(getItem(position));
        }
    };

    public EaseConversationList(Context context) {
        super(context);
    }

    /** Shows the given list; refresh() after changing it. */
    public void init(List<EMConversation> list) {
        if (conversations != list) {
            conversations = list;
            setAdapter(adapter);
        }
    }

    /** null outside the list (e.g. a header row's position). */
    public EMConversation getItem(int position) {
        return position >= 0 && position < conversations.size() ? conversations.get(position) : null;
    }

    public void refresh() {
        adapter.notifyDataSetChanged();
    }

    private View row(EMConversation conversation) {
        Context c = getContext();
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        EMMessage last = conversation.getLastMessage();
        LinearLayout row = new LinearLayout(c);
        row.setPadding(pad, pad, pad, pad);
        LinearLayout texts = new LinearLayout(c);
        texts.setOrientation(LinearLayout.VERTICAL);
        TextView name = text(texts, EaseUserUtils.getUserInfo(conversation.conversationId()).getNickname(), 16, Color.BLACK);
        name.getPaint().setFakeBoldText(true);
        text(texts, last == null ? "" : EaseCommonUtils.getMessageDigest(last), 14, Color.GRAY);
        row.addView(texts, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        LinearLayout side = new LinearLayout(c);
        side.setOrientation(LinearLayout.VERTICAL);
        side.setGravity(Gravity.END);
        // The time is always shown as MM-dd HH:mm; EaseUI instead formats it with its DateUtils
        // timestamp helper, whose form depends on how old the message is.
        text(side, last == null ? "" : DateFormat.format("MM-dd HH:mm", last.getMsgTime()).toString(), 12, Color.GRAY);
        int unread = conversation.getUnreadMsgCount();
        TextView badge = text(side, String.valueOf(unread), 12, Color.WHITE);
        badge.setBackgroundColor(Color.RED);
        badge.setPadding(pad / 2, 0, pad / 2, 0);
        badge.setVisibility(unread > 0 ? VISIBLE : GONE);
        row.addView(side);
        return row;
    }

    private static TextView text(LinearLayout parent, String text, int sp, int color) {
        TextView view = new TextView(parent.getContext());
        view.setText(text);
        view.setTextSize(sp);
        view.setTextColor(color);
        view.setSingleLine();
        view.setEllipsize(TextUtils.TruncateAt.END);
        parent.addView(view);
        return view;
    }
}
