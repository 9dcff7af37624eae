/*
 * Groups the entry point and listing id that the voucher info screen needs, plus an optional
 * voucher list that defaults to null.
 */
package com.evtetec.commerce.hkdlcommercelib.features.voucher

import com.evtetec.commerce.hkdlcommercelib.domain.entity.VoucherEntity
import com.evtetec.commerce.hkdlcommercelib.features.voucher.voucherinfo.VoucherInfoEntryPoint

internal data class VoucherInfoPrerequisite(
    val entryPoint: VoucherInfoEntryPoint,
    val listingId: String,
    val voucherList: List<VoucherEntity>? = null
)
