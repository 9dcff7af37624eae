/*
 * Turns a popup answer into a navigation event or a voucher removal, and each branch acts on only
 * one of the two answers.
 */
package com.evtetec.commerce.hkdlcommercelib.features.voucher

suspend fun VoucherViewModelV2.onPopUpResult(popupType: VoucherPopUpType, isConfirmed: Boolean) {
    when (popupType) {
        VoucherPopUpType.DuplicatedVoucher,
        VoucherPopUpType.NotEligible -> {
            // Declining a duplicated or not-eligible popup returns the user to the scan screen.
            if (!isConfirmed) {
                _routeToVoucherScanScreenEvent.send(Unit)
            }
        }
        VoucherPopUpType.PopBack -> {
            if (isConfirmed) {
                _popBackEvent.send(Unit)
            }
        }
        is VoucherPopUpType.RemoveVoucher -> {
            if (isConfirmed) {
                // Uses the id carried by the RemoveVoucher popup.
                removeVoucher(popupType.id)
            }
        }
        VoucherPopUpType.ChangeToMembershipOffer -> {
            if (isConfirmed) {
                _routeToApplyMembershipEvent.send(Unit)
            }
        }
    }
}
