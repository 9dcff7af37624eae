/*
 * Holds the top-level UI configuration that Moshi reads from JSON, grouping listings and orders
 * with two lookup maps keyed by string.
 */
package com.evtetec.hkdlfulfillment.model

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * All four fields are non-nullable, so none of them may hold null.
 */
data class FulfillmentOnePlatformUiConfig(
    @Json(name = "listings")
    val listings: List<FulfillmentOnePlatformListing>,
    @Json(name = "importantDetails")
    val importantDetails: Map<String, FulfillmentOnePlatformImportantDetail>,
    @Json(name = "orders")
    val orders: FulfillmentOnePlatformOrders,
    @Json(name = "productsMetaData")
    val productsMetaData: Map<String, FulfillmentOnePlatformProductsMetaData>
) : Serializable
