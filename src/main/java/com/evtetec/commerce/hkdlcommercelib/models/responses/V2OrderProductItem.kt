/*
 * Describes one product line in an order, with its price adjustment, packaging details and linked
 * POI entries.
 */
package com.evtetec.commerce.hkdlcommercelib.models.responses

/**
 * itemOptionGroupList is typed List<Any>, so its elements have no declared shape here.
 */
data class V2OrderProductItem(
        val productType: String,
        val productSubType: String,
        val itemName: String,
        val productCode: String,
        val unitPriceAdjustment: Double,
        val isOptional: Boolean,
        val itemOptionGroupList: List<Any>,
        val packageType: String,
        val packageDescription: String,
        val poiDatas: List<V2POIInfo>)
