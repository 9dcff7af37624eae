/*
 * Tracks where the device stands relative to one destination region and the regions nested inside
 * it. On each change it uploads enter and exit events, re-places geofences and adjusts location
 * polling. Every location update enters through updateRegionStatus, which syncs the region list
 * when it is empty or expired and diffs the regions that contain the user against the previous
 * set. It then classifies the fix into a UserRegionStatus and passes the old and new status to
 * adjustToRegionStatusChange. That method chooses a monitoring policy from the containing regions
 * and the battery-based remote config threshold, then drives geofences and polling. The instance
 * fields carry status and region sets between calls, so each result depends on the calls made
 * before it.
 */
package com.evtetec.wdpro.locationservices.location_regions.strategy

import android.content.Context
import android.location.Location

import com.evtetec.wdpro.locationservices.location_core.DisneyLocationManager
import com.evtetec.wdpro.locationservices.location_core.LocationRequestAccuracy
import com.evtetec.wdpro.locationservices.location_core.LocationRequestConfig
import com.evtetec.wdpro.locationservices.location_core.battery.BatteryInfoReceiver
import com.evtetec.wdpro.locationservices.location_core.data.storage.GeofenceEventData
import com.evtetec.wdpro.locationservices.location_core.data.storage.GeofenceEventType
import com.evtetec.wdpro.locationservices.location_core.data.storage.LastSavedGeofencePrefs
import com.evtetec.wdpro.locationservices.location_core.geofence.model.DisneyGeofence
import com.evtetec.wdpro.locationservices.location_regions.DisneyLocationRegionFeatureFlags
import com.evtetec.wdpro.locationservices.location_regions.commons.models.Coordinates
import com.evtetec.wdpro.locationservices.location_regions.commons.models.toLocation
import com.evtetec.wdpro.locationservices.location_regions.configuration.LocationRegionsConfiguration
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.common.model.GeofenceEventTypeDTO
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.common.model.GuestIDTypeDTO
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.common.model.PlatformDTO
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.common.model.RegionDTO
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.common.model.RegionLevelDTO
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.common.model.toCoordinates
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.input_resource.geofence_event.model.UploadGeofenceEventRequestParams
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.remote_config.model.ClientConfigAccuracyDTO
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.remote_config.model.ClientConfigThresholdDTO
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.remote_config.model.ClientMonitoringPolicyDTO
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.remote_config.model.ClientMonitoringPolicyPrecisionDTO
import com.evtetec.wdpro.locationservices.location_regions.data.storage.UsersEnteredRegionsSavedPrefs
import com.evtetec.wdpro.locationservices.location_regions.data.storage.region_resource.AvailableRegionsManager
import com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.RemoteConfigManager
import com.evtetec.wdpro.locationservices.location_regions.domain.common.Result
import com.evtetec.wdpro.locationservices.location_regions.domain.use_case.input_resource.UploadGeofenceEventUseCase
import com.evtetec.wdpro.locationservices.location_regions.extensions.contains
import com.evtetec.wdpro.locationservices.location_regions.extensions.getBoundingCircle
import com.evtetec.wdpro.locationservices.location_regions.extensions.getBoundingRect
import com.evtetec.wdpro.locationservices.location_regions.extensions.getClosestDistanceToLocation
import com.evtetec.wdpro.locationservices.location_regions.geofence.DisneyGeofenceRequestIdentifiers
import com.evtetec.wdpro.locationservices.location_regions.log.DisneyLocationEvent
import com.evtetec.wdpro.locationservices.location_regions.log.DisneyLocationEventLogger

import com.google.android.gms.location.Geofence

import auth.MagicAccessAuth

import java.util.Date
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Keeps its state in instance fields, so successive updateRegionStatus calls on the same instance
 * build on each other. A new instance starts again from NotMonitoring with no current regions.
 */
