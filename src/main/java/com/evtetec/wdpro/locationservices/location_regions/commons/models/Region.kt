/*
 * Region record with an id, optional source and third-party ids, and a level.
 */
package com.evtetec.wdpro.locationservices.location_regions.commons.models

data class Region(
    val id: String,
    val sourceId: String?,
    val thirdPartyIdentifiers: Map<String, String>?,
    val regionLevel: String
)
