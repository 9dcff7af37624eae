package com.evtetec.messaging.mobile.android.lib.gcm;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.legacy.content.WakefulBroadcastReceiver;

/**
 * Receives the tap on a messaging notification (its content intent) and hands it to
 * AnalyticsIntentService under a wake lock, which re-broadcasts it as NOTIFICATION_CLICKED.
 */
public class AnalyticsBroadcastReceiver extends WakefulBroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ComponentName service = new ComponentName(context.getPackageName(), AnalyticsIntentService.class.getName());
        startWakefulService(context, intent.setComponent(service));
    }
}
