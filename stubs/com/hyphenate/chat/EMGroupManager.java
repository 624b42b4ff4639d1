// Stand-in for Hyphenate EMGroupManager: the in-process IM has no groups.
package com.hyphenate.chat;

public class EMGroupManager {
    /** No groups exist, so there is nothing to load. */
    public void loadAllGroups() {
    }
}
