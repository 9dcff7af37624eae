/*
 * Builds the NavDirections that move the navigation graph from the checkout screen to five
 * destinations. Callers reach them only through the companion factories, because the outer
 * constructor is private. Each factory either wraps its arguments in a private data class or uses
 * ActionOnlyNavDirections when no arguments travel. Each class pairs a fixed action id with a
 * Bundle whose keys must match the names the destination reads.
 */
package com.evtetec.commerce.hkdlcommercelib.features.checkout

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.evtetec.commerce.hkdlcommercelib.R

class CheckoutFragmentDirections private constructor() {

    /**
     * Carries one listing id, and as a data class two directions with the same id compare equal.
     */
    private data class ActionCheckoutFragmentToVoucherFragment(val listingId: String) :
            NavDirections {
        override val actionId: Int = R.id.action_CheckoutFragment_to_voucherFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("listingId", this@ActionCheckoutFragmentToVoucherFragment.listingId)
            }
    }

    companion object {
        /**
         * Returns the public NavDirections type so the private class stays hidden; for example,
         * listingId "L1" yields the voucherFragment action with arguments {listingId="L1"}.
         */
        fun actionCheckoutFragmentToVoucherFragment(listingId: String): NavDirections =
            ActionCheckoutFragmentToVoucherFragment(listingId)

        /**
         * No arguments travel here, so the shared action-only type supplies just the action id
         * with an empty Bundle.
         */
        fun actionCheckoutFragmentToVoucherInfoFragment(): NavDirections =
            ActionOnlyNavDirections(
                R.id.action_CheckoutFragment_to_voucherInfoFragment
            )

        fun actionCheckoutFragmentToTextIconListFragment(
            listOfTripleTitleNameContent: String,
            title: String
        ): NavDirections =
            ActionCheckoutFragmentToTextIconListFragment(listOfTripleTitleNameContent, title)

        /**
         * The defaults mirror the data class: isDirectEntry is false and basketIds takes its
         * default unless given, and basketIds may also be passed as null.
         */
        fun actionCheckoutFragmentToProductDetailFragment(
            productID: String,
            listingsId: String,
            isDirectEntry: Boolean = false,
            basketIds: String? = ""
        ): NavDirections =
            ActionCheckoutFragmentToProductDetailFragment(
                productID,
                listingsId,
                isDirectEntry,
                basketIds
            )

        fun actionCheckoutFragmentToTextInstructionFragment(
            title: String,
            contentUrl: String
        ): NavDirections =
            ActionCheckoutFragmentToTextInstructionFragment(title, contentUrl)
    }

    private data class ActionCheckoutFragmentToTextIconListFragment(
        val listOfTripleTitleNameContent: String,
        val title: String
    ) :
            NavDirections {
        override val actionId: Int = R.id.action_CheckoutFragment_to_textIconListFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                // The key keeps the property's exact spelling; a destination reading any other key
                // would get null.
                putString(
                    "listOfTripleTitleNameContent",
                    this@ActionCheckoutFragmentToTextIconListFragment.listOfTripleTitleNameContent
                )
                putString("title", this@ActionCheckoutFragmentToTextIconListFragment.title)
            }
    }

    private data class ActionCheckoutFragmentToProductDetailFragment(
        val productID: String,
        val listingsId: String,
        val isDirectEntry: Boolean = false,
        val basketIds: String? = ""
    ) :
            NavDirections {
        override val actionId: Int = R.id.action_CheckoutFragment_to_productDetailFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                // Keys are written in a different order from the constructor's parameters, which
                // has no effect because a Bundle is read by key.
                putString("productID", this@ActionCheckoutFragmentToProductDetailFragment.productID)
                putBoolean("isDirectEntry", this@ActionCheckoutFragmentToProductDetailFragment.isDirectEntry)
                putString("listingsId", this@ActionCheckoutFragmentToProductDetailFragment.listingsId)
                // A null basketIds is stored as a null entry under its key rather than being
                // skipped.
                putString("basketIds", this@ActionCheckoutFragmentToProductDetailFragment.basketIds)
            }

    }

    private data class ActionCheckoutFragmentToTextInstructionFragment(
        val title: String,
        val contentUrl: String
    ) :
            NavDirections {
        override val actionId: Int = R.id.action_CheckoutFragment_to_textInstructionFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("title", this@ActionCheckoutFragmentToTextInstructionFragment.title)
                putString("contentUrl", this@ActionCheckoutFragmentToTextInstructionFragment.contentUrl)
            }
    }
}
