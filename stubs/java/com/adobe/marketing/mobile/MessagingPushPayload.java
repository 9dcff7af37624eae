// Stand-in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile), which no
// registry serves: the content of a Journey
// Optimizer push message, read from its data (adb_title, adb_body, adb_image) or else from its
// notification part.
package com.adobe.marketing.mobile;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class MessagingPushPayload {
    private final String title;
    private final String body;
    private final String imageUrl;

    public MessagingPushPayload(RemoteMessage message) {
        Map<String, String> data = message.getData();
        RemoteMessage.Notification notification = message.getNotification();
        title = pick(data.get("adb_title"), notification == null ? null : notification.getTitle());
        body = pick(data.get("adb_body"), notification == null ? null : notification.getBody());
        imageUrl = pick(data.get("adb_image"),
                notification == null || notification.getImageUrl() == null ? null : notification.getImageUrl().toString());
    }

    private static String pick(String first, String second) {
        return first != null ? first : second;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
