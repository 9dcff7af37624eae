@file:JvmName("OnePlatformUiConfigKt")

package com.evtetec.commerce.hkdlcommercelib.domain.entity.response

import h40.s

/**
 * Returns null without calling s.p0 when products or poiCode is null.
 */
fun OnePlatformListing.getFirstListingPoiCode(): String? = products?.poiCode?.let { s.p0(it) }
