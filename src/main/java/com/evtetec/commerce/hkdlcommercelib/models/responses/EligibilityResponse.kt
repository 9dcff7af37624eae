/*
 * Holds one eligibility record; all fields are non-null and expiryDate stays a plain String.
 */
package com.evtetec.commerce.hkdlcommercelib.models.responses

data class EligibilityResponse (
    val eligibilityId: String,
    val eligibilityTypeId: String,
    val couponCode: String,
    val voucherType: String,
    val poiCodes: List<String>,
    val expiryDate: String
)
