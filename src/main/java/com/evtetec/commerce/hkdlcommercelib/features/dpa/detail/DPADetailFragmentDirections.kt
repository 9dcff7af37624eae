/*
 * Builds the navigation actions that lead from the product detail screen to three destinations:
 * section detail, selection detail and the basket list. Each companion factory wraps its arguments
 * in a private data class. That class's getActionId returns the matching action resource id, and
 * its getArguments packs the values into a new Bundle, keyed by property name, each time it is
 * called. Callers see only NavDirections, so they depend on the action id and bundle contents
 * rather than on the private types.
 */
package com.evtetec.commerce.hkdlcommercelib.features.dpa.detail

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.evtetec.commerce.hkdlcommercelib.R
import com.evtetec.commerce.hkdlcommercelib.models.ui.DPADetailSection
import com.evtetec.commerce.hkdlcommercelib.models.ui.ProductItemSelection

import java.io.Serializable

class DPADetailFragmentDirections private constructor() {
  private data class ActionDPADetailFragmentToDPASectionDetailFragment(
    val sections: Array<DPADetailSection>,
    val anchor: DPADetailSection,
    val isSinglePOIOrNull: Boolean
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_DPADetailFragment_to_DPASectionDetailFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putParcelableArray("sections", this.sections)
      // The type check runs when the arguments are built. A Parcelable DPADetailSection is stored
      // as Parcelable, otherwise as Serializable. Any other type throws
      // UnsupportedOperationException at that point, not when the action is created.
      if (Parcelable::class.java.isAssignableFrom(DPADetailSection::class.java)) {
        result.putParcelable("anchor", this.anchor as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(DPADetailSection::class.java)) {
        result.putSerializable("anchor", this.anchor as Serializable)
      } else {
        throw UnsupportedOperationException(DPADetailSection::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // The boolean is always written, so the destination reads it even when it is false.
      result.putBoolean("isSinglePOIOrNull", this.isSinglePOIOrNull)
      return result
    }
  }

  private data class ActionDPADetailFragmentToDPADetailSelectionFragment(
    val selection: ProductItemSelection,
    val entityID: Int = -1
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_DPADetailFragment_to_DPADetailSelectionFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
      val result = Bundle()
      // The selection is chosen between Parcelable and Serializable by the same runtime test as
      // the anchor above.
      if (Parcelable::class.java.isAssignableFrom(ProductItemSelection::class.java)) {
        result.putParcelable("selection", this.selection as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ProductItemSelection::class.java)) {
        result.putSerializable("selection", this.selection as Serializable)
      } else {
        throw UnsupportedOperationException(ProductItemSelection::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // entityID is always written, so when the caller omits it the destination receives -1 rather
      // than a missing key.
      result.putInt("entityID", this.entityID)
      return result
    }
  }

  private data class ActionDPADetailFragmentToDPABasketListFragment(
    val navigateToCheckout: Boolean = false,
    val listingsId: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_DPADetailFragment_to_DPABasketListFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // Both values are always written; navigateToCheckout arrives as false unless the caller sets
      // it.
      result.putBoolean("navigateToCheckout", this.navigateToCheckout)
      result.putString("listingsId", this.listingsId)
      return result
    }
  }

  companion object {
    fun actionDPADetailFragmentToDPASectionDetailFragment(
      sections: Array<DPADetailSection>,
      anchor: DPADetailSection,
      isSinglePOIOrNull: Boolean
    ): NavDirections = ActionDPADetailFragmentToDPASectionDetailFragment(sections, anchor,
        isSinglePOIOrNull)

    /**
     * Omitting entityID yields -1, the same default the data class declares.
     */
    fun actionDPADetailFragmentToDPADetailSelectionFragment(selection: ProductItemSelection,
        entityID: Int = -1): NavDirections =
        ActionDPADetailFragmentToDPADetailSelectionFragment(selection, entityID)

    /**
     * navigateToCheckout has a default but comes before the required listingsId. A caller who
     * relies on the default must therefore pass listingsId by name, for example listingsId = id.
     */
    fun actionDPADetailFragmentToDPABasketListFragment(navigateToCheckout: Boolean = false,
        listingsId: String): NavDirections =
        ActionDPADetailFragmentToDPABasketListFragment(navigateToCheckout, listingsId)
  }
}
