/*
 * Pairs an item id with its display, sale and fulfilment flags.
 */
package com.evtetec.commerce.hkdlcommercelib.domain.entity

data class AvailabilityItem(
    val itemId: String,
    val currentDate: AvailabilityStatus
)
