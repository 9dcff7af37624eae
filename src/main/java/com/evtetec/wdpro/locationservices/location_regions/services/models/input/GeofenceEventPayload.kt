/*
 * Holds one geofence event report: when it happened, what kind of event it was, which region it
 * concerns, which guest and id type, and its source and platform.
 */
package com.evtetec.wdpro.locationservices.location_regions.services.models.input

import com.evtetec.wdpro.locationservices.location_regions.services.enums.GeofenceEventType
import com.evtetec.wdpro.locationservices.location_regions.services.enums.GuestIDType
import com.evtetec.wdpro.locationservices.location_regions.services.enums.Source
import com.evtetec.wdpro.locationservices.location_regions.services.enums.UserType
import com.evtetec.wdpro.locationservices.location_regions.services.models.common.Platform

/**
 * Only user and userType may be null, so every other field must be supplied to build a payload.
 */
data class GeofenceEventPayload(
    val eventTimestamp: String,
    val eventType: GeofenceEventType,
    val regionId: String,
    val guestId: String,
    val guestIdType: GuestIDType,
    val source: Source,
    val platform: Platform,
    val user: String?,
    val userType: UserType?
)
