/*
 * Geometry over a set of regions: one rectangle enclosing every region's polygon, and the smallest
 * distance from a location to any region's bounding circle.
 */
package com.evtetec.wdpro.locationservices.location_regions.extensions

import android.location.Location
import com.evtetec.wdpro.locationservices.location_regions.commons.models.toLocation
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.common.model.RegionDTO
import com.evtetec.wdpro.locationservices.location_regions.data.storage.region_resource.LatLongRect

fun Collection<RegionDTO>.getBoundingRect(): LatLongRect {
    // reduce throws on an empty collection. Otherwise the rectangles are merged pairwise with
    // union.
    return map { it.geoPolygon.getEnclosingRect() }.reduce { result, next -> result.union(next) }
}

fun Collection<RegionDTO>.getClosestDistanceToLocation(location: Location): Double {
    return map { regionDto ->
        regionDto.geoPolygon.getBoundingCircle(location.provider).let {
            // Distance to the circle's edge, which is negative inside the circle. An empty
            // collection yields 0.0.
            location.distanceTo(it.centerPoint.toLocation(location.provider)) - it.radius
        }
    }.minOrNull() ?: 0.0
}
