/*
 * Handles a tapped notification. It reads an event name and a uri from the intent extras, records
 * an analytics action when the name is present, and opens the uri, or the finder page link when
 * there is none. It also marks the launch as coming from a notification and records two tracking
 * events.
 */
package com.evtetec.wdpro.park.monitor;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import lib.core.app.support.navigation.LinkUtils;
import lib.core.app.support.navigation.PageType;
import lib.core.app.support.tracking.TrackingHelper;
import lib.core.app.monitor.performance.PerformanceTrackingUtil;

import dagger.android.DaggerBroadcastReceiver;

import java.util.HashMap;

import javax.inject.Inject;

public class NotificationOpenedReceiver extends DaggerBroadcastReceiver {

    @Inject
    AnalyticsHelper analyticsHelper;
    @Inject
    PerformanceTrackingUtil performanceTrackingUtil;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The Dagger base class injects the fields here, so this call must come before
        // analyticsHelper or performanceTrackingUtil is used.
        super.onReceive(context, intent);

        // The bundle is read without a null check, so the intent is expected to carry extras.
        Bundle bundle = intent.getExtras();

        String mobileEventName = bundle.getString("mobileEventName");
        String uri = bundle.getString("uri");

        if (!TextUtils.isEmpty(mobileEventName)) {
            analyticsHelper.trackAction(mobileEventName, new HashMap<>());

        }

        Intent deeplinkIntent = new Intent(Intent.ACTION_VIEW);
        if (!TextUtils.isEmpty(uri)) {
            deeplinkIntent.setData(Uri.parse(uri));
        } else {
            deeplinkIntent.setData(LinkUtils.buildUri(context, PageType.FINDER.getPath()));
        }
        performanceTrackingUtil.setOpenedFromNotification(true);
        // NEW_TASK lets an activity start from a receiver context, and REORDER_TO_FRONT brings an
        // existing instance of the target activity forward.
        deeplinkIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        context.startActivity(deeplinkIntent);

        // Two events are recorded with the same bundle, "2" first and then "1".
        TrackingHelper.INSTANCE.trackNotificationEvent(bundle, "2");

        TrackingHelper.INSTANCE.trackNotificationEvent(bundle, "1");


    }

}
