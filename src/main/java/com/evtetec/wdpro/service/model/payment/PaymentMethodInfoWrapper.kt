package com.evtetec.wdpro.service.model.payment

import com.evtetec.wdpro.service.model.Card

/**
 * Wrapper for the PaymentMethodInfo
 *
 */
class PaymentMethodInfoWrapper(
    card: Card, paymentRefNumberKey: String?,
    paymentRefNumber: String?, maskedCardNumber: String?,
    val chargeAccountId: String?, val paymentMethodId: String?
) {
    /**
     * The payment method information
     */
    val paymentMethodInfo: PaymentMethodInfo =
        PaymentMethodInfo(card, paymentRefNumberKey, paymentRefNumber, maskedCardNumber)
}
