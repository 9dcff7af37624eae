/*
 * Returns the set of regions the device is currently inside, keeping only one query running at a
 * time through a mutex. Callers go through invoke, which stores the cache TTL in a field and then
 * calls the base class's invoke. In execute, saved regions younger than that TTL are returned at
 * once. Otherwise it checks location permissions and waits a bounded time for a fix, falling back
 * to the saved regions if none arrives. With a fix, it syncs region definitions when none are
 * stored, keeps the regions whose polygon holds the fix, and saves, logs and maps them.
 */
package com.evtetec.wdpro.locationservices.location_regions.domain.use_case.get_entered_regions

import androidx.annotation.VisibleForTesting
import com.evtetec.wdpro.locationservices.location_core.DisneyLocationManager
import com.evtetec.wdpro.locationservices.location_core.LocationPermissionChecker
import com.evtetec.wdpro.locationservices.location_regions.commons.models.Coordinates
import com.evtetec.wdpro.locationservices.location_regions.commons.models.Region
import com.evtetec.wdpro.locationservices.location_regions.commons.models.RegionMapper
import com.evtetec.wdpro.locationservices.location_regions.configuration.LocationRegionsConfiguration
import com.evtetec.wdpro.locationservices.location_regions.data.storage.UsersEnteredRegionsSavedPrefs
import com.evtetec.wdpro.locationservices.location_regions.data.storage.region_resource.AvailableRegionsManager
import com.evtetec.wdpro.locationservices.location_regions.domain.common.BaseIOUseCase
import com.evtetec.wdpro.locationservices.location_regions.domain.common.Result
import com.evtetec.wdpro.locationservices.location_regions.extensions.contains
import com.evtetec.wdpro.locationservices.location_regions.log.DisneyLocationEvent
import com.evtetec.wdpro.locationservices.location_regions.log.DisneyLocationEventLogger
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.properties.Delegates
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull

/**
 * It is a Singleton as we don't need duplicate instances of this.
 */
