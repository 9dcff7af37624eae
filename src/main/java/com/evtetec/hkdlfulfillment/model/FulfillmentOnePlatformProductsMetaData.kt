/*
 * Serializable wrapper for one non-null listing id string, with data-class equality.
 */
package com.evtetec.hkdlfulfillment.model

import java.io.Serializable

data class FulfillmentOnePlatformProductsMetaData (
    val defaultListingId: String
): Serializable
