/*
 * Storage-side latitude and longitude pair, built by the GPS point mapper.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.storage.common.model

data class CoordinatesData(val latitude: Double, val longitude: Double)
