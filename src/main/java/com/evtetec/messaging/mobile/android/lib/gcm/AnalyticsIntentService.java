/*
 * Relays a notification click on the IntentService worker thread: it reads the broadcast id extra
 * (0 when absent) and rebroadcasts all extras under the NOTIFICATION_CLICKED action with that id.
 * It then releases the wake lock through GcmBroadcastReceiver.completeWakefulIntent.
 */
package com.evtetec.messaging.mobile.android.lib.gcm;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;

public class AnalyticsIntentService extends IntentService {

    public AnalyticsIntentService() {
        super("AnalyticsIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        int broadcastId = extras.getInt("com.evtetec.messaging.mobile.android.lib.extra.BROADCAST_ID", 0);
        triggerNextBroadcast(broadcastId, extras);
        // Release the wake lock provided by the WakefulBroadcastReceiver.
        GcmBroadcastReceiver.completeWakefulIntent(intent);
    }

    private void triggerNextBroadcast(int broadcastId, Bundle extras) {
        Intent intent = new Intent("com.evtetec.messaging.mobile.android.lib.gcm.NOTIFICATION_CLICKED");
        intent.putExtras(extras);
        // Put after putExtras so the id, including the 0 default, overrides the copied value.
        intent.putExtra("com.evtetec.messaging.mobile.android.lib.extra.BROADCAST_ID", broadcastId);
        this.sendBroadcast(intent);
    }

}
