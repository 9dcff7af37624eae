/*
 * Takes each incoming device location, drops it if it repeats or comes too soon after the last
 * saved one, and otherwise saves it as the new baseline and logs it. When the region status
 * manager reports a region change, the fix becomes one GPS point keyed by the guest's SWID or,
 * failing that, an anonymous app ID, and is written to the points cache. After that, the active
 * remote config and up to flushSize cached points decide whether an upload job is scheduled. The
 * saved location in the shared preferences is read at the start of each call and rewritten later,
 * so every accepted fix gates the next one.
 */
package com.evtetec.wdpro.locationservices.location_regions

import android.location.Location

import com.evtetec.wdpro.locationservices.location_core.AppScope
import com.evtetec.wdpro.locationservices.location_core.sync.DisneyLocationSource
import com.evtetec.wdpro.locationservices.location_regions.configuration.LocationRegionsAnonymousConfiguration
import com.evtetec.wdpro.locationservices.location_regions.configuration.LocationRegionsConfiguration
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.common.model.GuestIDTypeDTO
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.common.model.GuestLocationsDTO
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.input_resource.single_guest_gps_locations.mapper.GuestLocation
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.input_resource.single_guest_gps_locations.mapper.LocationGPSPointDTOMapper
import com.evtetec.wdpro.locationservices.location_regions.data.storage.common.LocationData
import com.evtetec.wdpro.locationservices.location_regions.data.storage.common.LocationRegionsLastSavedLocationPrefs
import com.evtetec.wdpro.locationservices.location_regions.data.storage.common.SimpleLocation
import com.evtetec.wdpro.locationservices.location_regions.data.storage.input_resource.GPSPointsCacheManager
import com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.RemoteConfigManager
import com.evtetec.wdpro.locationservices.location_regions.log.DisneyLocationEvent
import com.evtetec.wdpro.locationservices.location_regions.log.DisneyLocationEventLogger
import com.evtetec.wdpro.locationservices.location_regions.strategy.DisneyRegionStatusManager
import com.evtetec.wdpro.locationservices.location_regions.upload.DisneyUploadLocationJobScheduler
import com.evtetec.wdpro.locationservices.location_regions.upload.shouldUpload

import auth.MagicAccessAuth

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Implements CoroutineScope by delegating to AppScope, yet onLocationUpdate runs in its caller's
 * coroutine and only switches to the IO dispatcher for storage work.
 */
