/*
 * Holds one bottom-sheet option's label, drawable icon resource, offer type and optional
 * accessibility data.
 */
package com.evtetec.commerce.hkdlcommercelib.features.checkout.applyoffer

import androidx.annotation.DrawableRes

data class ApplyOfferBottomSheetOptionItemDisplayModel(
    val text: String,
    @DrawableRes val iconResId: Int,
    val type: ApplyOfferType,
    val accessibility: OfferOptionItemAccessibility? = null,
)
