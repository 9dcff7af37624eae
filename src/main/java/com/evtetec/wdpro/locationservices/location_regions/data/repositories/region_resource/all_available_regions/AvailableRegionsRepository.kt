package com.evtetec.wdpro.locationservices.location_regions.data.repositories.region_resource.all_available_regions

import com.evtetec.wdpro.locationservices.location_regions.data.repositories.common.BaseRepository
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.region_resource.all_available_regions.model.AvailableRegionsDTO
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.region_resource.all_available_regions.model.AvailableRegionsRequestParams

/** Fetches the regions available at a level. */
interface AvailableRegionsRepository : BaseRepository<AvailableRegionsRequestParams, AvailableRegionsDTO>
