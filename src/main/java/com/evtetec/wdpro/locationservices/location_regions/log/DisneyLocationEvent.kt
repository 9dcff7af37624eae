/*
 * Defines the closed set of events the location code can report: permission and tracking state,
 * errors, account mode, region and geofence transitions, remote configuration changes, location
 * updates and upload outcomes. Each case is a singleton object when it carries no data, or a data
 * class holding its payload. The payload types come from the region, remote-config and core sync
 * packages.
 */
package com.evtetec.wdpro.locationservices.location_regions.log

import android.location.Location

import com.evtetec.wdpro.locationservices.location_core.sync.DisneyLocationSource
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.common.model.GPSPointDTO
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.common.model.GeofenceEventTypeDTO
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.common.model.RegionDTO
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.remote_config.model.ClientConfigDTO
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.remote_config.model.ClientConfigThresholdDTO
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.remote_config.model.ClientMonitoringPolicyDTO

/**
 * Because the class is sealed and every case is nested here, a `when` over it can be exhaustive,
 * so adding a case makes each exhaustive `when` fail to compile until it handles the new case.
 */
sealed class DisneyLocationEvent {

    data class TrackingLocationPermissionsGranted(
        val permissions: Set<String>
    ) : DisneyLocationEvent()

    data class TrackingStarted(val permissions: Set<String>) : DisneyLocationEvent()
    /**
     * Payload-free events are objects, so each has one instance and compares by identity.
     */
    object TrackingStopped : DisneyLocationEvent()
    object TrackingIsDisabled : DisneyLocationEvent()

    /**
     * Exception does not override equals, so two of these events are equal only when they hold the
     * same exception instance.
     */
    data class ExceptionOccurred(val exception: Exception) : DisneyLocationEvent()

    object AnonymousModeEnabled : DisneyLocationEvent()
    object UserNotLoggedIn : DisneyLocationEvent()

    data class OnUserRegionsQueried(val regionsEntered: Set<RegionDTO>, val usedCache: Boolean) : DisneyLocationEvent()

    data class OnConfigurationChange(val clientConfigDTO: ClientConfigDTO) : DisneyLocationEvent()

    /**
     * Statuses are plain strings, so no type check limits which values can appear here.
     */
    data class OnRegionStatusChange(val prevStatus: String, val newStatus: String) : DisneyLocationEvent()
    data class FailedToUploadGeofenceEvent(val message: String) : DisneyLocationEvent()
    data class SuccessUploadGeofenceEvent(val eventTypeDTO: GeofenceEventTypeDTO) : DisneyLocationEvent()

    data class OnBatteryThresholdChanged(val clientConfigThresholdDTO: ClientConfigThresholdDTO) : DisneyLocationEvent()

    /**
     * Both sides are sets, so a region equal to another under RegionDTO equality appears at most
     * once per side.
     */
    data class OnUserRegionsChanged(
        val regionsEntered: Set<RegionDTO>,
        val regionsExited: Set<RegionDTO>
    ) : DisneyLocationEvent()

    data class OnUpdateGeofence(
        val geofenceId: String,
        val location: Location,
        val radius: Float
    ) : DisneyLocationEvent()

    data class OnResendEnterGeofenceEvent(val regionId: String) : DisneyLocationEvent()

    data class OnEnterRegion(val region: String, val regionName: String) : DisneyLocationEvent()
    data class OnExitRegion(val region: String, val regionName: String) : DisneyLocationEvent()

    data class OnEnclosedRegionsBoundsUpdate(
        val location: Location,
        val radius: Float
    ) : DisneyLocationEvent()

    data class OnMonitoringPolicyChange(
        val monitoringPolicyDTO: ClientMonitoringPolicyDTO
    ) : DisneyLocationEvent()

    /**
     * This case has the same fields as OnLocationEnqueuedForUpload, but the two are separate
     * types, so a `when` can tell a received location from one queued for upload.
     */
    data class OnLocationUpdate(
        val location: Location,
        val locationSource: DisneyLocationSource
    ) : DisneyLocationEvent()

    data class OnLocationEnqueuedForUpload(
        val location: Location,
        val locationSource: DisneyLocationSource
    ) : DisneyLocationEvent()

    data class OnEnterGeofence(
        val location: Location
    ) : DisneyLocationEvent()

    data class OnExitGeofence(
        val location: Location
    ) : DisneyLocationEvent()

    object UploadJobStarted : DisneyLocationEvent()
    /**
     * Kept apart from SuccessUploadGPS, so a run with nothing to send is not reported as a success
     * with an empty list.
     */
    object UploadJobEmpty : DisneyLocationEvent()

    data class FailedToUploadGPSToService(
        val message: String
    ) : DisneyLocationEvent()

    /**
     * A list, so order and duplicate points are kept as given.
     */
    data class SuccessUploadGPS(
        val gpsPoints: List<GPSPointDTO>
    ) : DisneyLocationEvent()
}
