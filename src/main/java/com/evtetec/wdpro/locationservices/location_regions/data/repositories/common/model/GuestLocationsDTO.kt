/*
 * Batches GPS points; user and userType are optional and default to null.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.repositories.common.model

data class GuestLocationsDTO (

    val gpsPoints: List<GPSPointDTO>,

    val user: String? = null,

    val userType: UserTypeDTO? = null,

)
