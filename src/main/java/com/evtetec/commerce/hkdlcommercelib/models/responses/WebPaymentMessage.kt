/*
 * Serializable order identifiers plus a status that can be reassigned.
 */
package com.evtetec.commerce.hkdlcommercelib.models.responses

import java.io.Serializable

data class WebPaymentMessage(
    val orderId: String,
    val orderCode : String,
    var status : String
) : Serializable
