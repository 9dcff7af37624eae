/*
 * Optional content descriptions for a discount offer's parts; every field defaults to null.
 */
package com.evtetec.commerce.hkdlcommercelib.features.voucher

data class DiscountOfferAccessibility(
    val selectionContentDescription: String? = null,
    val titleContentDescription: String? = null,
    val subtitleContentDescription: String? = null,
    val emptyContentDescription: String? = null,
)
