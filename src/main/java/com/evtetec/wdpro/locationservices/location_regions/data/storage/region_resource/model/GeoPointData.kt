/*
 * Holds a point's coordinate values together with a type label string.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.storage.region_resource.model

data class GeoPointData(
    val coordinates: List<Double>,
    val type: String
)
