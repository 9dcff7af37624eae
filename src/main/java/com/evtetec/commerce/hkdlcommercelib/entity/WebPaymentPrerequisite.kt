/*
 * Groups the values needed for a web payment; only a2sToken must be non-null.
 */
package com.evtetec.commerce.hkdlcommercelib.entity

data class WebPaymentPrerequisite(
    val orderId: String?,
    val paymentMethod: String?,
    val a2sToken: String
)
