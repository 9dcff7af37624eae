/*
 * Describes one payment option: method code, optional type, display name and image.
 */
package com.evtetec.hkdlcore.models.responses

data class PaymentMethod(val paymentMethod: String, val type: PaymentType?, val name: String, val image: String)
