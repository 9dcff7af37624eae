/*
 * Builds the navigation action from the order detail screen to a text-icon list screen, packing
 * the content string and the title into a Bundle under keys that match the property names. The
 * private constructor leaves the companion factory as the only way to obtain one.
 */
package com.evtetec.commerce.hkdlcommercelib.features.order.detail

import android.os.Bundle
import androidx.navigation.NavDirections
import com.evtetec.commerce.hkdlcommercelib.R

class OrderHistoryDetailFragmentDirections private constructor() {
  private data class ActionOrderHistoryDetailFragmentToTextIconListFragment(
    val listOfTripleTitleNameContent: String,
    val title: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_orderHistoryDetailFragment_to_textIconListFragment

    /**
     * Each read builds a fresh Bundle from the current property values.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("listOfTripleTitleNameContent", this.listOfTripleTitleNameContent)
        result.putString("title", this.title)
        return result
      }
  }

  companion object {
    fun actionOrderHistoryDetailFragmentToTextIconListFragment(listOfTripleTitleNameContent: String,
        title: String): NavDirections =
        ActionOrderHistoryDetailFragmentToTextIconListFragment(listOfTripleTitleNameContent, title)
  }
}
