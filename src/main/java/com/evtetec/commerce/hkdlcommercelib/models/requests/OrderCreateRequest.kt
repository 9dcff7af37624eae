/*
 * Request fields for creating an order; only email is optional, defaulting to null.
 */
package com.evtetec.commerce.hkdlcommercelib.models.requests

data class OrderCreateRequest(
    val language: String,
    val firstName: String,
    val lastName: String,
    val basketId: String,
    val email: String? = null
)
