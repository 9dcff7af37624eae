/*
 * Holds optional accessibility descriptions for an offer option item, each defaulting to null.
 */
package com.evtetec.commerce.hkdlcommercelib.features.checkout.applyoffer

data class OfferOptionItemAccessibility(
    val btnContentDescription: String? = null,
    val titleContentDescription: String? = null,
    val iconContentDescription: String? = null,
)
