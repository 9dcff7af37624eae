/*
 * Groups optional content descriptions for the parts of a recommended item card, and every field
 * defaults to null.
 */
package com.evtetec.commerce.hkdlcommercelib.features.checkout.recommended.displaymodel

data class RecommendedItemDisplayModelAccessibility(
    val containerContentDescription: String? = null,
    val imageContentDescription: String? = null,
    val productNameContentDescription: String? = null,
    val priceContentDescription: String? = null,
    val ctaContentDescription: String? = null,
)
