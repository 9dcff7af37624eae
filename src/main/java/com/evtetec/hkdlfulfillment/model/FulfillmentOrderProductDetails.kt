/*
 * Carries a product's detail block: policy links, a poiCode, its item list and any discounts.
 */
package com.evtetec.hkdlfulfillment.model

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * itemList is required, while discounts is nullable, so a null list and an empty list are distinct
 * states.
 */
data class FulfillmentOrderProductDetails(
    @Json(name = "tncURL")
    val tncURL: String?,
    @Json(name = "cancelPolicyURL")
    val cancelPolicyURL: String?,
    @Json(name = "poiCode")
    val poiCode: String?,
    @Json(name = "itemList")
    val itemList: List<FulfillmentOrderProductItem>,
    @Json(name = "discounts")
    val discounts: List<FulfillmentOrderDiscount>?
) : Serializable
