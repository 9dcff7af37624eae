/*
 * Bundles a list of GPSPoint readings with the guest id, the id type as plain text, the Source and
 * the Platform. user and userType may both be null.
 */
package com.evtetec.wdpro.locationservices.location_regions.services.models

import com.evtetec.wdpro.locationservices.location_regions.services.enums.Source
import com.evtetec.wdpro.locationservices.location_regions.services.enums.UserType
import com.evtetec.wdpro.locationservices.location_regions.services.models.common.Platform

data class GPSPayload(
    val gps: List<GPSPoint>,
    val guestId: String,
    val guestIdType: String,
    val source: Source,
    val platform: Platform,
    val user: String?,
    val userType: UserType?
)
