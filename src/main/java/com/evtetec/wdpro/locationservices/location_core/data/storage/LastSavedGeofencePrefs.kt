/*
 * Remembers the last geofence transition for each region in a private SharedPreferences file. Each
 * region gets one integer entry, keyed by a fixed prefix plus the region id. Saving writes the
 * transition's code. Reading maps the stored code back through GeofenceEventType.from and returns
 * null when nothing, or an unmatched code, is stored. The context is resolved once at
 * construction, and one editor is shared by every write and by clear.
 */
package com.evtetec.wdpro.locationservices.location_core.data.storage

import android.content.Context
import android.content.SharedPreferences
import java.lang.ref.WeakReference

class LastSavedGeofencePrefs(appContext: WeakReference<Context>) {
    private companion object {
        private const val PREFS_FILENAME = "LocationRegionsLastSavedGeofencePrefs"
        private const val EVENT_TYPE_KEY = "EVENT_TYPE_"
    }

    /**
     * Throws IllegalArgumentException if the weak reference is already cleared, so this must be
     * constructed while the context is still alive.
     */
    private val sharedPreferences: SharedPreferences = requireNotNull(appContext.get())
        .getSharedPreferences(PREFS_FILENAME, Context.MODE_PRIVATE)
    private val prefsReader: SharedPreferences = sharedPreferences
    private val prefsEditor: SharedPreferences.Editor = prefsReader.edit()

    /**
     * A missing key yields the -1 default, which from maps to UNKNOWN.
     */
    private fun getEventTypeFor(regionId: String): GeofenceEventType =
        GeofenceEventType.from(prefsReader.getInt(getEventTypeKeyFor(regionId), -1))


    /**
     * For example, region "A" maps to key "EVENT_TYPE_A".
     */
    private fun getEventTypeKeyFor(regionId: String) = "$EVENT_TYPE_KEY$regionId"

    fun clear() {
        // Removes the entries for all regions in this file, not just one.
        prefsEditor.clear().apply()
    }

    fun getLastSavedGeofenceEventFor(regionId: String): GeofenceEventData? {
        val eventType = getEventTypeFor(regionId)
        return if (eventType != GeofenceEventType.UNKNOWN) { GeofenceEventData(regionId, eventType) } else null
    }

    fun saveGeofenceEvent(geofenceEventData: GeofenceEventData) {
        saveEventType(geofenceEventData.regionId, geofenceEventData.eventType)
    }

    private fun saveEventType(regionId: String, eventType: GeofenceEventType) {
        // apply persists in the background, but a read made right after this call already sees the
        // new value.
        prefsEditor.putInt(getEventTypeKeyFor(regionId), eventType.value).apply()
    }
}
