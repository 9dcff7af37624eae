/*
 * Splits a polygon's exterior points into latitude and longitude lists, keeping the point order.
 */
package com.evtetec.wdpro.locationservices.location_regions.extensions

import com.evtetec.wdpro.locationservices.location_regions.commons.models.Polygon

fun Polygon.latitudes() = exteriorPoints.map { it.latitude }
fun Polygon.longitudes() = exteriorPoints.map { it.longitude }
