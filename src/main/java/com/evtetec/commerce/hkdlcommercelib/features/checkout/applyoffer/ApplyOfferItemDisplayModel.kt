/*
 * Holds one offer row's title and a nullable subtitle.
 */
package com.evtetec.commerce.hkdlcommercelib.features.checkout.applyoffer

data class ApplyOfferItemDisplayModel(
    val title: String,
    val subtitle: String?,
)
