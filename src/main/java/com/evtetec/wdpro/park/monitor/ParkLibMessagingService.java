/*
 * Handles Firebase messaging. New tokens are stored and forwarded when they change. Each incoming
 * message goes to the first handler that claims it, in this order: Braze, the search event
 * handler, messages with an "_mId" field, then Adobe messages. The last two paths meet in
 * handlePushMessage, where silent messages are dispatched to the push config and all others become
 * a notification built from the data map, shown on the "default" channel and counted as an
 * impression. Tapping opens the splash activity with a deep link, and dismissing broadcasts to
 * NotificationDismissedReceiver.
 */
package com.evtetec.wdpro.park.monitor;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import analytics4.NotificationTracker;

import app.core.EnergyStateTracker;
import app.di4.DrawableResources;
import app.di4.StringResources;
import app.glue.PendingIntentFlags;
import dagger.android.AndroidInjection;
import app.marketing.FirebaseTokenStore;
import app.marketing.SubscriptionManager;
import app.notifications.model.BrazePushPayload;
import app.push.PushConfig;
import app.search.events.SearchEventHandler;
import com.evtetec.wdpro.analytics.AnalyticsHelper;

import com.adobe.marketing.mobile.MessagingPushPayload;
import com.braze.push.BrazeFirebaseMessagingService;
import com.evtetec.wdpro.commons.AppConfig;
import com.evtetec.wdpro.commons.deeplink.DeepLinkUtilsKt;
import com.evtetec.wdpro.commons.deeplink.FinderLink;
import com.evtetec.wdpro.park.activities.SplashActivity;
import com.google.common.base.Strings;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

@Instrumented
@SuppressWarnings({"squid:S1192", "squid:S00107", "squid:S1200"})
public class ParkLibMessagingService extends FirebaseMessagingService {

    // The minimum big-picture size is 256 by 128 density-independent pixels, converted to pixels
    // with the system display density when the class loads; at density 2.0 these are 512 and 256.
    private static final int NOTIFICATION_BIG_PICTURE_MIN_WIDTH =
            (int) (Resources.getSystem().getDisplayMetrics().density * 256);
    private static final int NOTIFICATION_BIG_PICTURE_MIN_HEIGHT =
            (int) (Resources.getSystem().getDisplayMetrics().density * 128);

    @Inject
    AppConfig parkAppConfig;

    @Inject
    AnalyticsHelper analyticsHelper;

    @Inject
    FirebaseTokenStore firebaseTokenHelper;

    @Inject
    SubscriptionManager campaignHelper;

    @Inject
    NotificationTracker adobeNotificationTrackingHelper;

    @Inject
    SearchEventHandler evdeDexListenerServiceDelegate;

    @Inject
    PushConfig refUnifyMessagingConfig;

    @Inject
    EnergyStateTracker performanceTrackingUtil;

    @Override
    public void onCreate() {
        // Injection runs first so the injected fields are set before the reset below and before
        // any token or message callback uses them.
        AndroidInjection.inject(this);
        super.onCreate();
        evdeDexListenerServiceDelegate.reset();
    }

    @Override
    public void onNewToken(String refreshedToken) {
        if (refreshedToken != null) {
            String storedToken = firebaseTokenHelper.getStoredToken();
            // Only a token that differs from the stored one is saved and passed to the
            // subscription manager, while the search handler receives every non-null token,
            // changed or not; a null token is ignored entirely.
            if (!refreshedToken.equals(storedToken)) {
                firebaseTokenHelper.storeToken(refreshedToken);
                campaignHelper.processFirebaseToken(refreshedToken);
            }

            evdeDexListenerServiceDelegate.handleToken(refreshedToken);
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);

        String from = message.getFrom();
        Map<String, String> data = message.getData();

        // A handler that returns true claims the message and ends processing, so this order
        // decides which handler wins when several could accept the same payload.
        if (BrazeFirebaseMessagingService.handleBrazeRemoteMessage(this, message)) {
            return;
        }

        if (evdeDexListenerServiceDelegate.trackEvent(from, data)) {
            return;
        }

        String refMessageId = data.get("_mId");

        // Messages with a non-empty "_mId" use it as their id. Otherwise only messages the tracker
        // recognizes as Adobe messages are handled, and anything else is dropped.
        if (!Strings.isNullOrEmpty(refMessageId) && data.size() > 0) {
            handlePushMessage(message, refMessageId, data);
        } else if (adobeNotificationTrackingHelper.isAjoMessage(message.getData())) {
            handleAdobeMessage(message);
        }
    }

