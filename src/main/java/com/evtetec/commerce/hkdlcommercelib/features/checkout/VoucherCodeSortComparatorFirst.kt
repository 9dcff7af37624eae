/*
 * Orders vouchers ascending by code using compareValues, which ranks null before any non-null
 * value.
 */
package com.evtetec.commerce.hkdlcommercelib.features.checkout

import com.evtetec.commerce.hkdlcommercelib.domain.entity.VoucherEntity

/**
 * Compares vouchers by their code.
 */
class VoucherCodeSortComparatorFirst : Comparator<VoucherEntity> {
    override fun compare(first: VoucherEntity, second: VoucherEntity): Int {
        return compareValues(first.code, second.code)
    }
}