class DisneyLocationReceivedManager @Inject constructor(
    private val locationGPSPointDTOMapper: LocationGPSPointDTOMapper,
    private val remoteConfigManager: RemoteConfigManager,
    private val gpsPointsCacheManager: GPSPointsCacheManager,
    private val disneyMagicAccessAuth: MagicAccessAuth,
    private val locationSharedPrefs: LocationRegionsLastSavedLocationPrefs,
    private val disneyLocationEventLogger: DisneyLocationEventLogger,
    private val disneyUserRegionStatusManager: DisneyRegionStatusManager
) : CoroutineScope by AppScope {

    companion object {
        // It indicates the minimum number of milliseconds that should pass between two consecutive locations.
        private const val MINIMUM_ELAPSED_TIME_BETWEEN_LOCATION_UPDATE_IN_MILLIS: Int = 1000
    }

    /**
     * A null location returns at once, with no logging, saving or scheduling.
     */
    suspend fun onLocationUpdate(configuration: LocationRegionsConfiguration, location: Location?, locationSource: DisneyLocationSource) {
        if (location != null) {
            val anonymousConfiguration = configuration.anonymousConfig
            // Avoid processing the same or recent locations (based on time)
            val lastSavedLocation = locationSharedPrefs.getLastSavedLocation()?.toLocation()
            // With no saved location, every non-null fix goes on to the identity check. Example: a
            // saved time of 5000 ms and a new time of 5800 ms give 800, below 1000, so the fix is
            // dropped. A new time earlier than the saved one gives a negative difference and is
            // dropped too.
            if (lastSavedLocation != null) {
                // Avoid processing recently locations
                if (location.time == lastSavedLocation.time || (location.time - lastSavedLocation.time < MINIMUM_ELAPSED_TIME_BETWEEN_LOCATION_UPDATE_IN_MILLIS)) return

                // Also avoid processing the same location
                if (location.latitude == lastSavedLocation.latitude && location.longitude == lastSavedLocation.longitude) return
            }

            val sWID = disneyMagicAccessAuth.getSwid()
            // Returning here also skips saving, so the older saved location stays the baseline.
            // Past this line, either a SWID exists or anonymous tracking is on.
            if (!anonymousConfiguration.useAnonymousTracking && sWID == null) return

            if (locationSource == DisneyLocationSource.GEOFENCE_ENTER) {
                disneyLocationEventLogger.logEvent(DisneyLocationEvent.OnEnterGeofence(location))
            } else if (locationSource == DisneyLocationSource.GEOFENCE_EXIT) {
                disneyLocationEventLogger.logEvent(DisneyLocationEvent.OnExitGeofence(location))
            }

            // The location is saved before the region check, so it becomes the throttling baseline
            // even when no region change follows.
            withContext(Dispatchers.IO) {
                // Save last saved location
                locationSharedPrefs.saveLocation(
                    LocationData(location.let {
                        SimpleLocation(
                            it.latitude,
                            it.longitude,
                            it.provider,
                            it.time
                        )
                    }, locationSource)
                )

                disneyLocationEventLogger.logEvent(DisneyLocationEvent.OnLocationUpdate(location, locationSource))

                // Create guest locations if there is a region change
                if (disneyUserRegionStatusManager.updateRegionStatus(configuration, location)) {
                    // A null or empty SWID falls back to the anonymous app ID, which is used only
                    // when the anonymous config is AnonymousUploadingEnabled. Otherwise
                    // gpsPointDTO stays null and nothing is queued.
                    val gpsPointDTO = sWID.takeIf { it.isNullOrEmpty().not() }?.let {
                        locationGPSPointDTOMapper.map(
                            GuestLocation(
                                guestId = it,
                                guestIDTypeDTO = GuestIDTypeDTO.SWID,
                                location = location
                            )
                        )
                    } ?: run {
                        (anonymousConfiguration as? LocationRegionsAnonymousConfiguration.AnonymousUploadingEnabled)?.let {
                            locationGPSPointDTOMapper.map(
                                GuestLocation(
                                    guestId = it.anonymousAppId,
                                    guestIDTypeDTO = GuestIDTypeDTO.ANONYMOUS_APP_ID,
                                    location = location
                                )
                            )
                        }
                    }

                    gpsPointDTO?.let {
                        val guestLocations = GuestLocationsDTO(listOf(it))
                        // Each region change caches a one-element list, so an accepted fix adds at
                        // most one point.
                        gpsPointsCacheManager.createGPSPointsForGuest(guestLocations)
                        disneyLocationEventLogger.logEvent(DisneyLocationEvent.OnLocationEnqueuedForUpload(location, locationSource))
                    }
                }
            }

            // If the app context is gone or no remote config is active, the call ends without
            // scheduling, and any point queued above stays in the cache.
            val appContext = configuration.appContext.get() ?: return
            val remoteConfig = remoteConfigManager.getActiveRemoteConfig() ?: return
            val gpsPointsForGuest = withContext(Dispatchers.IO) {
                // Reads at most flushSize cached points; a null result skips scheduling.
                gpsPointsCacheManager.getGuestLocation(limit = remoteConfig.queue.flushSize)
            }
            gpsPointsForGuest?.let {
                // shouldUpload weighs the remote config against the fetched points, and only when
                // it agrees is the upload job enqueued with the app context.
                if (shouldUpload(remoteConfig, it)) {
                    DisneyUploadLocationJobScheduler.enqueueWork(appContext)
                }
            }
        }
    }
}
