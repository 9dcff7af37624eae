/*
 * Models one entitlement entry parsed from JSON, including its nested list of eligibility entries.
 */
package com.evtetec.commerce.hkdlcommercelib.features.membership.data.response

import com.evtetec.commerce.hkdlcommercelib.models.responses.EligibilityResponse
import com.squareup.moshi.JsonClass

/**
 * All properties are non-null, so parsing fails if any of them is missing.
 */
@JsonClass(generateAdapter = true)
data class EntitlementResponse(
    val voucherCode: String,
    val plu: String,
    val eligibilities: List<EligibilityResponse>,
    val cardCategory: String,
    val cardNumber: String,
    val pricingTier: String
)
