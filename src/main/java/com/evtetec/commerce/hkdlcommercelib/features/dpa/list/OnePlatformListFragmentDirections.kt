/*
 * Builds NavDirections values for three actions. Each private data class pairs a fixed R.id action
 * id with an arguments Bundle made from its constructor values. The companion's factory functions
 * are the only public way to create them, and a NavController reads actionId and arguments from
 * the result. The two detail actions take identical arguments.
 */
package com.evtetec.commerce.hkdlcommercelib.features.dpa.list

import android.os.Bundle

import androidx.navigation.NavDirections

import com.evtetec.commerce.hkdlcommercelib.R

/**
 * The private constructor means this class is never instantiated; it only holds the companion's
 * factory functions.
 */
class OnePlatformListFragmentDirections private constructor() {
  private data class ActionOnePlatformListFragmentToDPADetailFragment(
    public val productID: String,
    public val isDirectEntry: Boolean = false,
    public val listingsId: String
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_OnePlatformListFragment_to_DPADetailFragment

    override val arguments: Bundle
      get() {
        // A new Bundle is built on every read of arguments. isDirectEntry is always put, so an
        // omitted value arrives as false.
        val result = Bundle()
        result.putString("productID", this.productID)
        result.putBoolean("isDirectEntry", this.isDirectEntry)
        result.putString("listingsId", this.listingsId)
        return result
      }
  }

  /**
   * This uses the same argument keys and values as the detail action above; only the action id
   * differs.
   */
  private data class ActionOnePlatformListFragmentToDPADetailFragmentAsRoot(
    public val productID: String,
    public val isDirectEntry: Boolean = false,
    public val listingsId: String
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_OnePlatformListFragment_to_DPADetailFragment_as_root

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("productID", this.productID)
        result.putBoolean("isDirectEntry", this.isDirectEntry)
        result.putString("listingsId", this.listingsId)
        return result
      }
  }

  private data class ActionOnePlatformListFragmentToDPABasketListFragment(
    public val navigateToCheckout: Boolean = false,
    public val listingsId: String
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_OnePlatformListFragment_to_DPABasketListFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("navigateToCheckout", this.navigateToCheckout)
        result.putString("listingsId", this.listingsId)
        return result
      }
  }

  public companion object {
    /**
     * Only the Boolean has a default. Since listingsId follows it, skipping isDirectEntry needs a
     * named argument: (id, listingsId = x) sends isDirectEntry false.
     */
    public fun actionOnePlatformListFragmentToDPADetailFragment(
      productID: String,
      isDirectEntry: Boolean = false,
      listingsId: String
    ): NavDirections =
        ActionOnePlatformListFragmentToDPADetailFragment(productID, isDirectEntry, listingsId)

    public fun actionOnePlatformListFragmentToDPADetailFragmentAsRoot(
      productID: String,
      isDirectEntry: Boolean = false,
      listingsId: String
    ): NavDirections =
        ActionOnePlatformListFragmentToDPADetailFragmentAsRoot(productID, isDirectEntry,
        listingsId)

    public fun actionOnePlatformListFragmentToDPABasketListFragment(navigateToCheckout: Boolean =
        false, listingsId: String): NavDirections =
        ActionOnePlatformListFragmentToDPABasketListFragment(navigateToCheckout, listingsId)
  }
}
