/*
 * One ring, stored as a list of coordinates in their given order.
 */
package com.evtetec.wdpro.locationservices.location_regions.commons.models

data class InteriorRing(val coordinates: List<Coordinates>)
