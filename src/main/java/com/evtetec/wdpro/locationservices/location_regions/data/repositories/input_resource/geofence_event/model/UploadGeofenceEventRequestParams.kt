/*
 * Holds the caller's inputs for one geofence event upload in repository-level DTO types, which
 * DTOToUploadGeofenceEventRequestMapper converts to service enums. eventTimestamp is a Date that
 * is formatted to UTC seconds during mapping. user and userType default to null and may be
 * omitted.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.repositories.input_resource.geofence_event.model

import com.evtetec.wdpro.locationservices.location_regions.data.repositories.common.model.GeofenceEventTypeDTO
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.common.model.GuestIDTypeDTO
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.common.model.PlatformDTO
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.common.model.SourceDTO
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.common.model.UserTypeDTO

import java.util.Date

data class UploadGeofenceEventRequestParams(
    val eventTimestamp: Date,
    val eventType: GeofenceEventTypeDTO,
    val regionId: String,
    val guestId: String,
    val guestIdType: GuestIDTypeDTO,
    val source: SourceDTO,
    val platform: PlatformDTO,
    val user: String? = null,
    val userType: UserTypeDTO? = null
)
