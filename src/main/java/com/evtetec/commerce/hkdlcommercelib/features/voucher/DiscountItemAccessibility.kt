/*
 * Holds optional content descriptions that DiscountCard attaches to its icon, title, subtitle and
 * tag.
 */
package com.evtetec.commerce.hkdlcommercelib.features.voucher

data class DiscountItemAccessibility(
    val imageContentDescription: String? = null,
    val cardNameContentDescription: String? = null,
    val cardNumberContentDescription: String? = null,
    val cardTagContentDescription: String? = null
)
