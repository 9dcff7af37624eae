/*
 * Turns a GuestLocation into a GPSPointDTO by copying the Location's fix fields, tagging the point
 * as GPS and giving it a fresh random id. It produces the GPSPointDTO type that
 * DTOToUploadSingleGuestGPSRequestMapper reads.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.repositories.input_resource.single_guest_gps_locations.mapper

import com.evtetec.wdpro.locationservices.location_regions.commons.models.Coordinates
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.common.Mapper
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.common.model.GPSPointDTO
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.common.model.GPSPointTypeDTO

import java.util.Date
import java.util.UUID

import javax.inject.Inject

class LocationGPSPointDTOMapper @Inject constructor(): Mapper<GuestLocation, GPSPointDTO> {
    override fun map(input: GuestLocation): GPSPointDTO {
        val location = input.location
        return GPSPointDTO(
            uuid = UUID.randomUUID().toString(),
            guestId = input.guestId,
            guestIDType = input.guestIDTypeDTO,
            accuracyInMeters = location.accuracy,
            altitudeInMeters = location.altitude.toFloat(),
            coordinates = Coordinates(
                latitude = location.latitude,
                longitude = location.longitude
            ),
            courseInDegreesFromNorth = location.bearing,
            eventTimestamp = Date(location.time),
            speedInMetersPerSecond = location.speed,
            type = GPSPointTypeDTO.GPS,
            verticalAccuracyInMeters = location.verticalAccuracyMeters.toInt(),
        )
    }
}
