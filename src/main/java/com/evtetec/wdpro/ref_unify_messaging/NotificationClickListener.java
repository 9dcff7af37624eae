/*
 * Reacts to a tapped push notification. It first queues a "PushMessage" analytics action carrying
 * the title. It then opens the push's deep link, or, when the URL is absent or matches neither
 * configured scheme, starts the entry point activity with the popup on top. The entry point class
 * is read once from RefUnifyMessagingConfig at construction, and the class is scoped @Singleton.
 */
package com.evtetec.wdpro.ref_unify_messaging;

import android.app.Activity;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.ref_unify_messaging.broadcastreceiver.PushNotificationBroadcastReceiver;
import com.evtetec.wdpro.ref_unify_messaging.model.PushNotificationData;
import com.evtetec.wdpro.ref_unify_messaging.ui.PushNotificationPopupActivity;
import com.google.common.collect.Maps;

import java.util.regex.Pattern;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class NotificationClickListener implements PushNotificationBroadcastReceiver.NotificationClickListener {
    private final Context context;
    private final Class<? extends Activity> entryPointActivity;
    private AnalyticsHelper analyticsHelper;

    @Inject
    public NotificationClickListener(Context context, RefUnifyMessagingConfig refUnifyMessagingConfig, AnalyticsHelper analyticsHelper) {
        this.context = context;
        this.analyticsHelper = analyticsHelper;
        this.entryPointActivity = refUnifyMessagingConfig.getEntryPointActivity();
    }

    @Override
    public void onNotificationClicked(final PushNotificationData notificationData) {
        // The action is only queued here; RefMessagingLifecycleCallbacks sends pending actions
        // when an activity resumes.
        analyticsHelper.addPendingTrackAction("PushMessage", Maps.immutableEntry("alert.message", notificationData.getTitle()));
        if (isDeepLinkValid(notificationData)) {
            handleDeepLinkFlow(notificationData);
        } else {
            handleCrisisMessagingFlow(notificationData);
        }
    }

    private boolean isDeepLinkValid(PushNotificationData notificationData) {
        final String deepLinkUrl = notificationData.getDeeplinkUrl();
        if (deepLinkUrl != null) {
            final Resources resources = context.getResources();
            final String deepLinkScheme = resources.getString(R.string.deeplink_schema);
            final String pushNotificationDeepLinkScheme = resources.getString(R.string.push_notification_deeplink_schema);
            // The pattern comes from the two_scheme_regex resource filled in with the two scheme
            // strings. find() accepts a match anywhere in the URL unless the pattern itself
            // anchors it.
            final String deepLinkRegex = context.getResources().getString(R.string.two_scheme_regex, deepLinkScheme, pushNotificationDeepLinkScheme);
            return Pattern.compile(deepLinkRegex).matcher(deepLinkUrl).find();
        }
        return false;
    }

    private void handleCrisisMessagingFlow(final PushNotificationData notificationData) {
        final Intent launcherIntent = new Intent(context, entryPointActivity);
        final Intent popupIntent = new Intent(context, PushNotificationPopupActivity.class);
        // This extra key is the same string NotificationFactory uses when it starts the popup
        // directly.
        popupIntent.putExtra("com.evtetec.wdpro.ref_unify_messaging.util.PushNotificationConstants.keyNotificationData", notificationData);

        // Synthesize a back stack so the popup returns to the entry point activity
        final TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        // addParentStack adds the parents declared for the entry point activity, so they sit
        // beneath it in the new task.
        stackBuilder.addParentStack(entryPointActivity);
        stackBuilder.addNextIntent(launcherIntent);
        stackBuilder.addNextIntent(popupIntent);
        stackBuilder.startActivities();
    }

    private void handleDeepLinkFlow(final PushNotificationData notificationData) {
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(notificationData.getDeeplinkUrl()));
        intent.putExtra("push_notification_data", notificationData);
        // NEW_TASK lets the start work from a context that is not an activity. REORDER_TO_FRONT
        // brings an existing instance of the target activity forward instead of stacking a new
        // one.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

    }
}
