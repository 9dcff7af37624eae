package com.evtetec.wdpro.service.model.payment

/**
 * The response for adding a card
 */
class AddCardResult(
    /**
     * The payment reference number result
     */
    val paymentReference: PaymentReferenceResult,
    /**
     * The charge account ID
     */
    val chargeAccountId: String?
)
