/*
 * Carries one non-null listing id; nothing here checks it.
 */
package com.evtetec.hkdlcore.data.model

data class OnePlatformProductsMetaData(
    val defaultListingId: String
)
