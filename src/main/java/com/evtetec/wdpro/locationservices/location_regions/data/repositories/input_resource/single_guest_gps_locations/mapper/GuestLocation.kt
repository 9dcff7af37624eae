/*
 * Pairs one raw Android Location with the guest id and id type it belongs to, as the input
 * LocationGPSPointDTOMapper reads.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.repositories.input_resource.single_guest_gps_locations.mapper

import android.location.Location

import com.evtetec.wdpro.locationservices.location_regions.data.repositories.common.model.GuestIDTypeDTO

data class GuestLocation(
    val guestId: String,
    val guestIDTypeDTO: GuestIDTypeDTO,
    val location: Location
)
