/*
 * Re-renders the voucher UI for each emitted list, and collectLatest cancels an unfinished update
 * when a newer list arrives.
 */
package com.evtetec.commerce.hkdlcommercelib.features.voucher

import kotlinx.coroutines.flow.collectLatest

internal suspend fun VoucherViewModelV2.observeVoucherList() {
    val flow = _voucherDisplayList
    flow.collectLatest { list -> updateVoucherUi(list) }
}
