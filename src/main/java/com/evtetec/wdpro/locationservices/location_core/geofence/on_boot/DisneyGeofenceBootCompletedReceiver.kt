/*
 * Re-registers geofences after the device reboots. On a boot-completed broadcast it runs work
 * inside goAsync, asks the subclass for geofences through the suspending getGeofences, and passes
 * a non-empty list to GeofenceHelper.addGeofences with the application context. Any exception in
 * that work is printed and swallowed, so the receiver does not crash.
 */
package com.evtetec.wdpro.locationservices.location_core.geofence.on_boot

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.evtetec.wdpro.locationservices.location_core.GeofenceHelper
import com.evtetec.wdpro.locationservices.location_core.extensions.goAsync
import com.evtetec.wdpro.locationservices.location_core.geofence.model.DisneyGeofence
import java.lang.ref.WeakReference

abstract class DisneyGeofenceBootCompletedReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent or any other action yields a non-matching action, so nothing is done.
        if (intent?.action != Intent.ACTION_BOOT_COMPLETED) {
            return
        }

        // Re-register the geofences after the device has rebooted.
        goAsync {
            try {
                if (context == null) {
                    return@goAsync
                }
                val geofences = getGeofences()
                val encopassedContext: WeakReference<Context> = WeakReference<Context>(context.applicationContext)
                if (geofences.isNullOrEmpty()) {
                    return@goAsync
                }
                val geofenceHelper = GeofenceHelper(
                        checkNotNull(encopassedContext.get()))
                geofenceHelper.addGeofences(geofences)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Subclasses load the stored geofences; an empty list skips registration.
     */
    abstract suspend fun getGeofences(): List<DisneyGeofence>
}
