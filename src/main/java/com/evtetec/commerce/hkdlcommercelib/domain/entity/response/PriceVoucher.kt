/*
 * Pairs a voucher code with its eligibility list; data class equality compares both fields.
 */
package com.evtetec.commerce.hkdlcommercelib.domain.entity.response

data class PriceVoucher(val voucherCode: String, val eligibilities: List<PriceVoucherEligibility>)
