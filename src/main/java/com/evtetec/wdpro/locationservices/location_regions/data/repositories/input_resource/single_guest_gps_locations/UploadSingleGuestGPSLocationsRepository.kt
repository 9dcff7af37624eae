package com.evtetec.wdpro.locationservices.location_regions.data.repositories.input_resource.single_guest_gps_locations

import com.evtetec.wdpro.locationservices.location_regions.data.repositories.common.BaseRepository
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.input_resource.single_guest_gps_locations.model.UploadSingleGuestGPSLocationsRequestParams
import com.evtetec.wdpro.locationservices.location_regions.domain.common.BaseServiceResponse

/** Uploads the GPS points gathered for one guest. */
interface UploadSingleGuestGPSLocationsRepository : BaseRepository<UploadSingleGuestGPSLocationsRequestParams, BaseServiceResponse>
