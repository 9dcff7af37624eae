/*
 * Holds one listing's id and its optional store property URL.
 */
package com.evtetec.hkdlcore.domain.entity

data class OnePlatformListingResponse(
    val id: String,
    val storePropertyUrl: String?,
)
