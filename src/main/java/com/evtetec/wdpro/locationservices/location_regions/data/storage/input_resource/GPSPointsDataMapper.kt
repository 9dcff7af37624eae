/*
 * Converts guest location batches between the repository DTO models and the storage Data models,
 * in both directions, point by point. Each point's fields are copied unchanged, except coordinates
 * and the two enums, which private helpers rebuild in the target model. The cache manager calls
 * mapToData before create or update and mapFrom after reads.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.storage.input_resource

import com.evtetec.wdpro.locationservices.location_regions.commons.models.Coordinates
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.common.model.GPSPointDTO
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.common.model.GPSPointTypeDTO
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.common.model.GuestIDTypeDTO
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.common.model.GuestLocationsDTO
import com.evtetec.wdpro.locationservices.location_regions.data.storage.common.DataMapper
import com.evtetec.wdpro.locationservices.location_regions.data.storage.common.model.CoordinatesData
import com.evtetec.wdpro.locationservices.location_regions.data.storage.input_resource.model.GPSPointData
import com.evtetec.wdpro.locationservices.location_regions.data.storage.input_resource.model.GPSPointTypeData
import com.evtetec.wdpro.locationservices.location_regions.data.storage.input_resource.model.GuestIDTypeData
import com.evtetec.wdpro.locationservices.location_regions.data.storage.input_resource.model.GuestLocationsData

class GPSPointsDataMapper : DataMapper<GuestLocationsDTO, GuestLocationsData> {
    /**
     * Builds a new GPSPointDTO for each stored point in list order, so the DTO list keeps the
     * storage order. An empty gpsPoints list yields a GuestLocationsDTO holding an empty list.
     */
    override fun mapFrom(data: GuestLocationsData): GuestLocationsDTO {
        return data.gpsPoints.let {
            val gpsPointList = mutableListOf<GPSPointDTO>()
            for (point in it) {
                gpsPointList.add(
                    GPSPointDTO(
                        uuid = point.uuid,
                        guestId = point.guestId,
                        guestIDType = getGuestIDTypeDTO(point.guestIDType),
                        accuracyInMeters = point.accuracyInMeters,
                        altitudeInMeters = point.altitudeInMeters,
                        coordinates = getCoordinatesDTO(point),
                        courseInDegreesFromNorth = point.courseInDegreesFromNorth,
                        eventTimestamp = point.eventTimestamp,
                        speedInMetersPerSecond = point.speedInMetersPerSecond,
                        type = getGPSPointTypeDTO(point),
                        verticalAccuracyInMeters = point.verticalAccuracyInMeters
                    )
                )
            }

            // The wrapper is built from the point list alone.
            GuestLocationsDTO(gpsPointList)
        }
    }

    /**
     * Mirror of mapFrom, with the same field set and the same order preservation: each DTO point
     * becomes a GPSPointData and the list is wrapped in GuestLocationsData.
     */
    override fun mapToData(obj: GuestLocationsDTO): GuestLocationsData =
        obj.gpsPoints.let {
            val gpsPointList = mutableListOf<GPSPointData>()
            for (point in it) {
                gpsPointList.add(
                    GPSPointData(
                        uuid = point.uuid,
                        guestId = point.guestId,
                        guestIDType = getGuestIDTypeData(point.guestIDType),
                        accuracyInMeters = point.accuracyInMeters,
                        altitudeInMeters = point.altitudeInMeters,
                        coordinates = getCoordinatesData(point),
                        courseInDegreesFromNorth = point.courseInDegreesFromNorth,
                        eventTimestamp = point.eventTimestamp,
                        speedInMetersPerSecond = point.speedInMetersPerSecond,
                        type = getGPSPointTypeData(point),
                        verticalAccuracyInMeters = point.verticalAccuracyInMeters
                    )
                )
            }

            GuestLocationsData(
                gpsPointList
            )
        }

    /**
     * Creates a new Coordinates from the stored pair, copying latitude and longitude as they are.
     */
    private fun getCoordinatesDTO(gpsPointData: GPSPointData): Coordinates {
        val coordinatesData = gpsPointData.coordinates
        return Coordinates(
            latitude = coordinatesData.latitude,
            longitude = coordinatesData.longitude
        )
    }

    /**
     * Reverse of getCoordinatesDTO; copies the DTO coordinates into a new CoordinatesData.
     */
    private fun getCoordinatesData(gpsPointDTO: GPSPointDTO): CoordinatesData {
        val coordinatesData = gpsPointDTO.coordinates
        return CoordinatesData(
            latitude = coordinatesData.latitude,
            longitude = coordinatesData.longitude
        )
    }

    /**
     * Because this when is used as an expression, it must cover every GPSPointTypeData constant,
     * so adding a constant without a branch stops compilation. Each branch maps to the DTO
     * constant of the same name.
     */
    private fun getGPSPointTypeDTO(gpsPointData: GPSPointData): GPSPointTypeDTO = when (gpsPointData.type) {
        GPSPointTypeData.GPS -> GPSPointTypeDTO.GPS
        GPSPointTypeData.WIFI -> GPSPointTypeDTO.WIFI
        GPSPointTypeData.BEACON -> GPSPointTypeDTO.BEACON
        GPSPointTypeData.SARG_READER -> GPSPointTypeDTO.SARG_READER
    }

    /**
     * Same-name mapping in the other direction; a new GPSPointTypeDTO constant needs a branch here
     * too.
     */
    private fun getGPSPointTypeData(gpsPointDTO: GPSPointDTO): GPSPointTypeData = when (gpsPointDTO.type) {
        GPSPointTypeDTO.GPS -> GPSPointTypeData.GPS
        GPSPointTypeDTO.WIFI -> GPSPointTypeData.WIFI
        GPSPointTypeDTO.BEACON -> GPSPointTypeData.BEACON
        GPSPointTypeDTO.SARG_READER -> GPSPointTypeData.SARG_READER
    }

    /**
     * Exhaustive same-name mapping of the two guest ID kinds from storage to DTO.
     */
    private fun getGuestIDTypeDTO(guestIDTypeData: GuestIDTypeData): GuestIDTypeDTO =
        when (guestIDTypeData) {
            GuestIDTypeData.SWID -> GuestIDTypeDTO.SWID
            GuestIDTypeData.ANONYMOUS_APP_ID -> GuestIDTypeDTO.ANONYMOUS_APP_ID
        }

    /**
     * Inverse of getGuestIDTypeDTO, so a round trip through both mappers returns the original
     * constant.
     */
    private fun getGuestIDTypeData(guestIDTypeDTO: GuestIDTypeDTO): GuestIDTypeData =
        when (guestIDTypeDTO) {
            GuestIDTypeDTO.SWID -> GuestIDTypeData.SWID
            GuestIDTypeDTO.ANONYMOUS_APP_ID -> GuestIDTypeData.ANONYMOUS_APP_ID
        }
}
