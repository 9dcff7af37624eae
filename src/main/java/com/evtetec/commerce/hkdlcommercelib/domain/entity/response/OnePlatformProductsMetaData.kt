/*
 * Data class wrapping one non-null String, compared and copied structurally.
 */
package com.evtetec.commerce.hkdlcommercelib.domain.entity.response

data class OnePlatformProductsMetaData(
    val defaultListingId: String,
)
