/*
 * Pairs a region list with one service timestamp shared by all regions.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.storage.region_resource.model

import java.util.Date

data class AvailableRegionsData(
    val serviceTimeStamp: Date,
    val availableRegionsData: List<RegionData>
)
