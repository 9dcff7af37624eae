/*
 * Pairs an item option id with its display, sale and fulfilment flags.
 */
package com.evtetec.commerce.hkdlcommercelib.domain.entity

data class AvailabilityItemOption(
    val itemOptionId: String,
    val currentDate: AvailabilityStatus
)
