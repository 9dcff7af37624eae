package app.notifications.model;

import android.os.Bundle;

/**
 * A tapped Braze push, built from the extras bundle of the opened-notification broadcast: its deep
 * link (the receiver copies the push's uri under "deeplink-url"), its title and alert text
 * (Braze's "t" and "a" keys) and the video content it opens, if any ("contentKey": the video
 * player's content JSON). Serializable, so it rides in the deep link intent as
 * "push_notification_data".
 */
public class BrazePushPayload extends PushNotificationData {

    private final String deepLinkUrl;

    private final String contentKey;

    /**
     * A null bundle gives a payload without deep link, title or message.
     */
    public BrazePushPayload(Bundle extras) {
        if (extras != null) {
            deepLinkUrl = extras.getString("deeplink-url");
            contentKey = extras.getString("contentKey");
            title = extras.getString("t");
            message = extras.getString("a");
        } else {
            deepLinkUrl = null;
            contentKey = null;
        }
    }

    /**
     * A push that the app's messaging service shows itself: its title, text and attached image,
     * and the deep link of its data ("uri").
     */
    public BrazePushPayload(String title, String message, String imageURL, Bundle data) {
        deepLinkUrl = data.getString("uri");
        contentKey = data.getString("contentKey");
        this.title = title;
        this.message = message;
        this.imageURL = imageURL;
    }

    public String getDeepLinkUrl() {
        return deepLinkUrl;
    }

    public String getContentKey() {
        return contentKey;
    }

    public String getAlertMessage() {
        return message;
    }
}
