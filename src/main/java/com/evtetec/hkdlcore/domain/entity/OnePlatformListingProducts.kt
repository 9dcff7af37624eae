/*
 * Wraps a list of poiCode strings in one immutable data class value.
 */
package com.evtetec.hkdlcore.domain.entity

data class OnePlatformListingProducts(
    val poiCode: List<String>
)
