/*
 * Orders voucher info display models by ascending id through compareValues, which places null
 * before any value.
 */
package com.evtetec.commerce.hkdlcommercelib.features.voucher

import com.evtetec.commerce.hkdlcommercelib.features.voucher.voucherinfo.VoucherInfoItemDisplayModel

internal class VoucherDisplayModelIdComparator : Comparator<VoucherInfoItemDisplayModel> {
    override fun compare(
        o1: VoucherInfoItemDisplayModel,
        o2: VoucherInfoItemDisplayModel
    ): Int = compareValues(o1.id, o2.id)
}
