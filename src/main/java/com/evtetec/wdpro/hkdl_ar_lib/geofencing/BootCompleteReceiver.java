/*
 * Broadcast receiver that re-registers the geofences when it fires, but only if the location
 * permission is granted and location services are enabled; otherwise it does nothing.
 */
package com.evtetec.wdpro.hkdl_ar_lib.geofencing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evtetec.wdpro.hkdl_ar_lib.tools.ARLocationManager;
import com.evtetec.wdpro.hkdl_ar_lib.tools.ARPermissionManager;

import com.evtetec.wdpro.commons.permissions.Permissions;

public class BootCompleteReceiver extends BroadcastReceiver {
    private static final String TAG = GeofenceManager.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        // GeofenceManager.getInstance also overwrites its static context with the one passed here.
        ARLocationManager mLocationManager = ARLocationManager.getInstance(context);
        GeofenceManager mGeofenceManager = GeofenceManager.getInstance(context);

        // Both checks must pass; when either fails, no geofence work starts and no task listener
        // is notified.
        if (ARPermissionManager.isPermissionGranted(context, Permissions.LOCATION) && mLocationManager.isLocationServiceEnabled()) {
            mGeofenceManager.initGeofence();
        }
    }
}