class DisneyUberRegionStatusManager @Inject constructor(
    private val disneyLocationManager: DisneyLocationManager,
    private val regionsManager: AvailableRegionsManager,
    private val remoteConfigManager: RemoteConfigManager,
    private val magicAccessAuth: MagicAccessAuth,
    private val uploadGeofenceEventUseCase: UploadGeofenceEventUseCase,
    private val disneyLocationFeatureFlags: DisneyLocationRegionFeatureFlags,
    private val disneyLocationEventLogger: DisneyLocationEventLogger,
    private val enteredRegionsSavedPrefs: UsersEnteredRegionsSavedPrefs,
    private val lastSavedGeofenceEventPrefs: LastSavedGeofencePrefs
) : DisneyRegionStatusManager {

    /**
     * Each subtype carries what adjustToRegionStatusChange needs to place the geofences for that
     * state.
     */
    sealed class UserRegionStatus {
        /**
         * Monitoring is turned off by the remote config or the feature flag.
         */
        object NotMonitoring : UserRegionStatus()

        /**
         * center holds the destination's guest entrance coordinates, or null when the destination
         * has none. radius is the destination region's distance. Together they become the
         * enter/exit DESTINATION_DISTANCE geofence, which is not placed when center is null.
         */
        data class OutsideDestinationGeofence(
            val center: Coordinates?,
            val radius: Float
        ) : UserRegionStatus()

        /**
         * Inside the guest entrance geofence around the destination.
         */
        data class WithinDestinationGeofence(
            val center: Coordinates?,
            val radius: Float
        ) : UserRegionStatus()

        /**
         * Inside the destination, but not currently enclosed within a region.
         */
        data class WithinDestination(
            val destinationRegion: RegionDTO,
            val center: Coordinates,
            val radius: Float
        ) : UserRegionStatus()

        /**
         * Inside the destination and enclosed within a region.
         */
        data class WithinDestinationInsideRegion(
            val destinationRegion: RegionDTO,
            val insideRegions: List<RegionDTO>
        ) : UserRegionStatus()

        /**
         * Short labels written to the OnRegionStatusChange log for the old and new state.
         */
        val regionsStatusMsg: String
            get() {
                // The when covers every subtype of the sealed class, so adding a subtype will not
                // compile until it gets a label here.
                val msg = when (this) {
                    is WithinDestinationInsideRegion -> "Inside"
                    is WithinDestinationGeofence -> "Within Destination Geofence"
                    is WithinDestination -> "Within Destination"
                    is OutsideDestinationGeofence -> "Outside Destination Geofence"
                    // NotMonitoring is an object, so it is matched by equality rather than with
                    // is.
                    NotMonitoring -> "Not Monitoring"
                }
                return msg
            }
    }

    /**
     * The last non-null policy that was logged. It is used only to detect and log policy changes.
     */
    private var currentMonitoringPolicy: ClientMonitoringPolicyDTO? = null
    /**
     * Starts as NotMonitoring, so the first classified fix after construction always counts as a
     * transition out of NotMonitoring.
     */
    private var userRegionStatus: UserRegionStatus = UserRegionStatus.NotMonitoring
    /**
     * Every available region, of any level and including the destination itself, whose polygon
     * contained the last fix. It drives the entry and exit diffs and the choice of monitoring
     * policy.
     */
    private var currentRegions: List<RegionDTO> = listOf()
    /**
     * All transitive descendants of the parent region. Their bounding-circle centres size the
     * moving geofence in the two destination states.
     */
    private var destinationRegions: List<RegionDTO> = listOf()


    /**
     * Runs after every successful classification, even when the status did not change, so
     * geofences and polling are re-applied on each fix. Its order is: upload an event for the
     * transition, refresh the policy, replace geofences, then start or stop polling.
     */
    private suspend fun adjustToRegionStatusChange(
        configuration: LocationRegionsConfiguration,
        location: Location,
        old: UserRegionStatus,
        newStatus: UserRegionStatus
    ) {
        // When the context can no longer be obtained, the method returns before uploading anything
        // or touching any geofence.
        val context = configuration.appContext.get() ?: return
        // Without a remote config threshold for the current battery level, the method likewise has
        // no effect.
        val currentPowerConfiguration = getCurrentPowerConfiguration(context) ?: return


        // Covers the first classified fix after construction that lands inside any destination
        // state. Because the in-memory status starts as NotMonitoring, each new instance sees this
        // transition, and the persisted last event is what keeps the ENTER from being sent twice.
        val didEnterDestinationInsideRegion =
            old is UserRegionStatus.NotMonitoring && (newStatus is UserRegionStatus.WithinDestinationInsideRegion
                    || newStatus is UserRegionStatus.WithinDestination
                    || newStatus is UserRegionStatus.WithinDestinationGeofence)
        // Outside to any inside state always uploads ENTER, without checking the persisted event.
        val didExitDestinationGeofenceAndInsideRegion =
            old is UserRegionStatus.OutsideDestinationGeofence && (newStatus is UserRegionStatus.WithinDestinationGeofence || newStatus is UserRegionStatus.WithinDestinationInsideRegion || newStatus is UserRegionStatus.WithinDestination)
        // Any inside state to Outside uploads EXIT. Moves between inside states, from
        // NotMonitoring to Outside, and into NotMonitoring upload nothing.
        val didExitDestinationInsideRegion =
            (old is UserRegionStatus.WithinDestinationInsideRegion && newStatus is UserRegionStatus.OutsideDestinationGeofence)
                    || (old is UserRegionStatus.WithinDestination && newStatus is UserRegionStatus.OutsideDestinationGeofence)
                    || (old is UserRegionStatus.WithinDestinationGeofence && newStatus is UserRegionStatus.OutsideDestinationGeofence)

        // Clearing runs before the EXIT below is saved. After a leave, the prefs therefore hold
        // EXIT, and after a plain Outside-to-Outside update they are empty. In both cases a later
        // NotMonitoring-to-inside transition will upload ENTER.
        if(newStatus is UserRegionStatus.OutsideDestinationGeofence) {
            lastSavedGeofenceEventPrefs.clear()
        }

        when {
            didEnterDestinationInsideRegion -> {
                val lastSavedGeofenceEvent =
                    lastSavedGeofenceEventPrefs.getLastSavedGeofenceEventFor(configuration.parentRegionId)
                // A null result (nothing saved) or a saved EXIT both lead to an upload. Only a
                // saved ENTER suppresses it.
                if (lastSavedGeofenceEvent?.eventType != GeofenceEventType.ENTER) {
                    uploadGeofenceEventToServer(
                        configuration,
                        GeofenceEventTypeDTO.ENTER,
                        configuration.parentRegionId
                    )
                    // The event is saved whether the upload succeeded, failed, or was skipped for
                    // lack of a SWID, because the upload helper returns nothing.
                    lastSavedGeofenceEventPrefs.saveGeofenceEvent(
                        GeofenceEventData(
                            configuration.parentRegionId,
                            GeofenceEventType.ENTER
                        )
                    )
                } else {
                    // The ENTER was already recorded for this parent, so only the skipped resend
                    // is logged.
                    disneyLocationEventLogger.logEvent(
                        DisneyLocationEvent.OnResendEnterGeofenceEvent(configuration.parentRegionId)
                    )
                }
            }
            didExitDestinationGeofenceAndInsideRegion -> {
                uploadGeofenceEventToServer(
                    configuration,
                    GeofenceEventTypeDTO.ENTER,
                    configuration.parentRegionId
                )
                lastSavedGeofenceEventPrefs.saveGeofenceEvent(
                    GeofenceEventData(
                        configuration.parentRegionId,
                        GeofenceEventType.ENTER
                    )
                )
            }
            didExitDestinationInsideRegion -> {
                uploadGeofenceEventToServer(
                    configuration,
                    GeofenceEventTypeDTO.EXIT,
                    configuration.parentRegionId
                )
                lastSavedGeofenceEventPrefs.saveGeofenceEvent(
                    GeofenceEventData(
                        configuration.parentRegionId,
                        GeofenceEventType.EXIT
                    )
                )
            }
        }

        // Recomputed on every call from the currentRegions that updateRegionStatus has just
        // refreshed. It can be null, and then each branch below falls back to the threshold's
        // policies.
        val monitoringPolicy = getCurrentMonitoringPolicy(configuration)
        // A null policy never overwrites the field, so a policy is logged once when it first
        // differs from the last non-null one.
        if (monitoringPolicy != currentMonitoringPolicy) {
            if (monitoringPolicy != null) {
                currentMonitoringPolicy = monitoringPolicy
                disneyLocationEventLogger.logEvent(
                    DisneyLocationEvent.OnMonitoringPolicyChange(monitoringPolicy)
                )
            }
        }

        when (newStatus) {
            is UserRegionStatus.WithinDestinationInsideRegion -> {
                // Once the user is inside an enclosed region, both destination-level geofences are
                // dropped and only the moving geofence stays.
                removeGeofences(
                    arrayOf(
                        DisneyGeofenceRequestIdentifiers.DESTINATION_BOUNDS,
                        DisneyGeofenceRequestIdentifiers.DESTINATION_DISTANCE
                    )
                )
                // The policy radius is used when a policy exists; otherwise the in-region policy
                // of the battery threshold supplies it.
                val locationMovementMonitoringRadiusInMeters =
                    monitoringPolicy?.locationMovementMonitoringRadiusInMeters
                        ?: currentPowerConfiguration.inRegionMonitoringPolicy.locationMovementMonitoringRadiusInMeters
                // An exit-only geofence centred on the current fix, so leaving that radius
                // produces the next update.
                updateGeofence(
                    location,
                    locationMovementMonitoringRadiusInMeters.toFloat(),
                    listOf(Geofence.GEOFENCE_TRANSITION_EXIT),
                    DisneyGeofenceRequestIdentifiers.MOVING_GEOFENCE
                )

            }
            is UserRegionStatus.WithinDestination -> {
                removeGeofences(
                    arrayOf(
                        DisneyGeofenceRequestIdentifiers.DESTINATION_BOUNDS,
                        DisneyGeofenceRequestIdentifiers.DESTINATION_DISTANCE
                    )
                )
                // The centre is the user's own coordinates, stored in the status, tagged with this
                // fix's provider.
                val center = newStatus.center.toLocation(location.provider)
                // The smallest distance from that centre to the bounding-circle centre of any
                // nested region. It is null when there are no nested regions.
                val minDistance =
                    destinationRegions.map {
                        it.geoPolygon.getBoundingCircle(location.provider)
                            .centerPoint.toLocation(location.provider)
                            .distanceTo(center)
                    }.minOrNull()
                // A zero distance (standing on a centre) or no nested regions falls back to the
                // policy radius, and to 125 m when there is no policy either.
                val radius = when {
                    (minDistance != null && minDistance > 0f) -> minDistance
                    monitoringPolicy != null -> monitoringPolicy.locationMovementMonitoringRadiusInMeters.toFloat()
                    else -> 125f
                }
                // The geofence is shrunk to 80 percent, so a nearest centre 200 m away gives a 160
                // m geofence.
                updateGeofence(
                    center,
                    radius * 0.8f,
                    listOf(Geofence.GEOFENCE_TRANSITION_EXIT),
                    DisneyGeofenceRequestIdentifiers.MOVING_GEOFENCE
                )
            }
            is UserRegionStatus.WithinDestinationGeofence -> {
                // Only DESTINATION_DISTANCE is removed here; DESTINATION_BOUNDS is left as it is.
                removeGeofences(arrayOf(DisneyGeofenceRequestIdentifiers.DESTINATION_DISTANCE))

                // The same nearest-centre rule as the WithinDestination branch, but measured from
                // the fix itself.
                val minDistance = destinationRegions.map {
                        it.geoPolygon.getBoundingCircle(location.provider)
                            .centerPoint.toLocation(location.provider).distanceTo(location)
                }.minOrNull()
                val radius: Float = when {
                    (minDistance != null && minDistance > 0f) -> minDistance
                    monitoringPolicy != null -> monitoringPolicy.locationMovementMonitoringRadiusInMeters.toFloat()
                    else -> 125f
                }

                updateGeofence(
                    location,
                    radius * 0.8f,
                    listOf(Geofence.GEOFENCE_TRANSITION_EXIT),
                    DisneyGeofenceRequestIdentifiers.MOVING_GEOFENCE
                )

            }
            is UserRegionStatus.OutsideDestinationGeofence -> {
                // Outside the destination, DESTINATION_BOUNDS is removed while
                // DESTINATION_DISTANCE is re-placed below.
                removeGeofences(
                    arrayOf(
                        DisneyGeofenceRequestIdentifiers.DESTINATION_BOUNDS
                    )
                )
                // The policy radius is used when present, otherwise the out-of-region radius from
                // the battery threshold.
                val locationMovementMonitoringRadiusInMeters =
                    monitoringPolicy?.locationMovementMonitoringRadiusInMeters
                        ?: currentPowerConfiguration.outOfRegionMonitoringPolicy.locationMovementMonitoringRadiusInMeters

                updateGeofence(
                    location,
                    locationMovementMonitoringRadiusInMeters.toFloat(),
                    listOf(Geofence.GEOFENCE_TRANSITION_EXIT),
                    DisneyGeofenceRequestIdentifiers.MOVING_GEOFENCE
                )
                // An enter/exit geofence at the guest entrance, sized by the destination's
                // distance. It is skipped by updateGeofence when the destination has no guest
                // entrance.
                updateGeofence(
                    newStatus.center?.toLocation(location.provider),
                    newStatus.radius,
                    listOf(Geofence.GEOFENCE_TRANSITION_ENTER, Geofence.GEOFENCE_TRANSITION_EXIT),
                    DisneyGeofenceRequestIdentifiers.DESTINATION_DISTANCE
                )
            }
            // Leaving monitoring deletes the saved entered regions and stops the location manager.
            // No geofence removal is requested here.
            UserRegionStatus.NotMonitoring -> {
                enteredRegionsSavedPrefs.deleteSavedData()
                disneyLocationManager.stop()
            }
        }

        // Polling uses the same possibly-null policy; pollForLocation supplies the fallback for
        // the state.
        if (newStatus != UserRegionStatus.NotMonitoring) {
            pollForLocation(currentPowerConfiguration, monitoringPolicy, newStatus)
        }
    }

    /**
     * Returns a collection of nested [RegionDTO] objects below the region with [parentRegionId].
     */
    private fun getAllNestedRegions(
        regions: List<RegionDTO>,
        parentRegionId: String
    ): List<RegionDTO> {
        // Map each parent region id to its child regions
        val regionIdMap = mutableMapOf<String, MutableList<RegionDTO>>()
        // Builds a map from parent id to children. A region with several parents is listed under
        // each of them.
        regions.forEach { region ->
            region.parentRegionIds.forEach {
                val list = regionIdMap.getOrPut(it) { mutableListOf() }
                list.add(region)
            }
        }

        // Prepare a list of results
        val results = mutableListOf<RegionDTO>()
        // Keep track of which regions we've seen
        val seen = mutableSetOf<String>()
        // Fill in a deque with the initial regions
        val deque = ArrayDeque<RegionDTO>()
        // Seeds the search with the direct children. The seen set stops a region from being queued
        // twice and stops cycles from looping.
        regionIdMap[parentRegionId]?.forEach { region ->
            if (seen.add(region.regionId))
                deque.add(region)
        }
        // Process the deque until it is empty
        while (deque.isNotEmpty()) {
            // removeLast makes the deque a stack, so the walk is depth-first. Given A→B, A→C and
            // B→D, starting from A the output is C, then B, then D.
            val region = deque.removeLast()
            results.add(region)
            // Unroll every region that has this region in its parent regions list
            regionIdMap[region.regionId]?.forEach { childRegion ->
                if (seen.add(childRegion.regionId))
                    deque.add(childRegion)
            }
        }
        // Holds every transitive descendant exactly once. The parent itself appears only if some
        // descendant lists it as a parent.
        return results
    }

    /**
     * Returns null when there is no context or no battery threshold, and callers then use the
     * threshold's own in-region or out-of-region policy.
     */
    private fun getCurrentMonitoringPolicy(configuration: LocationRegionsConfiguration): ClientMonitoringPolicyDTO? {
        val context = configuration.appContext.get() ?: return null
        val currentPowerConfiguration = getCurrentPowerConfiguration(context) ?: return null

        // When no region contains the user, the out-of-region policy for the current threshold
        // applies.
        if (currentRegions.isEmpty()) {
            return remoteConfigManager.getOutOfRegionPolicy(currentPowerConfiguration)
        } else {
            // Picks the containing region with the lowest monitoringPolicyPrecision by that type's
            // natural ordering.
            val region = currentRegions.minByOrNull { it.monitoringPolicyPrecision }

            if (region?.monitoringPolicyPrecision != null) {

                // A CUSTOM precision whose region has no custom policy falls through to the remote
                // config lookup for CUSTOM.
                if (region.monitoringPolicyPrecision == ClientMonitoringPolicyPrecisionDTO.CUSTOM && region.customMonitoringPolicy != null) {
                    return region.customMonitoringPolicy
                }
                return remoteConfigManager.getMonitoringPolicyForPrecision(
                    currentPowerConfiguration,
                    region.monitoringPolicyPrecision
                )
            }
        }
        return null
    }

    /**
     * Returns the configuration threshold for the current battery level.
     */
    private fun getCurrentPowerConfiguration(context: Context): ClientConfigThresholdDTO? {
        // The battery level selects the active threshold. The result is null when remote config
        // has no active threshold for that level.
        val currentBatteryLevel = BatteryInfoReceiver.getBatteryLevel(context)
        return remoteConfigManager.getActiveConfigThreshold(currentBatteryLevel)?.clientConfigThreshold
    }

    /**
     * Returns null when there is no active remote config or the enclosed regions give no bounding
     * rect. The caller then returns false and keeps the previous status.
     */
    private fun getUserRegionStatus(
        destinationRegion: RegionDTO,
        regions: List<RegionDTO>,
        location: Location
    ): UserRegionStatus? {
        val config = remoteConfigManager.getActiveRemoteConfig() ?: return null
        // Monitoring needs both the remote config switch and the local feature flag. If either is
        // off, the status is NotMonitoring.
        val enabled = config.enabled && disneyLocationFeatureFlags.isEnabled()
        if (!enabled) {
            return UserRegionStatus.NotMonitoring
        }

        val locationCoordinates = Coordinates(location.latitude, location.longitude)

        // log the bounds of all enclosed regions
        val regionsBoundingRect = regions.getBoundingRect() ?: return null
        disneyLocationEventLogger.logEvent(
            DisneyLocationEvent.OnEnclosedRegionsBoundsUpdate(
                regionsBoundingRect.center().toLocation(location.provider),
                regionsBoundingRect.transcribingRadius(location.provider)
            )
        )

        // The first test uses the circle bounding the destination polygon, which is coarser than
        // the polygon itself.
        val destinationCircle =
            destinationRegion.geoPolygon.getBoundingCircle(location.provider)

        val guestEntranceCircle = destinationRegion.getDestinationGuestEntranceCircle()

        if (destinationCircle.contains(location)) {
            // This shadows the field. It keeps enclosed regions of the listed levels that contain
            // the user.
            val currentRegions = regions.filter {
                // Only enclosed regions at these six levels, containing the fix, count as being
                // inside a region.
                it.geoPolygon.contains(locationCoordinates) && (it.regionLevel == RegionLevelDTO.AREA ||
                        it.regionLevel == RegionLevelDTO.LAND ||
                        it.regionLevel == RegionLevelDTO.SUBLAND ||
                        it.regionLevel == RegionLevelDTO.LOCATION ||
                        it.regionLevel == RegionLevelDTO.SECTION ||
                        it.regionLevel == RegionLevelDTO.ZONE)
            }
            // The destination polygon must also contain the fix. Being inside the bounding circle
            // but outside the polygon gives WithinDestination instead.
            return if (currentRegions.isNotEmpty() &&
                destinationRegion.geoPolygon.contains(
                    Coordinates(
                        location.latitude,
                        location.longitude
                    )
                )
            ) {
                UserRegionStatus.WithinDestinationInsideRegion(destinationRegion, currentRegions)
            } else {
                // The closest distance to any AREA region. For example, 40.5 gives a radius of
                // 40.5, and a negative result becomes 0.
                val areaRegions = regions.filter { it.regionLevel == RegionLevelDTO.AREA }
                val distance =
                    areaRegions.getClosestDistanceToLocation(location) // closest distance to any area region
                val radius =
                    if (distance >= 0) distance else 0.0 // a negative distance falls back to 0
                UserRegionStatus.WithinDestination(
                    destinationRegion,
                    locationCoordinates,
                    radius.toFloat()
                )
            }
        } else if (guestEntranceCircle != null
            && guestEntranceCircle.contains(location)
            && location.accuracy < destinationCircle.radius
        ) {
            // Needs a fix more precise than the destination circle: accuracy 50 m against an 800 m
            // radius passes, while a 1000 m accuracy falls through to Outside. The status carries
            // the destination circle's own centre and radius.
            return UserRegionStatus.WithinDestinationGeofence(
                center = destinationCircle.centerPoint,
                radius = destinationCircle.radius.toFloat()
            )
        } else {
            // May be null when the destination has no guest entrance.
            val guestEntranceCoordinates =
                destinationRegion.guestEntrance?.toCoordinates()
            return UserRegionStatus.OutsideDestinationGeofence(
                guestEntranceCoordinates,
                destinationRegion.distance.toFloat()
            )
        }
    }

    /**
     * Exits are logged before entries. The saved set is the full set of containing regions, not
     * the delta, and an empty set deletes the saved data.
     */
    private fun onRegionEntryChange(
        regionsContainingUser: Set<RegionDTO>,
        enteredRegions: Set<RegionDTO>,
        exitedRegions: Set<RegionDTO>
    ) {
        exitedRegions.forEach {
            disneyLocationEventLogger.logEvent(DisneyLocationEvent.OnExitRegion(it.regionId, it.regionName))
        }
        enteredRegions.forEach {
            disneyLocationEventLogger.logEvent(DisneyLocationEvent.OnEnterRegion(it.regionId, it.regionName))
        }

        if (regionsContainingUser.isNotEmpty()) {
            enteredRegionsSavedPrefs.saveEnteredRegions(regionsContainingUser)
        } else {
            enteredRegionsSavedPrefs.deleteSavedData()
        }
        // A single summary event with both deltas follows the per-region events.
        disneyLocationEventLogger.logEvent(DisneyLocationEvent.OnUserRegionsChanged(enteredRegions,
            exitedRegions))
    }

    private fun pollForLocation(
        config: ClientConfigThresholdDTO,
        monitoringPolicy: ClientMonitoringPolicyDTO?,
        userRegionStatus: UserRegionStatus
    ) {
        // The given policy wins; otherwise the threshold's in-region policy is used for the three
        // inside states and its out-of-region policy for Outside.
        val monitoringPoliciesWithDistance = when (userRegionStatus) {
            is UserRegionStatus.WithinDestinationInsideRegion,
            is UserRegionStatus.WithinDestinationGeofence,
            is UserRegionStatus.WithinDestination ->
                monitoringPolicy ?: config.inRegionMonitoringPolicy
            is UserRegionStatus.OutsideDestinationGeofence ->
                monitoringPolicy ?: config.outOfRegionMonitoringPolicy
            is UserRegionStatus.NotMonitoring -> return
        }
        // Seconds are converted to milliseconds, so 30 becomes 30000.
        val intervalMillis =
            TimeUnit.SECONDS.toMillis(monitoringPoliciesWithDistance.locationPollingFrequencyInSeconds.toLong())
        // A negative distance filter is clamped to 0 m.
        val distanceMeters =
            monitoringPoliciesWithDistance.locationPollingDistanceFilterInMeters.coerceAtLeast(0).toFloat()
        // Maps each config accuracy one-to-one onto the location request accuracy.
        val accuracy = when (config.desiredAccuracy) {
            ClientConfigAccuracyDTO.HIGH_ACCURACY -> LocationRequestAccuracy.HIGH_ACCURACY
            ClientConfigAccuracyDTO.NORMAL_ACCURACY -> LocationRequestAccuracy.NORMAL_ACCURACY
            ClientConfigAccuracyDTO.LOW_ACCURACY -> LocationRequestAccuracy.LOW_ACCURACY
        }
        // A zero or negative interval stops polling but leaves the geofences in place.
        if (intervalMillis <= 0L) {
            disneyLocationManager.stopLocationPolling()
        } else {
            disneyLocationManager.start(
                LocationRequestConfig(
                    intervalMillis,
                    distanceMeters,
                    accuracy
                )
            )
        }
    }

    /**
     * Converts the identifiers to their string ids and removes all of them in one call.
     */
    private suspend fun removeGeofences(geofenceIdentifiers: Array<DisneyGeofenceRequestIdentifiers>) {
        disneyLocationManager.removeAllGeofences(geofenceIdentifiers.map { it.id }
            .toList())
    }

    private suspend fun updateGeofence(
        center: Location?,
        radius: Float,
        transitionTypes: List<Int>,
        requestId: DisneyGeofenceRequestIdentifiers,
    ) {
        // With no centre, nothing is logged or added.
        if (center == null) {
            return
        }
        disneyLocationEventLogger.logEvent(
            DisneyLocationEvent.OnUpdateGeofence(
                requestId.id,
                center,
                radius
            )
        )
        // Registers one geofence under the request id, with the given transitions.
        disneyLocationManager.addGeofences(
            listOf(
                DisneyGeofence(
                    requestId.id,
                    center.latitude,
                    center.longitude,
                    radius,
                    transitionTypes
                )
            )
        )
    }

    /**
     * Sends one ENTER or EXIT event for the region and logs the outcome. It returns nothing, so
     * callers cannot tell whether the upload succeeded.
     */
    private suspend fun uploadGeofenceEventToServer(
        configuration: LocationRegionsConfiguration,
        eventTypeDTO: GeofenceEventTypeDTO,
        regionId: String
    ) {
        // Without a signed-in guest's SWID, nothing is uploaded or logged.
        val swid = magicAccessAuth.getSwid() ?: return
        // The event time is the moment of upload, not the time of the fix.
        val commonParams = UploadGeofenceEventRequestParams(
            Date(),
            eventTypeDTO,
            regionId,
            swid,
            GuestIDTypeDTO.SWID,
            configuration.appSource,
            PlatformDTO.ANDROID)

        when (val result = uploadGeofenceEventUseCase.invoke(commonParams)) {
            is Result.Success -> {
                disneyLocationEventLogger.logEvent(
                    DisneyLocationEvent.SuccessUploadGeofenceEvent(eventTypeDTO)
                )
            }
            is Result.Error -> {
                // The error's message is logged, and "Unknown error" is used when it has none.
                val msgError = (result.error as Exception).message
                disneyLocationEventLogger.logEvent(
                    DisneyLocationEvent.FailedToUploadGeofenceEvent(msgError ?: "Unknown error")
                )
            }
        }
    }

    /**
     * Returns true when the status after this call is not NotMonitoring. When the region list is
     * empty or the destination is missing, the answer reflects the previous status. It returns
     * false when classification yields null, even though currentRegions has already been updated.
     */
    override suspend fun updateRegionStatus(
        configuration: LocationRegionsConfiguration,
        location: Location
    ): Boolean {
        // Region syncing and reading run on the IO dispatcher.
        val nearestRegions = withContext(Dispatchers.IO) {
            // Syncs when there is no cached list, an empty list, or an expired cache. The sync is
            // scoped to the parent region only when the configuration asks for it.
            if (regionsManager.getAllRegions()?.availableRegions.isNullOrEmpty() || regionsManager.isCacheExpired()) {
                if (configuration.syncUsingParentRegionId) {
                    regionsManager.syncRegions(configuration.parentRegionId)
                } else {
                    regionsManager.syncRegions()
                }
            }
            // Re-read after the sync, and still possibly null.
            regionsManager.getAllRegions()?.availableRegions
        }
        if (nearestRegions != null && nearestRegions.isNotEmpty()) {
            // Regions other than the destination that list the destination among their
            // parentRegionIds.
            val enclosedRegions: List<RegionDTO> =
                nearestRegions.filter { enclosedRegion ->
                    enclosedRegion.regionId != configuration.parentRegionId &&
                            enclosedRegion.parentRegionIds.contains(
                                configuration.parentRegionId
                            )
                }
            val destinationRegion =
                nearestRegions.find { it.regionId == configuration.parentRegionId }

            val currentLocation = Coordinates(location.latitude, location.longitude)

            // Includes regions of every level, the destination among them.
            val regionsContainingUser =
                nearestRegions.filter { it.geoPolygon.contains(currentLocation) }

            // Set differences: previously {A,B} and now {B,C} gives exited {A} and entered {C}.
            val exitedRegions = currentRegions.subtract(regionsContainingUser)
            val enteredRegions = regionsContainingUser.subtract(currentRegions)

            // log entered and exited regions and save the regions containing the user
            onRegionEntryChange(
                regionsContainingUser.toSet(),
                enteredRegions,
                exitedRegions
            )

            // Updated before classification so that getCurrentMonitoringPolicy sees the new set.
            currentRegions = regionsContainingUser
            destinationRegions =
                getAllNestedRegions(nearestRegions, configuration.parentRegionId)

            // Without the destination region in the list, the status is left as it is and no
            // geofence work happens.
            if (destinationRegion != null) {
                val oldState = userRegionStatus
                val status = getUserRegionStatus(
                    destinationRegion,
                    enclosedRegions,
                    location
                ) ?: return false

                userRegionStatus = status
                disneyLocationEventLogger.logEvent(
                    DisneyLocationEvent.OnRegionStatusChange(
                        oldState.regionsStatusMsg, status.regionsStatusMsg
                    )
                )

                // Runs on every classified fix, not only when the status differs.
                adjustToRegionStatusChange(configuration, location, oldState, status)
            }
        }
        return (userRegionStatus !is UserRegionStatus.NotMonitoring)
    }
}
