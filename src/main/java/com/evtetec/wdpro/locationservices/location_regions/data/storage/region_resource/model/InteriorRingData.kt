/*
 * Holds the ordered coordinate entries that trace one interior ring of a polygon.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.storage.region_resource.model

import com.evtetec.wdpro.locationservices.location_regions.data.storage.common.model.CoordinatesData

data class InteriorRingData(
    val coordinates: List<CoordinatesData>
)
