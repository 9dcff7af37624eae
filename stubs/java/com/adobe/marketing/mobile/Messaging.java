// Stand-in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile), which no
// registry serves: the Journey Optimizer
// Messaging extension. It adds the tracking extras to a notification's intent; tracking and
// in-app message fetching only report outward, so they send nothing.
package com.adobe.marketing.mobile;

import android.content.Intent;

import java.util.Map;

public final class Messaging extends Extension {
    public static final Class<? extends Extension> EXTENSION = Messaging.class;

    private Messaging() {
    }

    /** False when the message carries no id. */
    public static boolean addPushTrackingDetails(Intent intent, String messageId, Map<String, String> data) {
        if (intent == null || messageId == null || messageId.isEmpty()) {
            return false;
        }
        intent.putExtra("messageId", messageId);
        if (data != null && data.get("_xdm") != null) {
            intent.putExtra("adb_xdm", data.get("_xdm"));
        }
        return true;
    }

    public static void handleNotificationResponse(Intent intent, boolean applicationOpened, String customActionId) {
    }

    public static void refreshInAppMessages() {
    }
}
