/*
 * Groups payment methods under one translation tag for a single section.
 */
package com.evtetec.hkdlcore.models.responses

data class PaymentSectionResponse(val translationTag: String, val methods: List<PaymentMethod>)
