// Stand-in for the EaseUI kit's EaseDingMessageHelper: read acknowledgements of group "ding"
// messages. The in-process IM has no groups, so none is ever kept.
package com.hyphenate.easeui.model;

import com.hyphenate.chat.EMConversation;

public class EaseDingMessageHelper {
    private static final EaseDingMessageHelper INSTANCE = new EaseDingMessageHelper();

    public static EaseDingMessageHelper get() {
        return INSTANCE;
    }

    /** No acknowledgement is kept, so there is none to delete. */
    public void delete(EMConversation conversation) {
    }
}
