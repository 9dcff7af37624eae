package com.evtetec.wdpro.ref_unify_messaging;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.evtetec.wdpro.ref_unify_messaging.model.LocalNotification;

public class LocalNotificationFactory extends NotificationFactory {

    public LocalNotificationFactory() {
    }


    /**
     * This method must be explicitly called to build and display the notification by the activity/service.
     * This approach gives complete control to caller to call one time or at desired time in its life cycle
     *
     * @param context {@link Context}
     */
    public void showLocalNotification(final Context context, final LocalNotification localNotification) {
        // Reuses the drawer styling, default flags and channel setup from NotificationFactory.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context);
        createNotificationOnDrawer(context, notificationBuilder, localNotification);

        Intent intent = localNotification.getIntent();
        // Without an intent, tapping the notification opens nothing.
        if (intent != null) {
            // Request code 0 with FLAG_UPDATE_CURRENT means local notifications with equal intents
            // share one PendingIntent, and the newest extras replace the older ones.
            notificationBuilder.setContentIntent(
                    PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT));
        }

        final NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);

        // Posting with the id of a notification already shown replaces it.
        notificationManager.notify(localNotification.getBroadcastId(), notificationBuilder.build());
    }

}
