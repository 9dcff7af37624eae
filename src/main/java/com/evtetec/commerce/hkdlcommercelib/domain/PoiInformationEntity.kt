/*
 * Holds display details of one point of interest, with an optional duration.
 */
package com.evtetec.commerce.hkdlcommercelib.domain

data class PoiInformationEntity(
    val id: String,
    val poiType: String,
    val imageUrl: String,
    val land: String,
    val facilityName: String,
    val duration: String?
)
