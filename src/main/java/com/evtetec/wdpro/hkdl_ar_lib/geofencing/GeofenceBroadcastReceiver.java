package com.evtetec.wdpro.hkdl_ar_lib.geofencing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class GeofenceBroadcastReceiver extends BroadcastReceiver {
    private static final String TAG = GeofenceManager.class.getSimpleName();

    /**
     * Receives incoming intents.
     *
     * @param context The application's environment.
     * @param intent  The Intent sent by Location Services. This Intent is provided
     *                to Location Services (inside a PendingIntent) when addGeofences() is called.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // Hands the intent to the job service, so transition handling runs outside onReceive.
        GeofenceTransitionsJobIntentService.enqueueWork(context, intent);
    }
}
