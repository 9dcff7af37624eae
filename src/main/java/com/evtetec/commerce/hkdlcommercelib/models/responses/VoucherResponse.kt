/*
 * Carries a voucher code, its PLU and eligibilities, each possibly null.
 */
package com.evtetec.commerce.hkdlcommercelib.models.responses

data class VoucherResponse(
    val voucherCode: String?,
    val plu: String?,
    val eligibilities: List<EligibilityResponse>?,

)
