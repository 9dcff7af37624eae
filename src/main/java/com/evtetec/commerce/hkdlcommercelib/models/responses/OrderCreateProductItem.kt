/*
 * Describes one line item returned by order creation, holding the basket detail sent, the quantity
 * and an optional price.
 */
package com.evtetec.commerce.hkdlcommercelib.models.responses

import com.evtetec.commerce.hkdlcommercelib.domain.entity.response.ProductPrice
import com.evtetec.commerce.hkdlcommercelib.models.requests.BasketCreateProductDetail

data class OrderCreateProductItem(
    val referenceId: String,
    val signature: String,
    val detail: List<BasketCreateProductDetail>,
    val quantity: Int,
    val price: ProductPrice?,
)
