@file:JvmName("OnePlatformUiConfigKt")

package com.evtetec.commerce.hkdlcommercelib.domain.entity.response


/**
 * Returns null without calling firstOrNull when products or poiCode is null.
 */
fun OnePlatformListing.getFirstListingPoiCode(): String? = products?.poiCode?.let { it.firstOrNull() }
