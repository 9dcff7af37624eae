/*
 * Circular area given by a center point and a radius.
 */
package com.evtetec.wdpro.locationservices.location_regions.commons.models

data class Circle(val centerPoint: Coordinates, val radius: Double)
