/*
 * Groups an option group id with the availability entry of each of its options.
 */
package com.evtetec.commerce.hkdlcommercelib.domain.entity

data class AvailabilityItemOptionGroup(
    val itemOptionGroupId: String,
    val itemOptions: List<AvailabilityItemOption>
)
