package com.evtetec.wdpro.locationservices.location_regions.data.storage.common.model

/**
 * Storage-side coordinates. GPSPointsDataMapper converts these to and from Coordinates.
 */
internal data class CoordinatesData(val latitude: Double, val longitude: Double)
