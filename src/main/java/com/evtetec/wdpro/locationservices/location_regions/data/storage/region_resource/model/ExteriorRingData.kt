/*
 * Wraps the interior rings that make up a polygon's exterior ring.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.storage.region_resource.model

data class ExteriorRingData(
    val interiorRings: List<InteriorRingData>
)
