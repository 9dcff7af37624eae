/*
 * Immutable pair of string identifiers: an eligibility and its type.
 */
package com.evtetec.commerce.hkdlcommercelib.domain.entity

data class OrderCreatePriceVoucherEligibility(
    val eligibilityId: String,
    val eligibilityTypeId: String
)
