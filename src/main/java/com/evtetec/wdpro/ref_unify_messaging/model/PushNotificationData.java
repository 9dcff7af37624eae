package com.evtetec.wdpro.ref_unify_messaging.model;

import android.os.Bundle;

/**
 * A received push as the notification factory, the popup and the click listener read it, taken
 * from the push extras: "title", "message", "feature" and the big picture URL
 * ("umNotificationBigPictureUrl") are the keys the messaging library reads; the deep link ("deeplink"),
 * the target account ("swid") and the "sound", "lights" and "vibrate" flags ("true") are named by no
 * sender in the tree and are provisional. Serializable, so it travels as an intent extra.
 */
public class PushNotificationData extends NotificationData {

    private final String deeplinkUrl;
    private final String swid;
    private final String feature;

    public PushNotificationData(Bundle extras) {
        Bundle data = extras == null ? Bundle.EMPTY : extras;
        title = data.getString("title");
        message = data.getString("message");
        imageURL = data.getString("umNotificationBigPictureUrl");
        sound = Boolean.parseBoolean(data.getString("sound"));
        lights = Boolean.parseBoolean(data.getString("lights"));
        vibrate = Boolean.parseBoolean(data.getString("vibrate"));
        broadcastId = data.getInt("com.evtetec.messaging.mobile.android.lib.extra.BROADCAST_ID", 0);
        deeplinkUrl = data.getString("deeplink");
        swid = data.getString("swid");
        feature = data.getString("feature");
    }

    public String getDeeplinkUrl() {
        return deeplinkUrl;
    }

    public String getSwid() {
        return swid;
    }

    public String getFeature() {
        return feature;
    }
}
