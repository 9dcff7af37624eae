/*
 * Groups what an upload of one guest's GPS locations carries: who the guest is, the locations
 * themselves and their source, each as a DTO from the common model package.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.repositories.input_resource.single_guest_gps_locations.model

import com.evtetec.wdpro.locationservices.location_regions.data.repositories.common.model.GuestIdentifierDTO
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.common.model.GuestLocationsDTO
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.common.model.SourceDTO

data class UploadSingleGuestGPSLocationsRequestParams(
    val guestIdentifier: GuestIdentifierDTO,
    val guestLocations: GuestLocationsDTO,
    val source: SourceDTO
)
