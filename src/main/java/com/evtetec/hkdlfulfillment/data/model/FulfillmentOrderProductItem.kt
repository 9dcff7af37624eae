/*
 * Moshi model of one item in a product's item list, with its option groups and optional poiDatas.
 */
package com.evtetec.hkdlfulfillment.data.model

import com.squareup.moshi.Json

/**
 * Only poiDatas may be null or absent; every other key, including itemOptionGroupList, must appear
 * in the JSON.
 */
data class FulfillmentOrderProductItem(
    @param:Json(name = "productType") val productType: String,
    @param:Json(name = "productSubType") val productSubType: String,
    @param:Json(name = "itemName") val itemName: String,
    @param:Json(name = "productCode") val productCode: String,
    @param:Json(name = "unitPriceAdjustment") val unitPriceAdjustment: Double,
    @param:Json(name = "isOptional") val isOptional: Boolean,
    @param:Json(name = "itemOptionGroupList") val itemOptionGroupList: List<ItemOptionGroupList>,
    @param:Json(name = "poiDatas") val poiDatas: List<FulfillmentOrderProductItemPoiDatas>?
)
