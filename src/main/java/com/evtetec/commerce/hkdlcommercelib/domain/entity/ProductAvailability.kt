/*
 * Groups PoiLocation entries, each carrying its own status and products.
 */
package com.evtetec.commerce.hkdlcommercelib.domain.entity

data class ProductAvailability(
    val poiLocations: List<PoiLocation>,
)
