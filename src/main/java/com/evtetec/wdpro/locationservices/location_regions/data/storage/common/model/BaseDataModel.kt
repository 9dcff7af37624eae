package com.evtetec.wdpro.locationservices.location_regions.data.storage.common.model

import java.util.Date

/** A stored model that expires; no expiry date means it counts as expired. */
interface BaseDataModel {
    val expiryDateTime: Date?
}
