/*
 * Describes the navigation action from the text-icon list to the text instruction screen. It packs
 * title and contentUrl into the Bundle that the NavController hands to the destination.
 */
package com.evtetec.commerce.hkdlcommercelib.view.textIconList

import android.os.Bundle
import androidx.navigation.NavDirections
import com.evtetec.commerce.hkdlcommercelib.R

class TextIconListFragmentDirections private constructor() {
  private data class ActionTextIconListFragmentToTextInstructionFragment(
    public val title: String,
    public val contentUrl: String,
  ) : NavDirections {
    override public val actionId: Int = R.id.action_textIconListFragment_to_textInstructionFragment

    /**
     * A new Bundle is built on each read; its keys must match the names the destination reads.
     */
    override public val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("contentUrl", this.contentUrl)
        return result
      }
  }

  public companion object {
    /**
     * This is the only way to get the action. The concrete class stays private, so callers see
     * only NavDirections.
     */
    public fun actionTextIconListFragmentToTextInstructionFragment(title: String,
        contentUrl: String): NavDirections = ActionTextIconListFragmentToTextInstructionFragment(title,
        contentUrl)
  }
}
