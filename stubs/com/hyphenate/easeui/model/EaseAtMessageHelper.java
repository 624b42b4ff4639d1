// Stand-in for the EaseUI kit's EaseAtMessageHelper: the groups whose messages @-mention the user.
// The in-process IM has no groups, so no such mark is ever kept.
package com.hyphenate.easeui.model;

public class EaseAtMessageHelper {
    private static final EaseAtMessageHelper INSTANCE = new EaseAtMessageHelper();

    public static EaseAtMessageHelper get() {
        return INSTANCE;
    }

    /** No mark is kept, so there is none to remove. */
    public void removeAtMeGroup(String groupId) {
    }
}