@Singleton
class GetEnteredRegionsUseCase @Inject constructor(
    private val enteredRegionsSavedPrefs: UsersEnteredRegionsSavedPrefs,
    private val disneyLocationManager: DisneyLocationManager,
    private val availableRegionsManager: AvailableRegionsManager,
    private val eventLogger: DisneyLocationEventLogger,
    private val regionMapper: RegionMapper
) : BaseIOUseCase<LocationRegionsConfiguration, Set<Region>>() {

    companion object {
        /**
         * Bounds the wait for a fix. After 10000 ms, withTimeoutOrNull yields null and execute
         * returns the saved regions instead.
         */
        private const val IMMEDIATE_LOCATION_TIMEOUT_IN_MILLIS = 10000L

        /**
         * Default TTL applied by invoke. Saved regions younger than 10000 ms are returned with no
         * location lookup.
         */
        const val USER_CACHED_REGIONS_VALID_TTL_IN_MILLIS = 10000L
    }

    /**
     * Serializes execute so concurrent callers do not interleave reading, syncing and saving
     * regions. A caller that waits runs only after the previous run has finished.
     */
    private val mutex = Mutex()
    /**
     * Assigned by invokeWithCacheTTL before each run. Reading it before any assignment throws
     * IllegalStateException.
     */
    private var cacheTTL by Delegates.notNull<Long>()

    @Throws(LocationRegionsMonitorUseCaseException::class)
    override suspend fun execute(parameters: LocationRegionsConfiguration): Set<Region> {
        return mutex.withLock {
            // [START] Making sure we cache the entered regions
            val cachedEnteredRegions = enteredRegionsSavedPrefs.getUserEnteredRegions()
            val currentTimeMillis = System.currentTimeMillis()
            // Example: savedTime 1000, now 8000, TTL 10000 gives 7000 < 10000, so the cache is
            // still valid. At now 11000 the age is 10000 >= 10000, so it is expired.
            val userCachedRegionsExpired = currentTimeMillis - cachedEnteredRegions.savedTime >= cacheTTL
            if (!userCachedRegionsExpired) {
                // If not expired return the cached user regionIds
                eventLogger.logEvent(
                    DisneyLocationEvent.OnUserRegionsQueried(
                        cachedEnteredRegions.regions,
                        true
                    )
                )
                // The true flag in the logged event marks an answer served from saved data.
                return@withLock regionMapper.map(cachedEnteredRegions.regions)
            }
            // [END] Making sure we cache the entered regions

            val context = parameters.appContext.get()
                ?: throw IllegalStateException("No app context.")

            // Check user needed permissions are allowed
            if (!LocationPermissionChecker.hasMinimumLocationPermissions(context)) {
                // Thrown inside withLock, which still releases the mutex so later callers are not
                // blocked.
                throw LocationRegionsMonitorUseCaseException(
                    DisneyLocationRegionsMonitorError.NoLocationPermissions
                )
            }

            // Get latest location
            val latestLocation = withTimeoutOrNull(IMMEDIATE_LOCATION_TIMEOUT_IN_MILLIS) {
                disneyLocationManager.getImmediateLocation()
            }

            // A timeout or a null fix both land here, so the saved regions are returned even
            // though they already failed the TTL check.
            if (latestLocation == null) {
                // If there is no location available, return the users cached regions saved
                val cachedRegions = enteredRegionsSavedPrefs.getUserEnteredRegions()
                eventLogger.logEvent(
                    DisneyLocationEvent.OnUserRegionsQueried(
                        cachedRegions.regions,
                        true
                    )
                )
                return@withLock regionMapper.map(cachedRegions.regions)
            }

            // Sync GeoFence data if necessary
            var availableRegions = availableRegionsManager.getAllRegions()

            // Syncs only when nothing is stored or the stored list is empty.
            // syncUsingParentRegionId chooses between the plain sync and the one scoped to
            // parentRegionId.
            if (availableRegions?.availableRegions.isNullOrEmpty()) {
                if (parameters.syncUsingParentRegionId.not()) {
                    availableRegionsManager.syncRegions()
                } else {
                    availableRegionsManager.syncRegions(parameters.parentRegionId)
                }
            }
            // Re-read after any sync so that newly fetched regions take part in the filter.
            availableRegions = availableRegionsManager.getAllRegions()

            // A null manager result or a null list gives an empty set, which is still saved and
            // logged like any other result.
            val enteredRegions = availableRegions?.availableRegions
                ?.filter {
                    it.geoPolygon.contains(
                        Coordinates(latestLocation.latitude, latestLocation.longitude)
                    )
                }
                ?.toSet()
                ?: setOf()

            // Save entered regions
            enteredRegionsSavedPrefs.saveEnteredRegions(enteredRegions)

            // The false flag marks a freshly computed result, unlike the cached paths above.
            eventLogger.logEvent(
                DisneyLocationEvent.OnUserRegionsQueried(
                    enteredRegions,
                    false
                )
            )

            // The value of the withLock block becomes execute's return value.
            regionMapper.map(enteredRegions)
        }
    }

    override suspend operator fun invoke(parameters: LocationRegionsConfiguration): Result<Set<Region>, Exception> {
        return this.invokeWithCacheTTL(
            USER_CACHED_REGIONS_VALID_TTL_IN_MILLIS,
            parameters
        )
    }

    // Exposes this only to the internal module and tests. What this does is allowing you to specify the cache TTL.
    @VisibleForTesting
    suspend internal fun invokeWithCacheTTL(
        cacheTTL: Long,
        parameters: LocationRegionsConfiguration
    ): Result<Set<Region>, Exception> {
        // Written outside the mutex, right before the base invoke runs.
        this.cacheTTL = cacheTTL
        return super.invoke(parameters)
    }
}
