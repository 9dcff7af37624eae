/*
 * Models the outcome of a web payment as either success or failure.
 */
package com.evtetec.commerce.hkdlcommercelib.models.ui

import com.evtetec.commerce.hkdlcommercelib.models.responses.WebPaymentMessage

/**
 * Because the class is sealed, a when over it is exhaustive with only Success and Failure.
 */
sealed class DPAPaymentStatus {
    data class Success(val webPaymentMessage: WebPaymentMessage) : DPAPaymentStatus()
    /**
     * Failure keeps the original message alongside the empty state chosen for it.
     */
    data class Failure(val dpaEmptyStatus: DPAEmptyStatus, val webPaymentMessage: WebPaymentMessage) : DPAPaymentStatus()
}
