/*
 * Forwards the intent of a dismissed notification, which carries its payload extras, to the
 * tracker's click handler.
 */
package com.evtetec.wdpro.park.monitor;

import android.content.Context;
import android.content.Intent;

import analytics4.NotificationTracker;

import dagger.android.DaggerBroadcastReceiver;

import javax.inject.Inject;

public class NotificationDismissedReceiver extends DaggerBroadcastReceiver {

    @Inject
    NotificationTracker adobeNotificationTrackingHelper;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The superclass call performs Dagger injection, so it must run before the tracker field
        // is read.
        super.onReceive(context, intent);
        adobeNotificationTrackingHelper.handleNotificationClick(intent);
    }

}
