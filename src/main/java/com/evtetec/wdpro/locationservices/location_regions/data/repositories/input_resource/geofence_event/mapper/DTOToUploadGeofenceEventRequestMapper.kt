/*
 * Converts geofence upload parameters from the repository layer into the service-layer
 * UploadGeofenceEventRequest. map delegates to getGeofenceEventPayload, which formats the
 * timestamp as a UTC string and passes each DTO enum through its own when-based converter to the
 * matching service enum. Region, guest and user strings are copied across unchanged. The class
 * holds no state besides its constants, so one instance can be reused for every mapping.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.repositories.input_resource.geofence_event.mapper

import com.evtetec.wdpro.locationservices.location_regions.data.repositories.common.Mapper
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.common.model.GeofenceEventTypeDTO
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.common.model.GuestIDTypeDTO
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.common.model.SourceDTO
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.common.model.UserTypeDTO
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.input_resource.geofence_event.model.UploadGeofenceEventRequestParams
import com.evtetec.wdpro.locationservices.location_regions.services.controllers.input_resource.UploadGeofenceEventRequest
import com.evtetec.wdpro.locationservices.location_regions.services.enums.GeofenceEventType
import com.evtetec.wdpro.locationservices.location_regions.services.enums.GuestIDType
import com.evtetec.wdpro.locationservices.location_regions.services.enums.Source
import com.evtetec.wdpro.locationservices.location_regions.services.enums.UserType
import com.evtetec.wdpro.locationservices.location_regions.services.models.common.Platform
import com.evtetec.wdpro.locationservices.location_regions.services.models.input.GeofenceEventPayload

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import javax.inject.Inject

class DTOToUploadGeofenceEventRequestMapper @Inject constructor() : Mapper<UploadGeofenceEventRequestParams, UploadGeofenceEventRequest> {
    companion object {
        /**
         * The 'Z' is a quoted literal, not a zone offset, so the text is correct only because
         * getEventTimestamp sets UTC. Precision is whole seconds, so milliseconds are dropped; for
         * example, epoch 1500 ms gives 1970-01-01T00:00:01Z.
         */
        private const val DATE_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'"
        private const val TIME_ZONE = "UTC"
    }

    override fun map(input: UploadGeofenceEventRequestParams): UploadGeofenceEventRequest {
        return UploadGeofenceEventRequest(
            requestBody =
                getGeofenceEventPayload(input)
        )
    }

    private fun getEventTimestamp(date: Date): String {
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe.
        // Locale.US keeps the digits ASCII whatever the device locale is.
        val format = SimpleDateFormat(DATE_TIME_FORMAT, Locale.US)
        // Without this line the device's default zone would be used while the output still ends in
        // Z, which would shift the stated instant by that zone's offset.
        format.timeZone = TimeZone.getTimeZone(TIME_ZONE)
        return format.format(date)
    }

    private fun getGeofenceEventPayload(requestParams: UploadGeofenceEventRequestParams): GeofenceEventPayload {
        return GeofenceEventPayload(
            eventTimestamp = getEventTimestamp(requestParams.eventTimestamp),
            eventType = getGeofenceEventType(requestParams.eventType),
            regionId = requestParams.regionId,
            guestId = requestParams.guestId,
            guestIdType = getGuestIdType(requestParams.guestIdType),
            source = getSource(requestParams.source),
            platform = Platform.ANDROID,
            user = requestParams.user,
            userType = getUserType(requestParams.userType)
        )
    }

    /**
     * This is an exhaustive when with no else, so adding a constant to the DTO type stops
     * compilation until it is mapped here. getGuestIdType and getSource follow the same rule.
     */
    private fun getGeofenceEventType(geofenceEventTypeDTO: GeofenceEventTypeDTO): GeofenceEventType {
        return when (geofenceEventTypeDTO) {
            GeofenceEventTypeDTO.ENTER -> GeofenceEventType.ENTER
            GeofenceEventTypeDTO.EXIT -> GeofenceEventType.EXIT
        }
    }

    private fun getGuestIdType(guestIDType: GuestIDTypeDTO): GuestIDType {
        return when (guestIDType) {
            GuestIDTypeDTO.SWID -> GuestIDType.SWID
            GuestIDTypeDTO.ANONYMOUS_APP_ID -> GuestIDType.ANONYMOUS_APP_ID
        }
    }

    private fun getSource(source: SourceDTO): Source {
        return when (source) {
            SourceDTO.CAST_APP -> Source.CAST_APP
            SourceDTO.LRR -> Source.LRR
            SourceDTO.WDW_PARK_APP -> Source.WDW_PARK_APP
            SourceDTO.DLR_PARK_APP -> Source.DLR_PARK_APP
            SourceDTO.HKDL_PARK_APP -> Source.HKDL_PARK_APP
            SourceDTO.PLAY_APP -> Source.PLAY_APP
            SourceDTO.ROVER -> Source.ROVER
            SourceDTO.OPSHEET -> Source.OPSHEET
        }
    }

    /**
     * This is the only converter that accepts null. A null userType, or any value other than
     * HUB_ID and PERNR, yields null.
     */
    private fun getUserType(userType: UserTypeDTO?): UserType? {
        return when (userType) {
            UserTypeDTO.HUB_ID -> UserType.HUB_ID
            UserTypeDTO.PERNR -> UserType.PERNR
            else -> null
        }
    }
}
