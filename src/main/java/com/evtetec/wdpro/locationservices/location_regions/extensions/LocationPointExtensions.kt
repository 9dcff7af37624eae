/*
 * Euclidean distance in degrees, with longitude as x and latitude as y: offsets of 3° and 4° give
 * 5.
 */
package com.evtetec.wdpro.locationservices.location_regions.extensions

import com.evtetec.wdpro.locationservices.location_regions.commons.models.Coordinates
import kotlin.math.hypot

infix fun Coordinates.distance(otherPoint: Coordinates): Double {
    val dx = longitude - otherPoint.longitude
    val dy = latitude - otherPoint.latitude
    return hypot(x = dx, y = dy)
}
