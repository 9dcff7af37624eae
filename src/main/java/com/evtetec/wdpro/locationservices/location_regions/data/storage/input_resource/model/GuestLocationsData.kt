/*
 * Batches GPS points; user and userType default to null when absent.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.storage.input_resource.model

data class GuestLocationsData(
    val gpsPoints: List<GPSPointData>,
    val user: String? = null,
    val userType: UserTypeData? = null
)
