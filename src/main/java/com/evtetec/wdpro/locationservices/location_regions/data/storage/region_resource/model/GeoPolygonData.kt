/*
 * Describes a polygon by its exterior ring plus a type label.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.storage.region_resource.model

data class GeoPolygonData(
    val exteriorRing: ExteriorRingData,
    val type: String
)
