/*
 * Holds optional content descriptions for a discount banner's submit button, redirect text and
 * redirect button.
 */
package com.evtetec.commerce.hkdlcommercelib.features.checkout.applyoffer

data class DiscountBannerAccessibility(
    val submitBtnContentDescription: String? = null,
    val bannerRedirectTextContentDescription: String? = null,
    val bannerRedirectBtnContentDescription: String? = null
)
