/*
 * Holds separate display, sale and fulfilment flags, and nothing here ties their values together.
 */
package com.evtetec.commerce.hkdlcommercelib.domain.entity

data class AvailabilityStatus(
    val availableForDisplay: Boolean,
    val availableForSale: Boolean,
    val availableForFulfill: Boolean
)
