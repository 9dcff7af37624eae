package com.evtetec.commerce.hkdlcommercelib.features.membership.data.response

import com.squareup.moshi.JsonClass

/**
 * Represents a single discount benefit.
 *
 * @property discountCode External discount identifier.
 * @property discountName External discount name.
 */
@JsonClass(generateAdapter = true)
data class BenefitResponse(
    val discountCode: String,
    val discountName: String,
)
