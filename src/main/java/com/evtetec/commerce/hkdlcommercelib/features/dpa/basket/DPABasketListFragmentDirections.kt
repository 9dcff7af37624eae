/*
 * Builds the NavDirections for the two actions that leave the basket list screen. One opens detail
 * selection with a ProductItemSelection and an entity ID. The other opens the missing-items screen
 * with the missing IDs and a listings ID. Callers get instances only from the companion factories,
 * since the outer class cannot be constructed. Each direction pairs a fixed action resource ID
 * with an arguments Bundle.
 */
package com.evtetec.commerce.hkdlcommercelib.features.dpa.basket

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.evtetec.commerce.hkdlcommercelib.R
import com.evtetec.commerce.hkdlcommercelib.models.ui.ProductItemSelection
import java.io.Serializable

class DPABasketListFragmentDirections private constructor() {
    /**
     * entityID defaults to -1 when the caller passes none.
     */
    private data class ActionBasketListFragmentToDPADetailSelectionFragment(
        val selection: ProductItemSelection, val entityID: Int = -1
    ) : NavDirections {
        override val actionId = R.id.action_basketListFragment_to_DPADetailSelectionFragment
        /**
         * A new Bundle is built on every read of arguments.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // selection is stored as a Parcelable if its class implements Parcelable,
                // otherwise as a Serializable. If it is neither, the exception is thrown when
                // arguments is read, not when the direction is created.
                if (Parcelable::class.java.isAssignableFrom(ProductItemSelection::class.java)) {
                    result.putParcelable("selection", this.selection as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ProductItemSelection::class.java)) {
                    result.putSerializable("selection", this.selection as Serializable)
                } else {
                    throw UnsupportedOperationException(ProductItemSelection::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putInt("entityID", this.entityID)
                return result
            }
    }

    /**
     * As a data class with an Array property, equality compares the missingIDs array by reference,
     * so two instances holding arrays with the same contents are not equal.
     */
    private data class ActionDPABasketListFragmentToDPABasketMissingItemsFragment(
        val missingIDs: Array<String>, val listingsId: String
    ) : NavDirections {
        override val actionId = R.id.action_DPABasketListFragment_to_DPABasketMissingItemsFragment
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putStringArray("missingIDs", this.missingIDs)
                result.putString("listingsId", this.listingsId)
                return result
            }
    }

    companion object {
        /**
         * Returns the direction typed only as NavDirections, so callers see actionId and arguments
         * but not the private data class.
         */
        fun actionBasketListFragmentToDPADetailSelectionFragment(
            selection: ProductItemSelection, entityID: Int = -1
        ): NavDirections = ActionBasketListFragmentToDPADetailSelectionFragment(
            selection, entityID
        )

        fun actionDPABasketListFragmentToDPABasketMissingItemsFragment(
            missingIDs: Array<String>, listingsId: String
        ): NavDirections = ActionDPABasketListFragmentToDPABasketMissingItemsFragment(
            missingIDs, listingsId
        )
    }
}
