/*
 * Carries an order-creation result: optional order id, items split into available, unavailable and
 * updated lists, optional price calculation, and one mutable update flag.
 */
package com.evtetec.commerce.hkdlcommercelib.domain.entity

import com.evtetec.commerce.hkdlcommercelib.domain.entity.response.PricesCalculateData

data class OrderCreationData(
    val orderId: String?,
    val availableItems: List<OrderCreateProductItemData>,
    val unavailableItems: List<OrderCreateProductItemData>,
    val updatedItems: List<OrderCreateProductItemData>,
    val pricesCalculateResult: PricesCalculateData?,
    var isOrderUpdateNeeded: Boolean? = false
)