    private void handleAdobeMessage(RemoteMessage adobeMessage) {
        String adobeMessageId = adobeMessage.getMessageId();
        // The Firebase message id serves as the notification id on this path; a message without
        // one is dropped.
        if (!Strings.isNullOrEmpty(adobeMessageId)) {
            Map<String, String> data = buildDataMap(adobeMessage);
            Objects.toString(data);
            handlePushMessage(adobeMessage, adobeMessageId, data);
        }
    }

    private void handlePushMessage(RemoteMessage message, String refMessageId, Map<String, String> data) {
        // Builds a debug message that is never logged
        new StringBuilder().append("Message data payload: ").append(data);

        // Handle silent messages
        if (isSilentMessage(data)) {
            // Silent messages pass all the message's intent extras, not just the data map, to the
            // push config and return before any notification or impression tracking.
            handleRefUnifyMessage(message.toIntent().getExtras());
            return;
        }

        // The same message id always maps to the same notification id, so a repeated message
        // replaces the earlier notification instead of adding another.
        int id = refMessageId.hashCode();
        Notification notification = buildNotification(data);
        showNotification(id, notification);

        adobeNotificationTrackingHelper.trackImpression(data);
    }

    private void showNotification(int notificationId, Notification notif) {
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        String channelId = "default";
        CharSequence channelName = "Default";
        int importance = NotificationManager.IMPORTANCE_DEFAULT;
        // Re-creating an existing channel with the same values does nothing, so calling this on
        // every notification is harmless; the channel id must match the "default" id given to the
        // builder.
        NotificationChannel mChannel = new NotificationChannel(channelId, channelName, importance);
        mNotificationManager.createNotificationChannel(mChannel);
        mNotificationManager.notify(notificationId, notif);
    }

    private Notification buildNotification(Map<String, String> data) {
        String title = getTitle(data);
        String body = data.get("body");
        String mediaAttachementUrl = data.get("media-attachment-url");

        Intent mainIntent = createLaunchIntent(data);
        Intent deleteIntent = new Intent(this, NotificationDismissedReceiver.class);
        Bundle bundle = new Bundle();

        // Every data entry is copied into one bundle that both the tap intent and the delete
        // intent carry, so whichever receives it sees the full payload.
        for (Map.Entry<String, String> entry : data.entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }

        mainIntent.putExtras(bundle);
        deleteIntent.putExtras(bundle);

        mainIntent.putExtra("push_notification_data", new BrazePushPayload(title, body, mediaAttachementUrl, bundle));

        // Adobe Push notification fields
        if (adobeNotificationTrackingHelper.isAjoMessage(data)) {
            // The Adobe fields go on both intents so the message id and data reach the tracker
            // whether the notification is tapped or dismissed.
            String messageId = data.get("key_ajo_message_id");
            adobeNotificationTrackingHelper.attachMessageData(mainIntent, messageId, data);
            adobeNotificationTrackingHelper.attachMessageData(deleteIntent, messageId, data);
        }

        // The data map's hash is the request code for both pending intents. Notifications with
        // different payloads therefore keep separate pending intents, while equal payloads share
        // one.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "default")
                .setSmallIcon(DrawableResources.ic_notification)
                .setContentTitle(title)
                .setContentText(body)
                .setDeleteIntent(PendingIntent.getBroadcast(this, data.hashCode(), deleteIntent,
                        PendingIntentFlags.Companion.getPendingIntentFlags()))
                .setContentIntent(PendingIntent.getActivity(this, data.hashCode(), mainIntent,
                        PendingIntentFlags.Companion.getPendingIntentFlags()))
                .setAutoCancel(true);

        // With an image URL the picture is downloaded synchronously, and if that yields null no
        // style is set at all; only a notification without a URL gets the expandable text style.
        if (!Strings.isNullOrEmpty(mediaAttachementUrl)) {
            Bitmap bigPicture = downloadBitmap(mediaAttachementUrl);
            if (bigPicture != null) {
                builder.setLargeIcon(bigPicture);
                builder.setStyle(new NotificationCompat.BigPictureStyle()
                        .bigPicture(bigPicture)
                        .bigLargeIcon((Bitmap) null)
                        .setSummaryText(body)
                        .setBigContentTitle(title));
            }
        } else {
            builder.setStyle(new NotificationCompat.BigTextStyle().bigText(body));
        }

        return builder.build();
    }

