// Stand-in for the EaseUI kit's EaseCustomChatRowProvider: the app's own chat rows.
package com.hyphenate.easeui.widget.chatrow;

import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;

public interface EaseCustomChatRowProvider {
    /** How many row types the app adds (its types are 1..count; 0 is the kit's row). */
    int getCustomChatRowTypeCount();

    int getCustomChatRowType(EMMessage message);

    /** null: the kit's row. */
    EaseChatRowPresenter getCustomChatRow(EMMessage message, int position, BaseAdapter adapter);
}
