/*
 * Turns the summed discount amounts, with null counting as zero, into a percentage of the original
 * price.
 */
package com.evtetec.hkdlfulfillment.model

fun List<FulfillmentOrderDiscount>.formatDiscountPercent(originalPrice: Double): String {
    val totalDiscount = this.sumOf { it.discountAmount ?: 0.0 }
    // A price of zero or less, or a total outside 0 to price, gives 0.00%; 25 off 200 gives
    // 12.50%.
    if (originalPrice <= 0 || totalDiscount < 0 || totalDiscount > originalPrice) return "0.00%"
    val percent = (totalDiscount / originalPrice) * 100
    return "%.2f%%".format(percent)
}
