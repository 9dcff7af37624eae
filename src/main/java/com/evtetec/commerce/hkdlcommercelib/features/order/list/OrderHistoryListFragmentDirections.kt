/*
 * Builds the navigation action from the order history list to the order detail screen. It carries
 * the order id, the entry point and an optional listings id as string arguments.
 */
package com.evtetec.commerce.hkdlcommercelib.features.order.list

import android.os.Bundle
import androidx.navigation.NavDirections
import com.evtetec.commerce.hkdlcommercelib.R

class OrderHistoryListFragmentDirections private constructor() {
  private data class ActionOrderHistoryListFragmentToOrderHistoryDetailFragment(
    val orderId: String,
    val entryPoint: String,
    val listingsId: String? = ""
  ) : NavDirections {
    override val actionId: Int = R.id.action_orderHistoryListFragment_to_orderHistoryDetailFragment

    /**
     * A new Bundle is built on every read. Its keys must match the detail destination's argument
     * names, and a null listingsId is stored as a null string.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("listingsId", this.listingsId)
        result.putString("orderId", this.orderId)
        result.putString("entryPoint", this.entryPoint)
        return result
      }
  }

  companion object {
    public fun actionOrderHistoryListFragmentToOrderHistoryDetailFragment(
      orderId: String,
      entryPoint: String,
      listingsId: String? = ""
    ): NavDirections = ActionOrderHistoryListFragmentToOrderHistoryDetailFragment(orderId,
        entryPoint, listingsId)
  }
}
