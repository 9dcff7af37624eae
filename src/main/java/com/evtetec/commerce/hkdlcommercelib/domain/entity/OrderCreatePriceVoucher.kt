/*
 * Links one voucher code to its list of eligibility entries.
 */
package com.evtetec.commerce.hkdlcommercelib.domain.entity

data class OrderCreatePriceVoucher(
    val voucherCode: String,
    val eligibilities: List<OrderCreatePriceVoucherEligibility>
)
