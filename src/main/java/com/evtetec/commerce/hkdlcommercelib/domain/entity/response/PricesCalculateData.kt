/*
 * Bundles a price-calculation result: a nullable summary, three non-null product lists split by
 * status, and a nullable inapplicable-voucher list, where null differs from empty.
 */
package com.evtetec.commerce.hkdlcommercelib.domain.entity.response

data class PricesCalculateData(val priceSummary: PriceSummary?,
                               val availableItems:List<Product>,
                               val updatedItems: List<Product>,
                               val unavailableItems: List<Product>,
                               val inapplicableVouchers: List<PriceVoucher>?)
