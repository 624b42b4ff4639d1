// Stand-in for Hyphenate EMCallOptions: call settings; in-process calls carry no media to limit.
package com.hyphenate.chat;

public class EMCallOptions {
    public void setMaxVideoKbps(long kbps) {
    }
}
