/*
 * Groups an overall status string with availability lists for products, items and item option
 * groups.
 */
package com.evtetec.commerce.hkdlcommercelib.domain.entity

data class AvailabilityData(
    val status: String,
    val products: List<AvailabilityProduct>,
    val items: List<AvailabilityItem>,
    val itemOptionGroups: List<AvailabilityItemOptionGroup>
)
