/*
 * Stands in for a real location source by reporting one shared Location whose coordinates come
 * from a table of named points. At construction the JSON asset named by a string resource is
 * parsed into `locations`. After that, `selectLocation` copies one entry into `currentLocation`.
 * `requestLocation`, `getLocation` and `isWithinBounds` all read that same instance, so a Location
 * returned earlier also shows any later selection.
 */
package com.evtetec.wdpro.commons.monitor

import android.content.Context
import android.location.Location
import com.evtetec.wdpro.commons.StringResources
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.Instrumented
import app.glue.GeoBounds
import app.glue.GeoPoint
import java.io.IOException
import java.io.InputStream
import javax.inject.Inject

@Instrumented
class FakeLocationManager @Inject constructor(private val context: Context, private val listener: LocationMonitor.LocationMonitorListener): LocationMonitor {

    private var currentLocation: Location
    val locations: Map<String, LocationMockItem>

    init {
        // If the JSON parses to null, for example because reading failed and left an empty string,
        // the map is empty.
        locations = Gson().fromJsonResource(StringResources.locations_mock) ?: mapOf()
        currentLocation = Location("fake_location")
    }

    data class LocationMockItem(val name: String, val latitude: Double, val longitude: Double)

    private fun Gson.fromJsonResource (resourceResId: Int): Map<String, LocationMockItem>? {
        val inputStream: InputStream = context.resources.assets.open(context.getString(resourceResId))
        val json: String = try {
            val buffer = ByteArray(inputStream.available())
            inputStream.read(buffer)
            inputStream.close()
            // On an IOException the JSON becomes an empty string, and Gson turns that into null.
            String(buffer, charset("UTF-8"))
        } catch (ex: IOException) {
            ""
        }

        /**
         * The anonymous TypeToken keeps the generic map type, so Gson builds LocationMockItem
         * values instead of plain maps.
         */
        val type = object : TypeToken<Map<String, LocationMockItem>?>() {}.type
        return fromJson(json, type)
    }

    override fun requestLocation(lowPower: Boolean) {
        // The listener is called at once with the current location; `lowPower` has no effect.
        listener.onLocationUpdate(currentLocation)
    }

    override fun getLocation(refresh: Boolean): Location {
        return currentLocation
    }

    override fun isWithinBounds(bounds: GeoBounds?): Boolean {
        // A null `bounds` gives false.
        return bounds?.contains(GeoPoint(currentLocation.latitude, currentLocation.longitude)) ?: false
    }

    fun selectLocation(key: String) {
        // A key missing from `locations` puts the point at 0.0, 0.0.
        currentLocation.latitude = locations[key]?.latitude ?: 0.0
        currentLocation.longitude = locations[key]?.longitude ?: 0.0
        currentLocation.accuracy = 1.0.toFloat()
        currentLocation.time = System.currentTimeMillis()
        currentLocation.speed = 0.toFloat()
        currentLocation.altitude = 1.0
        currentLocation.bearing = 0.toFloat()
    }


}
