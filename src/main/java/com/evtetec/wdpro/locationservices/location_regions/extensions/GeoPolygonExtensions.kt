/*
 * Geometry helpers for a GeoPolygonDTO that all read the coordinate list of the first entry in
 * exteriorRing.interiorRings. getEnclosingRect gives the latitude/longitude box, which contains
 * uses as a quick reject before an even-odd ray test. getBoundingCircle pairs centerPoint, the
 * midpoint of that box, with getRadius, the farthest vertex distance in meters, so the circle
 * covers every vertex. centerPoint throws IllegalStateException when the ring has fewer than two
 * coordinates.
 */
package com.evtetec.wdpro.locationservices.location_regions.extensions

import android.location.Location
import com.evtetec.wdpro.locationservices.location_regions.commons.models.Circle
import com.evtetec.wdpro.locationservices.location_regions.commons.models.Coordinates
import com.evtetec.wdpro.locationservices.location_regions.commons.models.toLocation
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.common.model.GeoPolygonDTO
import com.evtetec.wdpro.locationservices.location_regions.data.storage.region_resource.LatLongRect
import kotlin.math.max

/**
 * An empty ring yields a zero-size rect at (0, 0). Example: latitudes 1..3 and longitudes 4..7
 * give origin (1, 4), width 3 and height 2; width spans longitude and height spans latitude.
 */
fun GeoPolygonDTO.getEnclosingRect(): LatLongRect {
    val lats: List<Double> = lats()
    val lngs: List<Double> = longs()

    val maxLatitude: Double = lats.maxOrNull() ?: 0.0
    val maxLongitude: Double = lngs.maxOrNull() ?: 0.0
    val minLatitude: Double = lats.minOrNull() ?: 0.0
    val minLongitude: Double = lngs.minOrNull() ?: 0.0

    return LatLongRect(
        origin = Coordinates(latitude = minLatitude, longitude = minLongitude),
        width = (maxLongitude - minLongitude),
        height = (maxLatitude - minLatitude)
    )
}

/**
 * Named arguments are evaluated in the order written, so centerPoint() runs first and a ring with
 * fewer than two points throws before the radius is measured.
 */
infix fun GeoPolygonDTO.getBoundingCircle(locationProvider: String?): Circle {
    return Circle(centerPoint = centerPoint(), radius = getRadius(locationProvider))
}

infix fun GeoPolygonDTO.contains(point: Coordinates): Boolean {

    // Ray test over the first interior ring: the point is inside when the ray crosses an odd number of edges.
    if (!getEnclosingRect().contains(point)) return false

    // A missing ring or missing coordinates count as outside
    val exteriorRing = exteriorRing.interiorRings.firstOrNull()?.coordinates ?: return false
    val lastCoordinates: Coordinates = exteriorRing.lastOrNull() ?: return false

    var result = false
    // Starting from the last vertex makes the first iteration test the closing edge, from the last
    // vertex back to the first.
    var priorVertex: Coordinates = lastCoordinates

    for (vertex in exteriorRing) {
        // The first clause is true when the edge straddles the point's latitude, which also keeps
        // the divisor nonzero. The second is true when the point lies west of where the edge
        // crosses that latitude. Example: a square with corners at 0 and 2 and the point (1, 1).
        // Only the two north-south edges straddle, crossing at longitudes 0 and 2. Only 1 < 2
        // toggles, so one crossing means inside.
        if (
            ((vertex.latitude > point.latitude) != (priorVertex.latitude > point.latitude))
            &&
            (point.longitude < ((priorVertex.longitude - vertex.longitude)
                    * (point.latitude - vertex.latitude)
                    / (priorVertex.latitude - vertex.latitude)) + vertex.longitude)
        ) {
            result = !result
        }
        priorVertex = vertex
    }

    return result
}

/**
 * Approximates the center as the midpoint of the latitude range and of the longitude range.
 */
private fun GeoPolygonDTO.centerPoint(): Coordinates {
    val latitudes: List<Double> = lats()
    val longitudes: List<Double> = longs()
    // Once this check passes, both lists hold at least two values, so none of the four
    // requireNotNull calls below can fail.
    check(hasMultiplePoints(latitudes, longitudes)) { "When finding the midPoint, polygon exterior points: ${getAdditionalExceptionInfo(latitudes, longitudes)}" }
    val maxLatitude: Double = requireNotNull(latitudes.maxOrNull())
    val minLatitude: Double = requireNotNull(latitudes.minOrNull())
    val maxLongitude: Double = requireNotNull(longitudes.maxOrNull())
    val minLongitude: Double = requireNotNull(longitudes.minOrNull())
    return Coordinates(
        latitude = (maxLatitude - minLatitude) / 2 + minLatitude,
        longitude = (maxLongitude - minLongitude) / 2 + minLongitude
    )
}

/**
 * Largest distance in meters from the approximate center point to any vertex.
 */
private infix fun GeoPolygonDTO.getRadius(locationProvider: String?): Double {
    var distanceMeters = 0.0

    // An empty ring list gives radius 0 without calling centerPoint. A ring with one vertex throws
    // from centerPoint inside the loop. distanceTo returns meters.
    val exteriorRing = exteriorRing.interiorRings.firstOrNull()?.coordinates ?: return distanceMeters

    for (vertexOuterRing in exteriorRing) {
        val location1: Location = centerPoint().toLocation(locationProvider)
        val location2: Location = vertexOuterRing.toLocation(locationProvider)
        val distance: Float = location2.distanceTo(location1)
        distanceMeters = max(distanceMeters, distance.toDouble())
    }

    return distanceMeters
}

private fun GeoPolygonDTO.lats() =
    exteriorRing.interiorRings.firstOrNull()?.coordinates?.map { it.latitude }.orEmpty()
private fun GeoPolygonDTO.longs() =
    exteriorRing.interiorRings.firstOrNull()?.coordinates?.map { it.longitude }.orEmpty()

/**
 * True only when both lists hold two or more values.
 */
private fun hasMultiplePoints(latitudes: List<Double>, longitudes: List<Double>) =
    latitudes.isNotEmpty() && latitudes.size > 1 && longitudes.isNotEmpty() && longitudes.size > 1

private fun getAdditionalExceptionInfo(latitudes: List<Double>, longitudes: List<Double>): String {
    return when {
        latitudes.isEmpty() && longitudes.isNotEmpty() -> "LATITUDES cannot be empty"
        longitudes.isEmpty() && latitudes.isNotEmpty() -> "LONGITUDES cannot be empty"
        longitudes.isEmpty() && latitudes.isEmpty() -> "LATITUDES and LONGITUDES cannot be empty"
        else -> "LATITUDES SIZE: ${latitudes.size} and LONGITUDES SIZE: ${longitudes.size} both must me greater than 1!"
    }
}
