/*
 * Wraps a single non-null product id for use in PoiLocation lists.
 */
package com.evtetec.commerce.hkdlcommercelib.domain.entity

data class PoiProduct(
    val productId: String
)
