package com.evtetec.hkdl.estamp.services.model

/**
 * Voucher states as the entitlement API writes them in `status`. Callers compare either the name
 * (ignoring case) or STATUS (exactly), so STATUS is the name itself.
 */
enum class ENTITLEMENT_STATUS(val STATUS: String) {
    AVAILABLE("AVAILABLE"),
    REDEEMED("REDEEMED"),
    VOIDED("VOIDED")
}
