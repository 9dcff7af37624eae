/*
 * Optional order settings for basket creation: serve methods, pickup methods and guest count, each
 * defaulting to null.
 */
package com.evtetec.commerce.hkdlcommercelib.models.requests

data class BasketCreateOrderOption(
    val SERVE_METHOD: List<String>? = null,
    val PICKUP_METHOD: List<String>? = null,
    val NO_OF_GUEST: Int? = null
)
