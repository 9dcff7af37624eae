/*
 * Response model that holds one non-null basketId string.
 */
package com.evtetec.commerce.hkdlcommercelib.models.responses

data class BasketCreateResponse(
    val basketId: String
)
