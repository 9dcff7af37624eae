/*
 * Closed set of two entry-point objects, each carrying a fixed string name.
 */
package com.evtetec.commerce.hkdlcommercelib.features.voucher.voucherinfo

sealed class VoucherInfoEntryPoint private constructor(val name: String) {
    object ApplyVoucher : VoucherInfoEntryPoint("APPLY_VOUCHER")
    object ViewAppliedVoucher : VoucherInfoEntryPoint("VIEW_APPLIED_VOUCHER")
}
