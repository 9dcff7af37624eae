package com.evtetec.wdpro.locationservices.location_regions.services.models.common

import java.util.Date

/** A model answered by the location regions service, with the time it expires. */
interface BaseServiceModel {
    val expiryDateTime: Date?
}
