/*
 * Groups an order product's package type and description with its V1POIInfo entries.
 */
package com.evtetec.commerce.hkdlcommercelib.models.responses

data class V1OrderProductDetails (
    val packageType: String,
    val packageDescription: String,
    val poiDatas: List<V1POIInfo>
)
