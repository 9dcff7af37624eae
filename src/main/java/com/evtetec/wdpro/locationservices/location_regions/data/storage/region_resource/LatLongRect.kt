/*
 * Models a latitude/longitude box whose origin is its minimum corner, with height spanning
 * latitude and width spanning longitude. Every method derives its result from the origin plus
 * those extents.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.storage.region_resource

import com.evtetec.wdpro.locationservices.location_regions.commons.models.Coordinates
import com.evtetec.wdpro.locationservices.location_regions.commons.models.toLocation

import kotlin.math.max

data class LatLongRect(
    val origin: Coordinates,
    val width: Double,
    val height: Double,
) {
    /**
     * Example: origin (10, 20) with height 4 and width 6 gives center (12, 23).
     */
    fun center() = Coordinates(
        latitude = this.origin.latitude + (this.height / 2),
        longitude = this.origin.longitude + (this.width / 2)
    )

    /**
     * Edges are inclusive, so a point exactly on the boundary counts as inside.
     */
    fun contains(coordinatesData: Coordinates) =
        (coordinatesData.latitude >= this.origin.latitude &&
            coordinatesData.latitude <= this.origin.latitude + this.height &&
            coordinatesData.longitude >= this.origin.longitude &&
            coordinatesData.longitude <= this.origin.longitude + this.width)

    /**
     * This is the distance from the center to the origin corner, which is half the diagonal,
     * computed with Location.distanceTo.
     */
    fun transcribingRadius(provider: String?) = this.center().toLocation(provider)
        .distanceTo(this.origin.toLocation(provider))

    fun union(rect: LatLongRect): LatLongRect {
        val originLat = this.origin.latitude.coerceAtMost(rect.origin.latitude)
        val originLong = this.origin.longitude.coerceAtMost(rect.origin.longitude)
        // Example: A at origin (0,0) with width 2 and height 1, and B at origin (1,-1) with width
        // 3 and height 1, give origin (0,-1), height 2 and width 3.
        val finalHeight = max(this.origin.latitude + this.height, rect.origin.latitude + rect.height) - originLat
        val finalWidth = max(this.origin.longitude + this.width, rect.origin.longitude + rect.width) - originLong

        return LatLongRect(
            origin = Coordinates(originLat,originLong),
            width = finalWidth,
            height = finalHeight
        )
    }
}
