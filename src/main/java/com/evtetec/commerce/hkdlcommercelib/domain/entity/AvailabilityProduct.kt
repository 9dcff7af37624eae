/*
 * Pairs a product id with its display, sale and fulfilment availability flags.
 */
package com.evtetec.commerce.hkdlcommercelib.domain.entity

data class AvailabilityProduct(
    val productId: String,
    val currentDate: AvailabilityStatus
)
