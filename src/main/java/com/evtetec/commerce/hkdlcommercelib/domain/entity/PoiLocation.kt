/*
 * Pairs a poiCode and boolean status with the products listed there.
 */
package com.evtetec.commerce.hkdlcommercelib.domain.entity

data class PoiLocation(
    val poiCode: String,
    val status: Boolean,
    val products: List<PoiProduct>
)
