// Stand-in for Hyphenate EMMessageBody: the content of a message.
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
