/*
 * Holds a product's price entry for a poiCode and tier; @Parcelize makes it Parcelable for
 * Bundles. Only priceCode, originalPrice and isDiscountType are non-null.
 */
package com.evtetec.commerce.hkdlcommercelib.domain.entity

import android.os.Parcelable
import com.evtetec.commerce.hkdlcommercelib.domain.entity.response.Localization
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductDiscountPrice(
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
    val locations: Localization?
): Parcelable
