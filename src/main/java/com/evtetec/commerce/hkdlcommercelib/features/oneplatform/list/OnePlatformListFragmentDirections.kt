/*
 * Builds Navigation component directions from the one-platform list screen to product detail, in a
 * plain and an as-root variant, and to checkout. The companion functions are the public entry
 * points. Each one wraps its arguments in a private data class. That class's actionId selects the
 * graph action, and its arguments getter packs the fields into a Bundle under string keys, which
 * the destination must read using the same names.
 */
package com.evtetec.commerce.hkdlcommercelib.features.oneplatform.list

import android.os.Bundle
import androidx.navigation.NavDirections

class OnePlatformListFragmentDirections private constructor() {
  public companion object {
    /**
     * basketIds defaults to an empty string but also accepts null, so callers can send either.
     */
    public fun actionOnePlatformListFragmentToProductDetailFragment(
      productID: String,
      listingsId: String,
      isDirectEntry: Boolean = false,
      basketIds: String? = ""
    ): NavDirections = ActionOnePlatformListFragmentToProductDetailFragment(productID, listingsId,
        isDirectEntry, basketIds)

    /**
     * Takes the same arguments as the plain product detail action but resolves to the as-root
     * action id; the back stack effect of that action is defined in the navigation graph.
     */
    public fun actionOnePlatformListFragmentToProductDetailFragmentAsRoot(
      productID: String,
      listingsId: String,
      isDirectEntry: Boolean = false,
      basketIds: String? = ""
    ): NavDirections =
        ActionOnePlatformListFragmentToProductDetailFragmentAsRoot(productID,
        listingsId, isDirectEntry, basketIds)

    public fun actionOnePlatformListFragmentToCheckoutFragment(listingsId: String):
        NavDirections = ActionOnePlatformListFragmentToCheckoutFragment(listingsId)
  }

  private data class ActionOnePlatformListFragmentToProductDetailFragment(
    val productID: String,
    val listingsId: String,
    val isDirectEntry: Boolean = false,
    val basketIds: String? = ""
  ) : NavDirections {
    public override val actionId: Int =
        com.evtetec.commerce.hkdlcommercelib.R.id.action_OnePlatformListFragment_to_ProductDetailFragment

    public override val arguments: Bundle
      get() {
        // A fresh Bundle is built on every read, so changing a returned bundle does not affect
        // later reads.
        val result = Bundle()
        result.putString("productID", this.productID)
        result.putBoolean("isDirectEntry", this.isDirectEntry)
        result.putString("listingsId", this.listingsId)
        // putString accepts null, so a null basketIds is stored under its key as a null value
        // rather than being left out.
        result.putString("basketIds", this.basketIds)
        return result
      }
  }

  private data class ActionOnePlatformListFragmentToProductDetailFragmentAsRoot(
    val productID: String,
    val listingsId: String,
    val isDirectEntry: Boolean = false,
    val basketIds: String? = ""
  ) : NavDirections {
    public override val actionId: Int =
        com.evtetec.commerce.hkdlcommercelib.R.id.action_OnePlatformListFragment_to_ProductDetailFragment_as_root

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("productID", this.productID)
        result.putBoolean("isDirectEntry", this.isDirectEntry)
        result.putString("listingsId", this.listingsId)
        result.putString("basketIds", this.basketIds)
        return result
      }
  }

  private data class ActionOnePlatformListFragmentToCheckoutFragment(
    val listingsId: String
  ) : NavDirections {
    public override val actionId: Int =
        com.evtetec.commerce.hkdlcommercelib.R.id.action_OnePlatformListFragment_to_CheckoutFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Checkout receives only listingsId, under the same key the product detail actions use.
        result.putString("listingsId", this.listingsId)
        return result
      }
  }
}
