/*
 * Defines the closed set of checkout pop-up kinds as PopUpType variants, so a when over them can
 * be exhaustive; @Parcelize generates Parcelable code for every variant.
 */
package com.evtetec.commerce.hkdlcommercelib.features.checkout

import com.evtetec.commerce.hkdlcommercelib.view.genericpopup.PopUpType
import kotlinx.parcelize.Parcelize

sealed class CheckoutPopUpType : PopUpType {

    /**
     * Variants without data are singletons, so equality is identity.
     */
    @Parcelize
    data object LeaveCheckoutPage : CheckoutPopUpType()

    @Parcelize
    data object AllVoucherInvalid : CheckoutPopUpType()

    @Parcelize
    data object CleanBasketItem : CheckoutPopUpType()

    @Parcelize
    data object CleanVoucherItem : CheckoutPopUpType()

    @Parcelize
    data class PartialVoucherInvalid(val contentList: List<CharSequence>?) : CheckoutPopUpType()

    @Parcelize
    data class RemoveMADiscount(val listingId: String) : CheckoutPopUpType()

    @Parcelize
    data class RubbishBinItem(val itemType: CheckoutItemType, val index: Int) : CheckoutPopUpType()
}
