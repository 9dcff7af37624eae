/*
 * Converts the repository's upload params into the wire request. map is the only entry point. It
 * calls getGPSPayload, which gathers guest, source, user and a fixed ANDROID platform and
 * delegates each field to a helper. Each DTO point becomes a GPSPoint with a UTC timestamp string,
 * and DTO enums are translated one to one into service enums. The class holds no state.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.repositories.input_resource.single_guest_gps_locations.mapper

import com.evtetec.wdpro.locationservices.location_regions.commons.models.Coordinates
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.common.Mapper
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.common.model.GPSPointDTO
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.common.model.GPSPointTypeDTO
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.common.model.GuestIDTypeDTO
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.common.model.SourceDTO
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.common.model.UserTypeDTO
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.input_resource.single_guest_gps_locations.model.UploadSingleGuestGPSLocationsRequestParams
import com.evtetec.wdpro.locationservices.location_regions.services.controllers.input_resource.UploadSingleGuestGPSLocationsRequest
import com.evtetec.wdpro.locationservices.location_regions.services.enums.GPSPointType
import com.evtetec.wdpro.locationservices.location_regions.services.enums.GuestIDType
import com.evtetec.wdpro.locationservices.location_regions.services.enums.Source
import com.evtetec.wdpro.locationservices.location_regions.services.enums.UserType
import com.evtetec.wdpro.locationservices.location_regions.services.models.GPSCoordinate
import com.evtetec.wdpro.locationservices.location_regions.services.models.GPSPayload
import com.evtetec.wdpro.locationservices.location_regions.services.models.GPSPoint
import com.evtetec.wdpro.locationservices.location_regions.services.models.common.Platform

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import javax.inject.Inject

class DTOToUploadSingleGuestGPSRequestMapper @Inject constructor() : Mapper<UploadSingleGuestGPSLocationsRequestParams, UploadSingleGuestGPSLocationsRequest> {

    companion object {
        /**
         * The trailing Z is a quoted literal rather than a zone pattern, so it is right only
         * because the formatter's zone is forced to UTC; a Date at 12:30:05 UTC gets the time part
         * T12:30:05Z.
         */
        private const val DATE_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'"
        private const val TIME_ZONE = "UTC"
    }

    override fun map(input: UploadSingleGuestGPSLocationsRequestParams): UploadSingleGuestGPSLocationsRequest {
        return UploadSingleGuestGPSLocationsRequest(
            requestBody = getGPSPayload(input)
        )
    }

    private fun getEventTimestamp(date: Date): String {
        // A fresh SimpleDateFormat on every call means no formatter instance, which keeps mutable
        // state, is shared between points; Locale.US keeps the digits ASCII whatever the device
        // locale is.
        return with(SimpleDateFormat(DATE_TIME_FORMAT, Locale.US)) {
            // This must be set before format; otherwise the device's default zone would be used
            // while the literal Z still claims UTC.
            timeZone = TimeZone.getTimeZone(TIME_ZONE)
            format(date)
        }
    }

    private fun getGPSCoordinate(coordinates: Coordinates): GPSCoordinate {
        return GPSCoordinate(
            latitude = coordinates.latitude,
            longitude = coordinates.longitude,
        )
    }

    private fun getGPSPayload(input: UploadSingleGuestGPSLocationsRequestParams): GPSPayload {
        // platform is ANDROID whatever the input says, and userType ends up null when the DTO has
        // none.
        return GPSPayload(
            gps = getGPSPoints(input.guestLocations.gpsPoints),
            guestId = input.guestIdentifier.guestId,
            guestIdType = getGuestIdType(input.guestIdentifier.guestIDTypeDTO),
            source = getSource(input.source),
            platform = Platform.ANDROID,
            user = input.guestLocations.user,
            userType = getUserType(input.guestLocations.userType)
        )
    }

    /**
     * The when has no else branch, so adding a GPSPointTypeDTO constant stops compilation until a
     * branch is added here.
     */
    private fun getGPSPointType(type: GPSPointTypeDTO): GPSPointType {
        return when (type) {
            GPSPointTypeDTO.BEACON -> GPSPointType.BEACON
            GPSPointTypeDTO.GPS -> GPSPointType.GPS
            GPSPointTypeDTO.SARG_READER -> GPSPointType.SARG_READER
            GPSPointTypeDTO.WIFI -> GPSPointType.WIFI
        }
    }

    /**
     * Order and count are preserved, so an empty list yields an empty list. Each DTO's uuid,
     * guestId and guestIDType are not carried into GPSPoint.
     */
    private fun getGPSPoints(gpsPoints: List<GPSPointDTO>): List<GPSPoint> {
        return gpsPoints.map { point ->
            GPSPoint(
                accuracyInMeters = point.accuracyInMeters,
                altitudeInMeters = point.altitudeInMeters,
                coordinates = getGPSCoordinate(point.coordinates),
                courseInDegreesFromNorth = point.courseInDegreesFromNorth,
                eventTimestamp = getEventTimestamp(point.eventTimestamp),
                speedInMetersPerSecond = point.speedInMetersPerSecond,
                type = getGPSPointType(point.type),
                verticalAccuracyInMeters = point.verticalAccuracyInMeters
            )
        }
    }

    /**
     * This returns the toString() form of the service enum rather than the enum itself, because
     * the payload's guestIdType field is a String.
     */
    private fun getGuestIdType(guestIDType: GuestIDTypeDTO): String {
        return when (guestIDType) {
            GuestIDTypeDTO.SWID -> GuestIDType.SWID.toString()
            GuestIDTypeDTO.ANONYMOUS_APP_ID -> GuestIDType.ANONYMOUS_APP_ID.toString()
        }
    }

    /**
     * Like the point type mapping, this exhaustive when without else forces a new branch for any
     * new SourceDTO constant.
     */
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
     * A null input and any constant other than HUB_ID or PERNR both map to null; the else branch
     * is required because the parameter is nullable.
     */
    private fun getUserType(userType: UserTypeDTO?): UserType? {
        return when (userType) {
            UserTypeDTO.HUB_ID -> UserType.HUB_ID
            UserTypeDTO.PERNR -> UserType.PERNR
            else -> null
        }
    }
}
