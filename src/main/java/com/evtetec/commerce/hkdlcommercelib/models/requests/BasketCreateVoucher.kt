/*
 * Pairs a voucher code with a list of eligibility ID strings for a basket request.
 */
package com.evtetec.commerce.hkdlcommercelib.models.requests

data class BasketCreateVoucher(
    val voucherCode: String,
    val eligibilityIds: List<String>
)
