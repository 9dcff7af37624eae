/*
 * Holds one eligibility id and its type id, both non-null strings.
 */
package com.evtetec.commerce.hkdlcommercelib.domain.entity.response

data class PriceVoucherEligibility(val eligibilityId: String, val eligibilityTypeId: String)
