package com.evtetec.wdpro.locationservices.location_regions

import com.evtetec.wdpro.locationservices.location_core.geofence.model.CurrentPlace
import com.evtetec.wdpro.locationservices.location_regions.commons.models.Region
import com.evtetec.wdpro.locationservices.location_regions.configuration.LocationRegionsConfiguration
import com.evtetec.wdpro.locationservices.location_regions.domain.common.Result
import com.evtetec.wdpro.locationservices.location_regions.domain.use_case.get_entered_regions.DisneyLocationRegionsMonitorError

/**
 * DisneyLocationRegionsMonitor is the main entry point to start tracking locations.
 *
 * It allows to start/stop tracking, initialize it using the configuration object, and get regions and country code.
 */
interface DisneyLocationRegionsMonitor {

    /**
     * Sets up SDK by configuration object.
     *
     * @param configuration config object used to setup SDK.
     */
    fun initialize(configuration: LocationRegionsConfiguration)

    /**
     * Indicates if SDK has been started, this means it is currently tracking.
     */
    fun isTrackingStarted(): Boolean

    /**
     * Indicates whether SDK is tracking on anonymous mode or not.
     */
    fun isAnonymousMode() : Boolean

    /**
     * Starts tracking.
     */
    fun startTracking()

    /**
     * Stops tracking
     */
    fun stopTracking()

    /**
     * Returns current region where user is present.
     * CurrentPlace is an object that indicates whether user is in a sub region,
     * or it is currently in a parent region or is not located on a specific region.
     *
     * @return CurrentPlace object. It is different depending of the current user place.
     */
    suspend fun getCurrentPlace() : Result<CurrentPlace, DisneyLocationRegionsMonitorError>

    /**
    * Returns a two-letter ISO country code of the country where user is present.
    *
    * @return ISO country code.
    */
    suspend fun getCountryCode(): Result<String, DisneyLocationRegionsMonitorError>

    /**
     * Returns regions where user is present.
     * It is a suspend operation. Depending on the cache timeout policy, results might return either cached regions or new regions.
     *
     * @param cacheTtlInMillis timeout in milliseconds to consider regions as cached ones. Default value is 10000 ms => 10 seconds.
     *
     * @return list of regions entered (possibly cached)
     */
    suspend fun getEnteredRegions(cacheTtlInMillis: Long = 10000L): Result<Set<Region>, DisneyLocationRegionsMonitorError>

}
