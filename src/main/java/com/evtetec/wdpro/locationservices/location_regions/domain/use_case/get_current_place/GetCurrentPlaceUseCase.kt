/*
 * Returns the device's current place, caching it for one hour. It first requires an app context
 * and minimum location permissions. A cached entry younger than the TTL is read back from its
 * stored JSON string with Gson. Otherwise, an immediate location is reverse-geocoded and the
 * result is saved to CurrentPlacePrefs, which restarts the cache window. A missing context,
 * location or geocoder result ends in an IllegalStateException rather than a null return.
 */
package com.evtetec.wdpro.locationservices.location_regions.domain.use_case.get_current_place

import com.evtetec.wdpro.locationservices.location_core.DisneyLocationManager
import com.evtetec.wdpro.locationservices.location_core.LocationPermissionChecker
import com.evtetec.wdpro.locationservices.location_core.geocoder.GeocoderHelper
import com.evtetec.wdpro.locationservices.location_core.geofence.model.CurrentPlace
import com.evtetec.wdpro.locationservices.location_regions.configuration.LocationRegionsConfiguration
import com.evtetec.wdpro.locationservices.location_regions.data.storage.common.CurrentPlacePrefs
import com.evtetec.wdpro.locationservices.location_regions.domain.common.BaseIOUseCase
import com.evtetec.wdpro.locationservices.location_regions.domain.use_case.get_entered_regions.DisneyLocationRegionsMonitorError
import com.evtetec.wdpro.locationservices.location_regions.domain.use_case.get_entered_regions.LocationRegionsMonitorUseCaseException
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
@Instrumented
class GetCurrentPlaceUseCase @Inject constructor(
    private val currentPlacePrefs: CurrentPlacePrefs,
    private val geocoderHelper: GeocoderHelper,
    private val disneyLocationManager: DisneyLocationManager,
) : BaseIOUseCase<LocationRegionsConfiguration, CurrentPlace>() {

    companion object {

        /**
         * One hour in milliseconds: 60 × 60 × 1000 = 3,600,000.
         */
        private const val CURRENT_PLACE_CODE_CACHE_TTL = 60L * 60L * 1000L
    }

    override suspend fun execute(parameters: LocationRegionsConfiguration): CurrentPlace {

        val context = parameters.appContext.get() ?: error("No app context.")
        // The permission check runs before the cache, so a fresh cached place is still refused
        // when permissions are missing.
        if (!LocationPermissionChecker.hasMinimumLocationPermissions(context)) {
            throw LocationRegionsMonitorUseCaseException(DisneyLocationRegionsMonitorError.NoLocationPermissions)
        }

        val cachedPlace = currentPlacePrefs.get()
        // The comparison is strict: an entry saved 3,599,999 ms ago is reused, while one saved
        // 3,600,000 ms ago triggers a new lookup.
        if (cachedPlace != null && System.currentTimeMillis() - cachedPlace.timeSaved < CURRENT_PLACE_CODE_CACHE_TTL) {
            // The cached place is stored as JSON
            return GsonInstrumentation.fromJson(Gson(), cachedPlace.currentPlace, CurrentPlace::class.java)
        }

        // The location fix and the geocoding both run on every cache miss; there is no
        // intermediate fallback source as there is for the country code.
        return disneyLocationManager.getImmediateLocation()?.let { location ->
            geocoderHelper.getCurrentPlaceCode(location)?.let { currentPlace ->
                this.currentPlacePrefs.save(currentPlace)
                currentPlace
            } ?: error("No Country Code")
        } ?: error("No location found.")
    }
}
