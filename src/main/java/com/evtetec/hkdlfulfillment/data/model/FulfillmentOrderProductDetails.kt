/*
 * Moshi model of a product's detail block.
 */
package com.evtetec.hkdlfulfillment.data.model

import com.squareup.moshi.Json

/**
 * itemList must be present, though it may be empty; the two links, poiCode and discounts may be
 * null or absent.
 */
data class FulfillmentOrderProductDetails(
    @param:Json(name = "tncURL")
    val tncURL: String?,
    @param:Json(name = "cancelPolicyURL")
    val cancelPolicyURL: String?,
    @param:Json(name = "poiCode")
    val poiCode: String?,
    @param:Json(name = "itemList")
    val itemList: List<FulfillmentOrderProductItem>,
    @param:Json(name = "discounts")
    val discounts: List<FulfillmentOrderDiscount>?
)
