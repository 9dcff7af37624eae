package com.evtetec.messaging.mobile.android.lib.gcm;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.evtetec.messaging.mobile.android.lib.hook.UmNotificationFactory;
import com.evtetec.messaging.mobile.android.lib.hook.UmNotificationFactoryHolder;
import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.util.Random;

/**
 * Turns incoming GCM data messages into system notifications built by the registered
 * UmNotificationFactory.
 */
public class GcmIntentService extends IntentService {

    public GcmIntentService() {
        super("GcmIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);

        // The getMessageType() intent parameter must be the intent you received
        // in your BroadcastReceiver.
        String messageType = gcm.getMessageType(intent);

        // Other message types are ignored, but the wake lock below is still released for them.
        if (GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE.equals(messageType)) {
            onNewBroadcast(intent);
        }
        // Release the wake lock provided by the WakefulBroadcastReceiver.
        GcmBroadcastReceiver.completeWakefulIntent(intent);
    }

    private void onNewBroadcast(Intent intent) {
        Bundle extras = intent.getExtras();
        // The presence of the "um" string decides the path. A push without it still gets a
        // notification, with a random id.
        if (extras.getString("um") == null) {
            processNonUMNotification(extras);
        } else {
            processUMNotification(extras);
        }
    }

    private void processUMNotification(Bundle extras) {
        String broadcastJSON = extras.getString("um");
        int broadcastId;
        Random random = new Random();
        // The fallback id runs from 89 to 1088 inclusive, since nextInt(1000) gives 0..999. Any
        // exception from parsing, such as a missing or non-numeric bcastId, keeps this value.
        broadcastId = random.nextInt(1000) + 89;
        try {
            UmPushParser parser = new UmPushParser();
            broadcastId = parser.getBroadcastId(broadcastJSON);
        } catch (Exception ex) {
            // Keep the random id when the payload has no usable broadcast id
        }
        Notification notification = getNotification(extras, broadcastId);
        NotificationManager notificationManager = getNotificationManager();
        // notify() replaces an existing notification with the same id, so a repeated bcastId
        // updates the earlier notification instead of adding another. A factory that leaves it
        // without a title or text (a push not for the tray) gets nothing posted.
        if (notification.extras.getCharSequence(Notification.EXTRA_TITLE) != null
                || notification.extras.getCharSequence(Notification.EXTRA_TEXT) != null) {
            notificationManager.notify(broadcastId, notification);
        }
    }

    private void processNonUMNotification(Bundle extras) {
        int broadcastId;
        Random random = new Random();
        broadcastId = random.nextInt(1000) + 89;
        Notification notification = getNotification(extras, broadcastId);
        NotificationManager notificationManager = getNotificationManager();
        if (notification.extras.getCharSequence(Notification.EXTRA_TITLE) != null
                || notification.extras.getCharSequence(Notification.EXTRA_TEXT) != null) {
            notificationManager.notify(broadcastId, notification);
        }
    }

    private Notification getNotification(Bundle extras, int broadcastId) {
        UmNotificationFactory factory = UmNotificationFactoryHolder.getFactory();
        return factory.createNotification(this, broadcastId, extras);

    }

    private NotificationManager getNotificationManager() {
        return (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    }

}
