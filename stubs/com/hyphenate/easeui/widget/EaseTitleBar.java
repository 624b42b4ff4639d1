// Stand-in for the EaseUI kit's EaseTitleBar, built in code: back, title, add-friend and menu.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class EaseTitleBar extends LinearLayout {
    private final TextView left, title, rightAddFriend, right;

    /**
     * Only a Context constructor is given, so unlike EaseUI's EaseTitleBar this one can't be
     * inflated from a layout file, which needs the (Context, AttributeSet) constructor.
     */
    public EaseTitleBar(Context context) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight((int) (48 * getResources().getDisplayMetrics().density));
        left = item("‹");
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(18);
        title.setSingleLine();
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        rightAddFriend = item("+");
        right = item("⋯");
    }

    private TextView item(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextSize(20);
        int pad = (int) (14 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, 0, pad, 0);
        addView(view);
        return view;
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setLeftLayoutClickListener(OnClickListener listener) {
        left.setOnClickListener(listener);
    }

    public void setRightAddFriendLayoutClickListener(OnClickListener listener) {
        rightAddFriend.setOnClickListener(listener);
    }

    public void setRightLayoutClickListener(OnClickListener listener) {
        right.setOnClickListener(listener);
    }
}
