/*
 * Receives broadcasts from the Google Play services location and geofencing APIs and forwards each
 * usable location to the job scheduler with a source label. The companion builds the two
 * PendingIntents given to those APIs. Their different actions keep them distinct even though both
 * use request code 0. onReceive branches on the same action to decide how to decode the intent.
 */
package com.evtetec.wdpro.locationservices.location_core.sync

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build

import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingEvent
import com.google.android.gms.location.LocationResult

internal class DisneyLocationReceiver : BroadcastReceiver() {

    //region Companion

    companion object {

        //region Private Variables

        private const val ACTION_LOCATION = "com.evtetec.wdpro.locationservices.DisneyLocationReceiver.LOCATION"
        private const val ACTION_GEOFENCE = "com.evtetec.wdpro.locationservices.DisneyLocationReceiver.GEOFENCE"

        //endregion

        //region Pending Intents

        private fun getIntentFlag(): Int {
            // From Android 12 a mutability flag is required; a mutable intent lets the location
            // services add their result extras when they fire it, and UPDATE_CURRENT reuses an
            // existing PendingIntent with the new extras.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }
        }

        internal fun getGeofencePendingIntent(context: Context): PendingIntent {
            val intent = Intent(context, DisneyLocationReceiver::class.java).apply {
                action = ACTION_GEOFENCE
            }
            return PendingIntent.getBroadcast(context, 0, intent, getIntentFlag())
        }

        internal fun getLocationPendingIntent(context: Context): PendingIntent {
            val intent = Intent(context, DisneyLocationReceiver::class.java).apply {
                action = ACTION_LOCATION
            }
            return PendingIntent.getBroadcast(context, 0, intent, getIntentFlag())
        }

        //endregion

    }

    //endregion

    //region BroadcastReceiver

    override fun onReceive(context: Context, intent: Intent) {
        // Intents with any other action match no branch and are ignored.
        when (intent.action) {
            ACTION_GEOFENCE -> {
                val geofencingEvent = GeofencingEvent.fromIntent(intent)
                // A null event, or one with no triggering location, is ignored.
                if (geofencingEvent?.triggeringLocation != null) {
                    // Only enter and dwell are matched explicitly; every other transition value is
                    // labelled an exit.
                    val source = when (geofencingEvent.geofenceTransition) {
                        Geofence.GEOFENCE_TRANSITION_ENTER -> DisneyLocationSource.GEOFENCE_ENTER
                        Geofence.GEOFENCE_TRANSITION_DWELL -> DisneyLocationSource.GEOFENCE_DWELL
                        else -> DisneyLocationSource.GEOFENCE_EXIT
                    }
                    DisneyLocationJobScheduler.scheduleJob(context, geofencingEvent.triggeringLocation!!, source)
                }
            }
            ACTION_LOCATION -> {
                val result = LocationResult.extractResult(intent)
                // Only the newest location of a batched result is forwarded, and the earlier ones
                // are dropped.
                val location = result?.lastLocation
                if (location != null) {
                    val source = DisneyLocationSource.BACKGROUND_LOCATION
                    DisneyLocationJobScheduler.scheduleJob(context, location, source)
                }
            }
        }
    }

    //endregion

}
