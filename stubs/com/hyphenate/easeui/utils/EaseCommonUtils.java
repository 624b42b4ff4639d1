// Stand-in for the EaseUI kit's EaseCommonUtils: the gift text message and message digests.
package com.hyphenate.easeui.utils;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

public class EaseCommonUtils {

    /** A text message that shows as a gift row (attribute gift_message). */
    public static EMMessage createGiftExpressionMessage(String toUser, String text) {
        EMMessage message = EMMessage.createTxtSendMessage(text, toUser);
        message.setAttribute("gift_message", true);
        return message;
    }

    /** One line describing a message, for rows and the conversation list. */
    public static String getMessageDigest(EMMessage message) {
        switch (message.getType()) {
            case TXT:
                return ((EMTextMessageBody) message.getBody()).getMessage();
            case IMAGE:
                return "[图片]";
            case VOICE:
                return "[语音]";
            case VIDEO:
                return "[视频]";
            case FILE:
                return "[文件]";
            default:
                return "";
        }
    }
}
