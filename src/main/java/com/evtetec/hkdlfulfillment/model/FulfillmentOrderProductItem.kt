/*
 * Describes one item inside a product's detail, with its type, price adjustment, optional flag and
 * nested option groups.
 */
package com.evtetec.hkdlfulfillment.model

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Only poiDatas may be null, and itemOptionGroupList may still be empty. Java serialization of an
 * item succeeds only if ItemOptionGroupList and FulfillmentOrderProductItemPoiDatas are
 * Serializable too.
 */
data class FulfillmentOrderProductItem(
    @Json(name = "productType")
    val productType: String,
    @Json(name = "productSubType")
    val productSubType: String,
    @Json(name = "itemName")
    val itemName: String,
    @Json(name = "productCode")
    val productCode: String,
    @Json(name = "unitPriceAdjustment")
    val unitPriceAdjustment: Double,
    @Json(name = "isOptional")
    val isOptional: Boolean,
    @Json(name = "itemOptionGroupList")
    val itemOptionGroupList: List<ItemOptionGroupList>,
    @Json(name = "poiDatas")
    val poiDatas: List<FulfillmentOrderProductItemPoiDatas>?
) : Serializable
