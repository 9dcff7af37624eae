/*
 * Voucher code plus eligibility ids; the list must be non-null, but its entries may be null.
 */
package com.evtetec.commerce.hkdlcommercelib.domain.entity.request

data class VoucherRequest(
    val voucherCode: String,
    val eligibilityIds: List<String?>
)