    // Builds the tap intent for the splash activity. The analytics event and the deep-link flag
    // are set here, when the notification is built, not when it is tapped.
    private Intent createLaunchIntent(Map<String, String> data) {
        String mobileEventName = data.get("mobileEventName");
        Gson sGson = new Gson();

        if (!TextUtils.isEmpty(mobileEventName)) {
            analyticsHelper.trackEvent(mobileEventName, new HashMap<>());
        }

        String uri = data.get("uri");
        Intent intent = new Intent(this, SplashActivity.class);

        if (TextUtils.isEmpty(uri)) {
            intent.setData(DeepLinkUtilsKt.toDeepLinkUri(this,  FinderLink.FINDER.getLink()));
        } else {
            intent.setData(Uri.parse(uri));
        }

        performanceTrackingUtil.setLaunchedFromDeepLink(true);

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent
                .FLAG_ACTIVITY_REORDER_TO_FRONT);
        // The full data map is also stored as a JSON string under "notificationEvent".
        intent.putExtra("notificationEvent", GsonInstrumentation.toJson(sGson, data));

        return intent;
    }

    // Returns null if loading throws an IOException. Picasso's synchronous get blocks, so this
    // must not run on the main thread.
    private Bitmap downloadBitmap(String url) {
        Bitmap bitmap = null;
        try {
            bitmap = Picasso.get().load(url).get();
            // Integer division picks the largest whole factor that keeps both sides at or above
            // the minimum. With minimums of 512 by 256, a 2048 by 1024 image gives a ratio of 4
            // and becomes 512 by 256. A 1000 by 600 image gives a ratio of 1 and is kept
            // unchanged.
            int ratio = Math.min(
                    bitmap.getWidth() / NOTIFICATION_BIG_PICTURE_MIN_WIDTH,
                    bitmap.getHeight() / NOTIFICATION_BIG_PICTURE_MIN_HEIGHT);
            if (ratio > 1) {
                bitmap = Bitmap.createScaledBitmap(bitmap,
                        bitmap.getWidth() / ratio,
                        bitmap.getHeight() / ratio, true);
            }
        } catch (IOException ignore) {
        }
        return bitmap;
    }

    private boolean isSilentMessage(Map<String, String> data) {
        String message = data.get("feature");
        return !Strings.isNullOrEmpty(message) && "SILENT".equalsIgnoreCase(message);
    }

    private String getTitle(Map<String, String> data) {
        String title = data.get("title");

        if (Strings.isNullOrEmpty(title)) {
            title = getResources().getString(StringResources.notificationTitle);
        }
        return title;
    }

    private void handleRefUnifyMessage(Bundle data) {
        if (refUnifyMessagingConfig != null) {
            refUnifyMessagingConfig.dispatchSilentAction(this, data);
        }
    }

    // Fills the keys that buildNotification reads, using Adobe's parsed payload and writing into
    // the map returned by getData. It also copies the Firebase message id to "key_ajo_message_id"
    // for the tracker.
    private Map<String, String> buildDataMap(RemoteMessage message) {
        MessagingPushPayload payload = new MessagingPushPayload(message);
        Map<String, String> data = message.getData();

        data.put("title", payload.getTitle());
        data.put("body", payload.getBody());
        data.put("media-attachment-url", payload.getImageUrl());
        data.put("key_ajo_message_id", message.getMessageId());

        return data;
    }
}
