package com.evtetec.wdpro.locationservices.location_regions.extensions

import android.location.Location
import android.util.Log
import com.evtetec.wdpro.locationservices.location_regions.commons.models.Circle
import com.evtetec.wdpro.locationservices.location_regions.commons.models.Coordinates
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.pow

/**
 * Touching circles count as overlapping, because the comparison is <=.
 */
fun Circle.isOverlapping(circle: Circle): Boolean {
    return centerPoint.metersTo(circle.centerPoint) <= radius + circle.radius
}

private fun Coordinates.metersTo(other: Coordinates): Double {
    val results = FloatArray(1)
    Location.distanceBetween(latitude, longitude, other.latitude, other.longitude, results)
    return results[0].toDouble()
}

/**
 * Points inside the circle give 0.0 rather than a negative value.
 */
fun Circle.distanceFromEdge(coordinates: Coordinates): Double {
    return max(centerPoint.metersTo(coordinates) - radius, 0.0)
}

/**
 * Inner circle must fit wholly inside. Example: radius 5, inner radius 2, centers 3 apart gives 3
 * <= 3, so it is contained.
 */
fun Circle.contains(circle: Circle): Boolean {
    return radius >= circle.radius && centerPoint.metersTo(circle.centerPoint) <= abs(radius - circle.radius)
}

fun Circle.contains(location: Location): Boolean {
    // Uses the location's own provider so both points are Locations. distanceTo measures in
    // meters, so radius is read as meters here.
    val centerLocation = Location(location.provider).apply {
        latitude = centerPoint.latitude
        longitude = centerPoint.longitude
    }

    val distance = centerLocation.distanceTo(location)
    Log.d("DLEvent", "Lat: ${centerPoint.latitude}, Long: ${centerPoint.longitude}, Distance: $distance, " +
        "Radius: $radius")
    // Strict less-than, so a point exactly on the edge is outside.
    return distance < radius
}

/**
 * Returns the circumference (a.k.a. "perimeter") of circle.
 *
 * circumference, cir = pi * diameter = 2 * pi * radius
 * Units = [distance unit from radius]
 * @return double that is the circumference of this [Circle]
 */
fun Circle.circumference(): Double {
    return (2.0 * Math.PI * radius)
}

/**
 * Calculates radius * radius (a.k.a. radius squared, radius^2)
 *
 * Units = [distance unit from radius]^2
 *
 * @return double that is this circle's radius squared
 */
fun Circle.diameter(): Double {
    return radius.pow(2.0)
}
