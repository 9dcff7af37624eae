/*
 * Carries one location fix for a guest: who it belongs to and how they are identified, where and
 * when it was taken, how they were moving, and how precise it was.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.repositories.common.model

import com.evtetec.wdpro.locationservices.location_regions.commons.models.Coordinates
import java.util.Date

data class GPSPointDTO (

    val uuid: String,

    val guestId: String,

    val guestIDType: GuestIDTypeDTO,

    val accuracyInMeters: Float,

    val altitudeInMeters: Float,

    val coordinates: Coordinates,

    val courseInDegreesFromNorth: Float,

    val eventTimestamp: Date,

    val speedInMetersPerSecond: Float,

    val type: GPSPointTypeDTO,

    val verticalAccuracyInMeters: Int,

)
