/*
 * Polygon stored as an ordered list of its exterior points.
 */
package com.evtetec.wdpro.locationservices.location_regions.commons.models

data class Polygon(val exteriorPoints: List<Coordinates>)
