/*
 * Builds navigation actions from the DPA list to the DPA detail screen: one for a normal push and
 * one whose action ID is the "as root" variant. Each companion factory wraps its arguments in a
 * private data class whose arguments getter packs productID and isDirectEntry into a new Bundle on
 * every read.
 */
package com.evtetec.commerce.hkdlcommercelib.features.dpa.list

import android.os.Bundle
import androidx.navigation.NavDirections
import com.evtetec.commerce.hkdlcommercelib.R

/**
 * The constructor is private, so callers use only the companion factories.
 */
class DPAListFragmentDirections private constructor() {
  private data class ActionDPAListFragmentToDPADetailFragment(
    val productID: String,
    val isDirectEntry: Boolean = false
  ) : NavDirections {
    /**
     * The two actions differ only in actionId; the Bundle keys must match those the detail
     * destination reads.
     */
    override val actionId: Int = R.id.action_DPAListFragment_to_DPADetailFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("productID", this.productID)
        result.putBoolean("isDirectEntry", this.isDirectEntry)
        return result
      }
  }

  private data class ActionDPAListFragmentToDPADetailFragmentAsRoot(
    val productID: String,
    val isDirectEntry: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_DPAListFragment_to_DPADetailFragment_as_root

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("productID", this.productID)
        result.putBoolean("isDirectEntry", this.isDirectEntry)
        return result
      }
  }

  companion object {
    fun actionDPAListFragmentToDPADetailFragment(productID: String,
        isDirectEntry: Boolean = false): NavDirections =
        ActionDPAListFragmentToDPADetailFragment(productID, isDirectEntry)

    /**
     * DPAListFragment calls this with isDirectEntry true when the list is opened from an intent
     * naming a facility.
     */
    fun actionDPAListFragmentToDPADetailFragmentAsRoot(productID: String,
        isDirectEntry: Boolean = false): NavDirections =
        ActionDPAListFragmentToDPADetailFragmentAsRoot(productID, isDirectEntry)
  }
}
