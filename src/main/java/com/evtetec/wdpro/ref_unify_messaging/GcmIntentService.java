/*
 * Handles queued GCM intents in the background and keeps only regular messages. It parses the "um"
 * extra into a broadcast id, drops ids this service instance has already seen, and routes the rest
 * by the "feature" extra. Silent pushes go to the handlers held by the injected
 * RefUnifyMessagingConfig. Any other push is built by the factory in UmNotificationFactoryHolder
 * and posted under the broadcast id. onCreate must inject the config before any work runs.
 */
package com.evtetec.wdpro.ref_unify_messaging;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.evtetec.messaging.mobile.android.lib.gcm.UmPushParser;
import com.evtetec.messaging.mobile.android.lib.hook.UmNotificationFactory;
import com.evtetec.messaging.mobile.android.lib.hook.UmNotificationFactoryHolder;
import com.evtetec.messaging.mobile.android.lib.model.errors.BadBroadcastFormatError;
import com.evtetec.wdpro.dlog.DLog;
import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

public class GcmIntentService extends JobIntentService {

    /**
     * The job id is the hash of the class's simple name, so every enqueue for this service uses
     * the same id, as JobIntentService expects for one service.
     */
    private static final int JOB_ID = GcmIntentService.class.getSimpleName().hashCode();

    /**
     * Broadcast ids already handled. As an instance field it catches duplicates only while this
     * service object lives. Access is synchronized because the set is checked and then updated.
     */
    private final Set<Integer> receivedNotifications = new HashSet<>();

    @Inject
    protected RefUnifyMessagingConfig refUnifyMessagingConfig;

    @Override
    public void onCreate() {
        // Injection follows super.onCreate, so the config is set before onHandleWork runs. The
        // cast throws ClassCastException unless the application object implements
        // RefUnifyMessagingComponentProvider.
        super.onCreate();
        ((RefUnifyMessagingComponentProvider) getApplicationContext()).getRefUnifyMessagingComponent().inject(this);
    }

    public static void enqueueWork(Context context, Intent work) {
        enqueueWork(context, GcmIntentService.class, JOB_ID, work);
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
        final String messageType = gcm.getMessageType(intent);

        // Any other message type, such as GCM's deleted or send-error notices, is ignored.
        if (GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE.equals(messageType)) {
            onNewBroadcast(intent);
        }
    }

    private void onNewBroadcast(final Intent intent) {
        final Bundle bundle = intent.getExtras();
        final String pushMessage = bundle.getString("um");

        // A parse failure returns before the id is used, so the initial 0 is never recorded as
        // seen.
        int broadcastId = 0;
        try {
            broadcastId = new UmPushParser().getBroadcastId(pushMessage);
        } catch (BadBroadcastFormatError e) {
            DLog.e("The JSON content of the push notification is not a valid UM notification", e);
            return;
        }

        // Ignore broadcasts that were already delivered
        synchronized (receivedNotifications) {
            if (receivedNotifications.contains(broadcastId)) {
                return;
            }

            receivedNotifications.add(broadcastId);
        }

        if (isSilent(bundle)) {
            respondToSilentNotification(bundle);
        } else {
            final Notification notification = getNotification(bundle, broadcastId);
            final NotificationManager notificationManager = getNotificationManager();

            // The factory leaves the notification without a title or text when the push is not for
            // the tray (the app is in the foreground, or the push is for another account): nothing
            // is posted then. The notification id is the broadcast id, so a later post with the same
            // id replaces the one on screen.
            if (notification.extras.getCharSequence(Notification.EXTRA_TITLE) != null
                    || notification.extras.getCharSequence(Notification.EXTRA_TEXT) != null) {
                notificationManager.notify(broadcastId, notification);
            }
        }
    }

    private Notification getNotification(final Bundle bundle, final int broadcastId) {
        final UmNotificationFactory factory = UmNotificationFactoryHolder.getFactory();

        return factory.createNotification(this, broadcastId, bundle);
    }

    private NotificationManager getNotificationManager() {
        return (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private boolean isSilent(final Bundle bundle) {
        // A missing "feature" extra becomes the empty string, so the push is not silent. The match
        // ignores case, so "silent" also counts.
        return "SILENT".equalsIgnoreCase(bundle.getString("feature", ""));
    }

    private void respondToSilentNotification(final Bundle bundle) {
        // Without injection the field stays null, and silent pushes are dropped with no action.
        if (refUnifyMessagingConfig != null) {
            refUnifyMessagingConfig.handleSilentNotification(this, bundle);
        }
    }

}
