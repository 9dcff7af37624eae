/*
 * Finds the first listing with the given id in a nullable UI config, else null.
 */
package com.evtetec.commerce.hkdlcommercelib.extensions

import com.evtetec.hkdlcore.data.model.OnePlatformListing
import com.evtetec.hkdlcore.data.model.OnePlatformUiConfig

fun OnePlatformUiConfig?.getUiConfigByListingId(listingId: String): OnePlatformListing? =
    this?.listings?.find { it.id == listingId }
