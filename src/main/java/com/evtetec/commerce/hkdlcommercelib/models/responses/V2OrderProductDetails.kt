/*
 * Holds the list of product items that make up one order response.
 */
package com.evtetec.commerce.hkdlcommercelib.models.responses

data class V2OrderProductDetails(
        val itemList: List<V2OrderProductItem>
)
