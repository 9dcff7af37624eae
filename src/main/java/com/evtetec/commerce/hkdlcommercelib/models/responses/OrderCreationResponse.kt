package com.evtetec.commerce.hkdlcommercelib.models.responses

import com.evtetec.commerce.hkdlcommercelib.domain.entity.response.PriceSummary
import com.evtetec.commerce.hkdlcommercelib.domain.entity.response.PriceVoucher

/**
 * Items come in available, unavailable and updated lists; orderId and priceSummary may be null.
 */
data class OrderCreationResponse(
    val orderId: String?,
    val priceSummary: PriceSummary?,
    val availableItems: List<OrderCreateProductItem>,
    val unavailableItems: List<OrderCreateProductItem>,
    val updatedItems: List<OrderCreateProductItem>,
    val inapplicableVouchers: List<PriceVoucher>?,
)
