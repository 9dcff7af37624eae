package com.evtetec.commerce.hkdlcommercelib.features.voucher

import com.evtetec.commerce.hkdlcommercelib.domain.entity.VoucherEntity

/**
 * Function that matches a VoucherEntity using the voucher's code.
 */
private class EligibilityEntityMatcher(
    private val replaceEntity: VoucherEntity
) : (VoucherEntity) -> Boolean {
    /**
     * Matches on code only, so other fields may differ from replaceEntity.
     */
    override fun invoke(it: VoucherEntity): Boolean = it.code == replaceEntity.code
}
