// Stand-in for the EaseUI kit's EaseNotifier: only its provider type is used (as a field type).
package com.hyphenate.easeui.model;

public class EaseNotifier {
    public interface EaseNotificationInfoProvider {
    }
}
