/*
 * Builds the navigation requests that leave the DPA detail selection screen for one of three
 * destinations: section detail, basket list or add-to-basket. Callers use the companion factory
 * functions, which wrap the arguments in private data classes implementing NavDirections.
 * Navigation reads actionId to pick the destination and reads arguments to get a Bundle. The
 * Bundle keys written here must match the names the destination screens read back, or the values
 * are lost.
 */
package com.evtetec.commerce.hkdlcommercelib.features.dpa.selection

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.evtetec.commerce.hkdlcommercelib.R
import com.evtetec.commerce.hkdlcommercelib.models.ui.DPADetailSection
import com.evtetec.commerce.hkdlcommercelib.models.ui.ProductItemSelection
import java.io.Serializable

/**
 * The private constructor stops instances being made, so only the companion's functions are used.
 */
class DPADetailSelectionFragmentDirections private constructor() {
    private data class ActionDPADetailSelectionFragmentToDPASectionDetailFragment(val sections: Array<DPADetailSection>, val anchor: DPADetailSection, val isSinglePOIOrNull: Boolean) : NavDirections {
        override val actionId: Int = R.id.action_DPADetailSelectionFragment_to_DPASectionDetailFragment
    
        /**
         * A new Bundle is built on each read of this property, keyed by the constructor parameter
         * names.
         */
        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                result.putParcelableArray("sections", this.sections)
                // The type is checked at runtime. Parcelable wins over Serializable, and a type
                // that is neither throws here, when arguments is read, not when the object is
                // constructed.
                if (Parcelable::class.java.isAssignableFrom(DPADetailSection::class.java)) {
                    result.putParcelable("anchor", this.anchor as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DPADetailSection::class.java)) {
                    result.putSerializable("anchor", this.anchor as Serializable)
                } else {
                    throw UnsupportedOperationException(DPADetailSection::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putBoolean("isSinglePOIOrNull", this.isSinglePOIOrNull)
                return result
            }
    }

    /**
     * navigateToCheckout defaults to false, while listingsId is required and non-null.
     */
    private data class ActionDPADetailSelectionFragmentToDPABasketListFragment(val navigateToCheckout: Boolean = false, val listingsId: String) : NavDirections {
        override val actionId: Int = R.id.action_DPADetailSelectionFragment_to_DPABasketListFragment
    
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("navigateToCheckout", this.navigateToCheckout)
                result.putString("listingsId", this.listingsId)
                return result
            }
    }

    private data class ActionDPADetailSelectionFragmentToDPAAddToBasketFragment(val selection: ProductItemSelection) : NavDirections {
        override val actionId: Int = R.id.action_DPADetailSelectionFragment_to_DPAAddToBasketFragment
    
        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                // The selection uses the same runtime choice as anchor. For example, a
                // Serializable-only ProductItemSelection takes the putSerializable branch.
                if (Parcelable::class.java.isAssignableFrom(ProductItemSelection::class.java)) {
                    result.putParcelable("selection", this.selection as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ProductItemSelection::class.java)) {
                    result.putSerializable("selection", this.selection as Serializable)
                } else {
                    throw UnsupportedOperationException(ProductItemSelection::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * These functions are the only way to create the private direction classes, and each returns
     * the NavDirections interface only.
     */
    companion object {
        fun actionDPADetailSelectionFragmentToDPASectionDetailFragment(
            sections: Array<DPADetailSection>,
            anchor: DPADetailSection,
            isSinglePOIOrNull: Boolean
        ): NavDirections = ActionDPADetailSelectionFragmentToDPASectionDetailFragment(sections, anchor, isSinglePOIOrNull)

        /**
         * Because the defaulted parameter comes first, a caller that omits navigateToCheckout must
         * pass listingsId by name.
         */
        fun actionDPADetailSelectionFragmentToDPABasketListFragment(navigateToCheckout: Boolean =
                false, listingsId: String): NavDirections =
                ActionDPADetailSelectionFragmentToDPABasketListFragment(navigateToCheckout,
                listingsId)

        fun actionDPADetailSelectionFragmentToDPAAddToBasketFragment(selection: ProductItemSelection):
                NavDirections = ActionDPADetailSelectionFragmentToDPAAddToBasketFragment(selection)
    }
}
