/*
 * Returns a listing's first product POI code, or null when absent or empty.
 */
@file:JvmName("OnePlatformUiConfigKt")

package com.evtetec.hkdlcore.data.model

fun OnePlatformListing.getFirstListingPoiCode(): String? {
    return this.products?.poiCode?.firstOrNull()
}
