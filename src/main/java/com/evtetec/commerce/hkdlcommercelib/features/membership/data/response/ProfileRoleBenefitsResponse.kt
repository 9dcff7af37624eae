/*
 * Groups the discounts and entitlements parsed from one JSON payload into two lists.
 */
package com.evtetec.commerce.hkdlcommercelib.features.membership.data.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfileRoleBenefitsResponse(
    val discounts: List<DiscountResponse>,
    val entitlements: List<EntitlementResponse>
)
