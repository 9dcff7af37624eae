/*
 * Holds the title, subtitle and options that the offer bottom sheet renders.
 */
package com.evtetec.commerce.hkdlcommercelib.features.checkout.applyoffer

data class ApplyOfferBottomSheetDisplayModel(
    val title: String,
    val subtitle: String,
    val optionList: List<ApplyOfferBottomSheetOptionItemDisplayModel>
)
