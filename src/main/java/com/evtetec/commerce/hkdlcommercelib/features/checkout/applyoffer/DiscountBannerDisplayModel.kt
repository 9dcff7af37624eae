/*
 * Holds a discount banner's title and subtitle, with a default background drawable and optional
 * accessibility descriptions.
 */
package com.evtetec.commerce.hkdlcommercelib.features.checkout.applyoffer

import com.evtetec.commerce.hkdlcommercelib.R

data class DiscountBannerDisplayModel(
    val title: String,
    val subtitle: String,
    val backgroundImageRes: Int = R.drawable.apply_membership,
    val accessibility: DiscountBannerAccessibility? = null
)
