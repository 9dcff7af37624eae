/*
 * Builds the NavDirections for the three routes out of the added-to-basket screen: to a listing,
 * to a product detail and to the basket list. Each private data class pairs a fixed action id from
 * R with a Bundle that is rebuilt on every read of arguments. Callers can only reach these classes
 * through the companion factories, which return the plain NavDirections type.
 */
package com.evtetec.commerce.hkdlcommercelib.features.dpa.basket

import android.os.Bundle
import androidx.navigation.NavDirections
import com.evtetec.commerce.hkdlcommercelib.R

/**
 * The private constructor leaves the companion factories as the only entry point.
 */
class DPAAddedToBasketFragmentDirections private constructor() {
    private data class ActionDPAAddedToBasketFragmentToOnePlatformListFragment(
        val listingsId: String? = ""
    ) : NavDirections {
        override val actionId: Int = R.id.actionDPAAddedToBasketFragmentToOnePlatformListFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // putString accepts null, so a null listingsId reaches the destination as null
                // rather than "".
                result.putString("listingsId", this.listingsId)
                return result
            }
    }

    private data class ActionDPAAddedToBasketFragmentToDPADetailFragment(
        val productID: String,
        val isDirectEntry: Boolean = false,
        val listingsId: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_DPAAddedToBasketFragment_to_DPADetailFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("productID", this.productID)
                result.putBoolean("isDirectEntry", this.isDirectEntry)
                result.putString("listingsId", this.listingsId)
                return result
            }
    }

    private data class ActionDPAAddedToBasketFragmentToBasketListFragment(
        val navigateToCheckout: Boolean = false,
        val listingsId: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_DPAAddedToBasketFragment_to_basketListFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("navigateToCheckout", this.navigateToCheckout)
                result.putString("listingsId", this.listingsId)
                return result
            }
    }

    companion object {
        /**
         * An omitted listingsId becomes "", while an explicit null is still passed through.
         */
        fun actionDPAAddedToBasketFragmentToOnePlatformListFragment(listingsId: String? = ""):
                NavDirections = ActionDPAAddedToBasketFragmentToOnePlatformListFragment(listingsId)

        /**
         * For example, ("p1", listingsId = "L") gives a Bundle with productID "p1", isDirectEntry
         * false and listingsId "L".
         */
        fun actionDPAAddedToBasketFragmentToDPADetailFragment(
            productID: String,
            isDirectEntry: Boolean = false,
            listingsId: String
        ):
                NavDirections = ActionDPAAddedToBasketFragmentToDPADetailFragment(productID,
            isDirectEntry, listingsId)

        /**
         * navigateToCheckout comes before the required listingsId, so a caller that omits it must
         * pass listingsId by name.
         */
        fun actionDPAAddedToBasketFragmentToBasketListFragment(
            navigateToCheckout: Boolean = false,
            listingsId: String
        ): NavDirections = ActionDPAAddedToBasketFragmentToBasketListFragment(
            navigateToCheckout, listingsId)
    }
}
