/*
 * Pairs the scanned voucher list with the nullable permission flag.
 */
package com.evtetec.commerce.hkdlcommercelib.features.voucher

private class ScanStateCombiner {
    suspend operator fun invoke(scannedVouchers: List<String>, permission: Boolean?) =
        scannedVouchers to permission
}
