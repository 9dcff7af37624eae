/*
 * Classifies a device location against one destination region and its child regions, then reshapes
 * a single geofence and the location polling to match. updateRegionStatus loads the region list,
 * syncing it first when it is missing, empty or expired. It picks the destination by
 * parentRegionId and collects its child regions, then classifies the location with
 * getUserRegionStatus and stores the result in userRegionStatus. adjustToRegionStatusChange then
 * compares the previous and new status to log entries and exits, persist entered regions, upload
 * ENTER or EXIT events, place the geofence and set polling. userRegionStatus is the only state
 * kept between calls, so what each call does depends on the status left by the one before it.
 */
package com.evtetec.wdpro.locationservices.location_regions.strategy

import android.content.Context
import android.location.Location
import com.evtetec.wdpro.locationservices.location_core.DisneyLocationManager
import com.evtetec.wdpro.locationservices.location_core.LocationRequestAccuracy
import com.evtetec.wdpro.locationservices.location_core.LocationRequestConfig
import com.evtetec.wdpro.locationservices.location_core.battery.BatteryInfoReceiver
import com.evtetec.wdpro.locationservices.location_core.geofence.model.DisneyGeofence
import com.evtetec.wdpro.locationservices.location_regions.DisneyLocationRegionFeatureFlags
import com.evtetec.wdpro.locationservices.location_regions.commons.models.Coordinates
import com.evtetec.wdpro.locationservices.location_regions.commons.models.toLocation
import com.evtetec.wdpro.locationservices.location_regions.configuration.LocationRegionsConfiguration
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.common.model.GeofenceEventTypeDTO
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.common.model.GuestIDTypeDTO
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.common.model.PlatformDTO
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.common.model.RegionDTO
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.input_resource.geofence_event.model.UploadGeofenceEventRequestParams
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.remote_config.model.ClientConfigAccuracyDTO
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.remote_config.model.ClientConfigThresholdDTO
import com.evtetec.wdpro.locationservices.location_regions.data.storage.UsersEnteredRegionsSavedPrefs
import com.evtetec.wdpro.locationservices.location_regions.data.storage.region_resource.AvailableRegionsManager
import com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.RemoteConfigManager
import com.evtetec.wdpro.locationservices.location_regions.domain.common.Result
import com.evtetec.wdpro.locationservices.location_regions.domain.use_case.input_resource.UploadGeofenceEventUseCase
import com.evtetec.wdpro.locationservices.location_regions.extensions.contains
import com.evtetec.wdpro.locationservices.location_regions.extensions.getBoundingRect
import com.evtetec.wdpro.locationservices.location_regions.extensions.getClosestDistanceToLocation
import com.evtetec.wdpro.locationservices.location_regions.log.DisneyLocationEvent
import com.evtetec.wdpro.locationservices.location_regions.log.DisneyLocationEventLogger
import auth.MagicAccessAuth
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DisneyClassicRegionStatusManager @Inject constructor(
    private val disneyLocationManager: DisneyLocationManager,
    private val regionsManager: AvailableRegionsManager,
    private val remoteConfigManager: RemoteConfigManager,
    private val magicAccessAuth: MagicAccessAuth,
    private val uploadGeofenceEventUseCase: UploadGeofenceEventUseCase,
    private val disneyLocationFeatureFlags: DisneyLocationRegionFeatureFlags,
    private val disneyLocationEventLogger: DisneyLocationEventLogger,
    private val enteredRegionsSavedPrefs: UsersEnteredRegionsSavedPrefs,
) : DisneyRegionStatusManager {
    /**
     * Starts as NotMonitoring, so the first classified location never matches a two-sided branch
     * in adjustToRegionStatusChange and falls through to the branches that look only at the new
     * status.
     */
    private var userRegionStatus: UserRegionStatus = UserRegionStatus.NotMonitoring

    companion object {
        /**
         * Every geofence this class adds carries this one request id, whatever its center, radius
         * or transition type.
         */
        private const val MOVING_GEOFENCE_ID = "com.evtetec.wdpro.locationservices.region"

        // Geofence transition flags: exit only, and enter or exit
        private const val GEOFENCE_TRANSITION_EXIT = 2
        private const val GEOFENCE_TRANSITION_ENTER_OR_EXIT = 3
    }

    /**
     * The when is checked top-down, so the branches that name both old and new status win; any
     * pair not listed falls to the later single-status branches, e.g. Nearby to Inside, Outside to
     * Nearby, WithinDestination to Nearby or NotMonitoring to anything.
     */
    private suspend fun adjustToRegionStatusChange(
        configuration: LocationRegionsConfiguration,
        location: Location,
        old: UserRegionStatus,
        status: UserRegionStatus
    ) {
        // If the context reference yields null or no threshold is active for the battery level,
        // nothing is logged, placed or polled; the caller has already stored the new status, so
        // the next call compares against it.
        val context = configuration.appContext.get() ?: return
        val currentPowerConfiguration = getCurrentPowerConfiguration(context) ?: return

        when {
            // List inequality is order-sensitive, so [A, B] versus [B, A] counts as a change with
            // no real exits and an entered set of just the destination.
            old is UserRegionStatus.Inside && status is UserRegionStatus.Inside -> {
                if (old.insideRegions != status.insideRegions) {
                    // Example: old [A, B], new [B, C] gives exited {A} and entered {C,
                    // destination}; the destination is always added so the saved entered set keeps
                    // it.
                    val exitedRegions = (old.insideRegions - status.insideRegions).toSet()
                    val enteredRegions =
                        (status.insideRegions - old.insideRegions).toMutableSet().also {
                            it.add(status.destinationRegion)
                        }.toSet()

                    onRegionEntryChange(enteredRegions, exitedRegions)
                }

                val radius =
                    currentPowerConfiguration.inRegionMonitoringPolicy.locationMovementMonitoringRadiusInMeters
                // Re-centered on the current fix on every Inside update, even when the region
                // lists are equal, so moving past the policy radius is what the exit-only geofence
                // watches for.
                updateGeofence(location, radius.toFloat(), GEOFENCE_TRANSITION_EXIT)
                pollForLocation(currentPowerConfiguration, status)
            }

            // Leaving all child regions logs each one as exited, while the destination stays in
            // the entered set so the saved data still holds it.
            old is UserRegionStatus.Inside && status is UserRegionStatus.Nearby -> {
                onRegionEntryChange(setOf(status.destinationRegion), old.insideRegions.toSet())

                // Example: closest region 500 m away gives a 400 m exit-only circle around the
                // fix, which the device must leave before it can reach any region, prompting a
                // fresh classification.
                val nextRadius = 0.8f * status.distanceToClosestRegion.toFloat()
                updateGeofence(location, nextRadius, GEOFENCE_TRANSITION_EXIT)
                pollForLocation(currentPowerConfiguration, status)
            }

            // No ENTER event is uploaded here. The geofence moves from the fix to the bounding-box
            // center carried by the new status.
            old is UserRegionStatus.Inside && status is UserRegionStatus.WithinDestination -> {
                onRegionEntryChange(setOf(status.destinationRegion), old.insideRegions.toSet())

                updateGeofence(
                    toLocation(status.center, location.provider),
                    status.radius,
                    GEOFENCE_TRANSITION_ENTER_OR_EXIT
                )
                pollForLocation(currentPowerConfiguration, status)
            }

            // With an empty entered set, onRegionEntryChange clears the saved regions. No EXIT
            // event is uploaded on this path. A null entrance-circle center means no geofence is
            // placed, though polling is still set.
            old is UserRegionStatus.Inside && status is UserRegionStatus.Outside -> {
                onRegionEntryChange(emptySet(), old.insideRegions.toSet())

                updateGeofence(
                    status.center?.let { toLocation(it, location.provider) },
                    status.radius,
                    GEOFENCE_TRANSITION_ENTER_OR_EXIT
                )

                pollForLocation(currentPowerConfiguration, status)
            }

            // The only branch that uploads an EXIT event.
            old is UserRegionStatus.WithinDestination && status is UserRegionStatus.Outside -> {
                onRegionEntryChange(emptySet(), setOf(old.destinationRegion))
                uploadGeofenceEventToServer(configuration, GeofenceEventTypeDTO.EXIT, old.destinationRegion.regionId)

                updateGeofence(
                    status.center?.let { toLocation(it, location.provider) },
                    status.radius,
                    GEOFENCE_TRANSITION_ENTER_OR_EXIT
                )

                pollForLocation(currentPowerConfiguration, status)
            }

            // An ENTER upload happens here and in the generic WithinDestination branch below, so
            // arriving from Nearby or NotMonitoring also uploads ENTER.
            old is UserRegionStatus.Outside && status is UserRegionStatus.WithinDestination -> {
                onRegionEntryChange(setOf(status.destinationRegion), emptySet())
                uploadGeofenceEventToServer(
                    configuration,
                    GeofenceEventTypeDTO.ENTER,
                    status.destinationRegion.regionId
                )
                updateGeofence(
                    toLocation(status.center, location.provider),
                    status.radius,
                    GEOFENCE_TRANSITION_ENTER_OR_EXIT
                )

                pollForLocation(currentPowerConfiguration, status)
            }

            // Staying in the same one of these two states keeps the geofence and polling from
            // earlier calls untouched, even if an Outside center or radius has changed.
            old is UserRegionStatus.WithinDestination && status is UserRegionStatus.WithinDestination ||
                old is UserRegionStatus.Outside && status is UserRegionStatus.Outside -> {
                return
            }

            // No entry logging between two Nearby fixes; only the shrinking exit geofence is
            // re-centered using the new distance.
            old is UserRegionStatus.Nearby && status is UserRegionStatus.Nearby -> {
                val nextRadius = 0.8f * status.distanceToClosestRegion.toFloat()
                updateGeofence(location, nextRadius, GEOFENCE_TRANSITION_EXIT)
                pollForLocation(currentPowerConfiguration, status)
            }

            // Reached from NotMonitoring, Nearby, WithinDestination or Outside. Nothing is logged
            // as exited and no ENTER event is uploaded, even when arriving from Outside.
            status is UserRegionStatus.Inside -> {
                onRegionEntryChange(setOf(status.destinationRegion) + status.insideRegions, emptySet())
                val radius =
                    currentPowerConfiguration.inRegionMonitoringPolicy.locationMovementMonitoringRadiusInMeters
                updateGeofence(location, radius.toFloat(), GEOFENCE_TRANSITION_EXIT)

                pollForLocation(currentPowerConfiguration, status)
            }

            // Reached from NotMonitoring, Outside or WithinDestination; the destination is logged
            // and saved as entered again each time.
            status is UserRegionStatus.Nearby -> {
                onRegionEntryChange(setOf(status.destinationRegion), emptySet())

                val nextRadius = 0.8f * status.distanceToClosestRegion.toFloat()
                updateGeofence(location, nextRadius, GEOFENCE_TRANSITION_EXIT)
                pollForLocation(currentPowerConfiguration, status)
            }

            status is UserRegionStatus.WithinDestination -> {
                onRegionEntryChange(setOf(status.destinationRegion), emptySet())
                uploadGeofenceEventToServer(
                    configuration,
                    GeofenceEventTypeDTO.ENTER,
                    status.destinationRegion.regionId
                )

                updateGeofence(
                    toLocation(status.center, location.provider),
                    status.radius,
                    GEOFENCE_TRANSITION_ENTER_OR_EXIT
                )
                pollForLocation(currentPowerConfiguration, status)
            }

            // Reached from NotMonitoring or Nearby. Saved regions are cleared directly, without
            // exit events being logged.
            status is UserRegionStatus.Outside -> {
                enteredRegionsSavedPrefs.deleteSavedData()

                updateGeofence(
                    status.center?.let { toLocation(it, location.provider) },
                    status.radius,
                    GEOFENCE_TRANSITION_ENTER_OR_EXIT
                )
                pollForLocation(currentPowerConfiguration, status)
            }

            // Monitoring turned off from any prior status: no geofence update, and the location
            // manager is stopped outright rather than just its polling.
            status is UserRegionStatus.NotMonitoring -> {
                enteredRegionsSavedPrefs.deleteSavedData()
                disneyLocationManager.stop()
            }
        }
    }

    /**
     * The threshold is chosen from the current battery level; a null result makes
     * adjustToRegionStatusChange return early.
     */
    private fun getCurrentPowerConfiguration(context: Context) =
        remoteConfigManager.getActiveConfigThreshold(BatteryInfoReceiver.getBatteryLevel(context))?.clientConfigThreshold

    override suspend fun updateRegionStatus(
        configuration: LocationRegionsConfiguration,
        location: Location
    ): Boolean {
        // Region storage and sync run on the IO dispatcher; the list is read again after any sync
        // so the classification uses refreshed data.
        val allRegions = withContext(Dispatchers.IO) {
            regionsManager.getAllRegions()?.availableRegions.let { regions ->
                if (regions == null || regions.isEmpty() || regionsManager.isCacheExpired()) {
                    // Syncs only the subtree under parentRegionId when the configuration asks for
                    // it, otherwise every region.
                    if (configuration.syncUsingParentRegionId) {
                        regionsManager.syncRegions(configuration.parentRegionId)
                    } else {
                        regionsManager.syncRegions()
                    }
                }
            }

            return@withContext regionsManager.getAllRegions()?.availableRegions
        }

        // An empty or still-missing list skips classification, and the return value reflects the
        // status from the previous call.
        if (allRegions != null && allRegions.isNotEmpty()) {
            // Children are regions that list parentRegionId among their parents, excluding the
            // parent itself.
            val childRegions =
                allRegions.filter { it.regionId != configuration.parentRegionId && it.parentRegionIds.contains(configuration.parentRegionId) }
            val destinationRegion =
                allRegions.firstOrNull { it.regionId == configuration.parentRegionId }

            // If the parent region is absent from the list, the status is left unchanged.
            destinationRegion?.let { region ->
                val old = userRegionStatus
                // A null classification returns false at once, even when the stored status is
                // still Inside, and leaves that stored status as it was.
                val newStatus =
                    getUserRegionStatus(region, childRegions, location) ?: return false
                // Stored before adjustToRegionStatusChange runs, so an early return there still
                // leaves the new status in place.
                userRegionStatus = newStatus
                disneyLocationEventLogger.logEvent(
                    DisneyLocationEvent.OnRegionStatusChange(
                        old.regionsStatusMsg,
                        userRegionStatus.regionsStatusMsg
                    )
                )
                adjustToRegionStatusChange(configuration, location, old, userRegionStatus)
            }
        }

        // True only when the device is inside at least one child region.
        return userRegionStatus is UserRegionStatus.Inside
    }

    private fun getUserRegionStatus(
        destinationRegion: RegionDTO,
        regions: List<RegionDTO>,
        location: Location
    ): UserRegionStatus? {
        // Both null checks run before the enabled check, so a missing config or bounding rect
        // yields null rather than NotMonitoring.
        val localRemoteConfig = remoteConfigManager.getActiveRemoteConfig() ?: return null
        val enclosedBoundingBox = regions.getBoundingRect() ?: return null

        // Monitoring needs both the remote config switch and the feature flag; if either is off,
        // the result is NotMonitoring.
        if (localRemoteConfig.enabled && disneyLocationFeatureFlags.isEnabled()) {
            val currentLocationCoordinates = Coordinates(location.latitude, location.longitude)
            disneyLocationEventLogger.logEvent(
                DisneyLocationEvent.OnEnclosedRegionsBoundsUpdate(
                    toLocation(enclosedBoundingBox.center(), location.provider),
                    enclosedBoundingBox.transcribingRadius(provider = location.provider)
                )
            )

            val destinationGuestEntranceCircle =
                destinationRegion.destinationGuestEntranceCircle

            return when {
                // The bounding box of all child regions is the coarse test; a point in the box but
                // in no polygon becomes Nearby with the distance to the closest region.
                enclosedBoundingBox.contains(currentLocationCoordinates) -> {
                    val regionsWithUserInside = regions.filter { region ->
                        region.geoPolygon.contains(currentLocationCoordinates)
                    }

                    if (regionsWithUserInside.size > 0) {
                        return UserRegionStatus.Inside(destinationRegion, regionsWithUserInside)
                    } else {
                        val closestDistanceToLocation =
                            regions.getClosestDistanceToLocation(location)
                        return UserRegionStatus.Nearby(destinationRegion, closestDistanceToLocation)
                    }
                }
                // Only tested when the point is outside the bounding box; a null entrance circle
                // skips straight to Outside.
                destinationGuestEntranceCircle?.contains(location) == true -> {
                    // The status carries the bounding-box center and transcribingRadius, not the
                    // entrance circle, and these become the enter-or-exit geofence.
                    return UserRegionStatus.WithinDestination(
                        destinationRegion,
                        enclosedBoundingBox.center(),
                        enclosedBoundingBox.transcribingRadius(location.provider).toFloat()
                    )
                }
                else -> {
                    // The entrance circle becomes the geofence; with no circle, the center is
                    // null, so no geofence is placed and the radius falls back to 0.
                    return UserRegionStatus.Outside(
                        destinationGuestEntranceCircle?.centerPoint,
                        destinationGuestEntranceCircle?.radius?.toFloat() ?: 0f
                    )
                }
            }
        } else {
            return UserRegionStatus.NotMonitoring
        }
    }

    /**
     * Exits are logged before entries. A non-empty entered set is saved, while an empty one clears
     * the saved data, so callers signal leaving everything by passing no entries.
     */
    private fun onRegionEntryChange(
        enteredRegions: Set<RegionDTO>,
        exitedRegions: Set<RegionDTO>
    ) {
        exitedRegions.forEach {
            disneyLocationEventLogger.logEvent(
                DisneyLocationEvent.OnExitRegion(
                    it.regionId,
                    it.regionName
                )
            )
        }
        enteredRegions.forEach {
            disneyLocationEventLogger.logEvent(
                DisneyLocationEvent.OnEnterRegion(
                    it.regionId,
                    it.regionName
                )
            )
        }

        if (enteredRegions.isNotEmpty()) {
            enteredRegionsSavedPrefs.saveEnteredRegions(enteredRegions)
        } else {
            enteredRegionsSavedPrefs.deleteSavedData()
        }
        disneyLocationEventLogger.logEvent(
            DisneyLocationEvent.OnUserRegionsChanged(
                enteredRegions,
                exitedRegions,
            )
        )
    }

    private fun pollForLocation(
        config: ClientConfigThresholdDTO,
        userRegionStatus: UserRegionStatus
    ) {
        val timeUnit = TimeUnit.SECONDS

        // Outside, WithinDestination and Nearby share the out-of-region policy, Inside uses the
        // in-region policy, and NotMonitoring gets 0 seconds and 0 meters.
        val outOfRegionPolicy = when (userRegionStatus) {
            is UserRegionStatus.Outside, is UserRegionStatus.WithinDestination, is UserRegionStatus.Nearby -> true
            else -> false
        }

        val timeInSeconds = if (outOfRegionPolicy) {
            config.outOfRegionMonitoringPolicy.locationPollingFrequencyInSeconds
        } else {
            when (userRegionStatus) {
                is UserRegionStatus.Inside -> {
                    config.inRegionMonitoringPolicy.locationPollingFrequencyInSeconds
                }
                else -> 0
            }
        }

        val distanceInMeters = if (outOfRegionPolicy) {
            config.outOfRegionMonitoringPolicy.locationPollingDistanceFilterInMeters
        } else {
            when (userRegionStatus) {
                is UserRegionStatus.Inside -> {
                    config.inRegionMonitoringPolicy.locationPollingDistanceFilterInMeters
                }
                else -> 0
            }
        }

        // Example: 30 seconds becomes 30000 ms. A negative distance filter is clamped to 0 m.
        val time = timeUnit.toMillis(timeInSeconds.toLong())
        val distance = distanceInMeters.toFloat().coerceAtLeast(0f)

        // The when covers all three constants, so adding an accuracy value to the DTO stops
        // compilation until it is mapped here.
        val accuracy = when (config.desiredAccuracy) {
            ClientConfigAccuracyDTO.HIGH_ACCURACY -> LocationRequestAccuracy.HIGH_ACCURACY
            ClientConfigAccuracyDTO.NORMAL_ACCURACY -> LocationRequestAccuracy.NORMAL_ACCURACY
            ClientConfigAccuracyDTO.LOW_ACCURACY -> LocationRequestAccuracy.LOW_ACCURACY
        }

        // A zero or negative interval, from policy values or NotMonitoring, stops polling instead
        // of starting a request.
        if (time <= 0L) {
            disneyLocationManager.stopLocationPolling()
        } else {
            disneyLocationManager.start(
                LocationRequestConfig(
                    time,
                    distance,
                    accuracy
                )
            )
        }
    }

    private suspend fun updateGeofence(
        center: Location?,
        radius: Float,
        transitionType: Int,
        requestId: String = MOVING_GEOFENCE_ID
    ) {
        // A null center skips both the log entry and the geofence, so only non-null centers reach
        // addGeofences.
        if (center == null) {
            return
        }
        disneyLocationEventLogger.logEvent(
            DisneyLocationEvent.OnUpdateGeofence(
                requestId,
                center,
                radius
            )
        )

        disneyLocationManager.addGeofences(
            listOf(
                DisneyGeofence(
                    requestId = requestId,
                    latitude = center.latitude,
                    longitude = center.longitude,
                    radius = radius,
                    transitionTypes = listOf(transitionType)
                )
            )
        )
    }

    private suspend fun uploadGeofenceEventToServer(
        configuration: LocationRegionsConfiguration,
        eventTypeDTO: GeofenceEventTypeDTO,
        regionId: String
    ) {
        // With no signed-in guest's SWID, no event is uploaded and nothing is logged. The SWID is
        // sent as the guest id with type SWID.
        val swid = magicAccessAuth.getSwid() ?: return

        // The event time is the device clock at upload, not the time of the location fix.
        val uploadGeofenceEventRequestParams = UploadGeofenceEventRequestParams(
            eventTime = Date(),
            type = eventTypeDTO,
            destinationId = regionId,
            guestId = swid,
            guestIdType = GuestIDTypeDTO.SWID,
            appCode = configuration.appSource,
            platform = PlatformDTO.ANDROID
        )

        // Failures are only logged, not rethrown, so the status transition goes on regardless; a
        // null error message is logged as "Unknown error".
        when (val result = uploadGeofenceEventUseCase(uploadGeofenceEventRequestParams)) {
            is Result.Success -> {
                disneyLocationEventLogger.logEvent(
                    DisneyLocationEvent.SuccessUploadGeofenceEvent(
                        eventTypeDTO
                    )
                )
            }
            is Result.Error -> {
                disneyLocationEventLogger.logEvent(
                    DisneyLocationEvent.FailedToUploadGeofenceEvent(
                        result.error.message ?: "Unknown error"
                    )
                )
            }
        }
    }

    sealed class UserRegionStatus {
        data class Inside(val destinationRegion: RegionDTO, val insideRegions: List<RegionDTO>) :
            UserRegionStatus()

        data class Nearby(
            val destinationRegion: RegionDTO,
            val distanceToClosestRegion: Double
        ) : UserRegionStatus()

        data class WithinDestination(
            val destinationRegion: RegionDTO,
            val center: Coordinates,
            val radius: Float
        ) : UserRegionStatus()

        data class Outside(val center: Coordinates?, val radius: Float) : UserRegionStatus()
        object NotMonitoring : UserRegionStatus()

        /**
         * Nearby formats with two decimals in the default locale, e.g. 123.456 gives "closest
         * region: 123.46m".
         */
        val regionsStatusMsg: String
            get() = when (this) {
                is Inside -> {
                    "Inside"
                }
                is Nearby -> {
                    "closest region: ${"%.2f".format(distanceToClosestRegion)}m"
                }
                is WithinDestination -> {
                    "Within Destination"
                }
                is Outside -> {
                    "Outside"
                }
                NotMonitoring -> {
                    "Not Monitoring"
                }
            }

        /**
         * NotMonitoring counts as neither outside nor within the destination.
         */
        fun isOutsideDestination(): Boolean {
            return this is Outside
        }

        /**
         * Nearby and Inside count as within the destination too, since both are only produced when
         * the point lies in the child regions' bounding box.
         */
        fun isWithinDestination(): Boolean {
            return this is WithinDestination || this is Nearby || this is Inside
        }
    }
}
