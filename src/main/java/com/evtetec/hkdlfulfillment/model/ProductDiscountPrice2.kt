/*
 * Parcelable price record for one price code, holding the original price, an optional net price, a
 * discount flag, an optional discount percentage or amount, and optional location data. @Parcelize
 * generates the parcel writing and reading, so it can travel in a Bundle.
 */
package com.evtetec.hkdlfulfillment.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductDiscountPrice2(
    val poiCode: String?,
    val tier: String?,
    val productId: String?,
    val priceCode: String,
    val originalPrice: Double,
    val netPrice: Double?,
    val isDiscountType: Boolean,
    val discountPercentage: Double?,
    val discountAmount: Double?,
    val maRelated: Boolean?,
    val locations: Localization2?,
) : Parcelable {
    /**
     * Hand-written string that names every constructor property in declaration order.
     */
    override fun toString(): String =
        "ProductDiscountPrice(poiCode=$poiCode, tier=$tier, productId=$productId, priceCode=$priceCode, " +
            "originalPrice=$originalPrice, netPrice=$netPrice, isDiscountType=$isDiscountType, " +
            "discountPercentage=$discountPercentage, discountAmount=$discountAmount, maRelated=$maRelated, " +
            "locations=$locations)"
}
