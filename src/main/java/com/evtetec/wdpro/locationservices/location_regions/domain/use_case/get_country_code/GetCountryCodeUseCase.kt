/*
 * Resolves the user's country code, trying three sources in order. First, after an app context and
 * minimum location permissions are confirmed, it returns a cached code saved less than an hour
 * ago. Next, it uses the country_code identifier of the first stored entered region at DESTINATION
 * level. Last, it reverse-geocodes an immediate device location. Both of the later sources write
 * the code back to CountryCodePrefs, which restarts the one-hour window, and each dead end throws
 * instead of returning null.
 */
package com.evtetec.wdpro.locationservices.location_regions.domain.use_case.get_country_code

import com.evtetec.wdpro.locationservices.location_core.DisneyLocationManager
import com.evtetec.wdpro.locationservices.location_core.LocationPermissionChecker
import com.evtetec.wdpro.locationservices.location_core.geocoder.GeocoderHelper
import com.evtetec.wdpro.locationservices.location_regions.configuration.LocationRegionsConfiguration
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.common.model.RegionLevelDTO
import com.evtetec.wdpro.locationservices.location_regions.data.storage.UsersEnteredRegionsSavedPrefs
import com.evtetec.wdpro.locationservices.location_regions.data.storage.common.CountryCodePrefs
import com.evtetec.wdpro.locationservices.location_regions.domain.common.BaseIOUseCase
import com.evtetec.wdpro.locationservices.location_regions.domain.use_case.get_entered_regions.DisneyLocationRegionsMonitorError
import com.evtetec.wdpro.locationservices.location_regions.domain.use_case.get_entered_regions.LocationRegionsMonitorUseCaseException
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GetCountryCodeUseCase @Inject constructor(
    private val enteredRegionsSavedPrefs: UsersEnteredRegionsSavedPrefs,
    private val countryCodePrefs: CountryCodePrefs,
    private val geocoderHelper: GeocoderHelper,
    private val disneyLocationManager: DisneyLocationManager,
) : BaseIOUseCase<LocationRegionsConfiguration, String>() {

    companion object {

        /**
         * One hour in milliseconds: 60 × 60 × 1000 = 3,600,000.
         */
        private const val COUNTRY_CODE_CACHE_TTL = 60L * 60L * 1000L
    }

    override suspend fun execute(parameters: LocationRegionsConfiguration): String {

        val context = parameters.appContext.get() ?: error("No app context.")
        // The permission check runs before the cache, so without permissions even a fresh cached
        // code is not returned.
        if (!LocationPermissionChecker.hasMinimumLocationPermissions(context)) {
            throw LocationRegionsMonitorUseCaseException(DisneyLocationRegionsMonitorError.NoLocationPermissions)
        }

        val cachedCountry = countryCodePrefs.get()
        // The comparison is strict, so a code saved exactly 3,600,000 ms ago counts as expired and
        // is looked up again.
        if (cachedCountry != null && System.currentTimeMillis() - cachedCountry.timeSaved < COUNTRY_CODE_CACHE_TTL) {
            return cachedCountry.countryCode
        }

        // Only the first DESTINATION region is consulted; if it has no country_code entry, no
        // other region is tried and control falls through to geolocation.
        enteredRegionsSavedPrefs.getUserEnteredRegions().regions
            .firstOrNull { it.regionLevel == RegionLevelDTO.DESTINATION }
            ?.thirdPartyIdentifiers
            ?.get("country_code")
            ?.let {
                // Saving stamps a new time, so this code is served from the cache for the next
                // hour.
                countryCodePrefs.save(it)
                return it
            }

        return disneyLocationManager.getImmediateLocation()?.let { location ->
            geocoderHelper.getCountryCode(location)?.let { countryCode ->
                countryCodePrefs.save(countryCode)
                // error throws IllegalStateException, with one message for a missing location and
                // another for a failed geocode.
                countryCode
            } ?: error("No Country Code")
        } ?: error("No location found.")
    }
}
