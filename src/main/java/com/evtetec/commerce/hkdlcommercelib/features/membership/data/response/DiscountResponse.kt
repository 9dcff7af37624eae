package com.evtetec.commerce.hkdlcommercelib.features.membership.data.response

import com.squareup.moshi.JsonClass

/**
 * Represents discount information linked to a card.
 *
 * @property pricingTier External pricing tier.
 * @property cardCategory Category of the card.
 * @property cardNumber Number of the card.
 * @property isPrimary Indicates whether the discount is linked
 *                     to the primary card.
 * @property cardTier Tier of the card.
 * @property isAllowBenefit Indicates whether benefit processing is allowed.
 * @property benefits Benefits linked to the discount.
 */
@JsonClass(generateAdapter = true)
data class DiscountResponse(
    val pricingTier: String,
    val cardCategory: String,
    val cardNumber: String,
    val isPrimary: Boolean,
    val cardTier: String,
    val isAllowBenefit: Boolean,
    val benefits: List<BenefitResponse> = emptyList(),
)
