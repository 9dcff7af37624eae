/*
 * Builds the navigation action from the order detail screen to the text and icon list screen,
 * carrying two string arguments.
 */
package app.orderhistory

import android.os.Bundle
import androidx.navigation.NavDirections
import com.evtetec.hkdlcore.R

class OrderHistoryDetailFragmentDirections private constructor() {
  private data class ActionOrderHistoryDetailFragmentToTextIconListFragment(
    private val listOfTripleTitleNameContent: String,
    private val title: String
  ) : NavDirections {
    /**
     * The action id comes from a resource id, so navigation uses the route defined for
     * actionToTextIconList.
     */
    override val actionId: Int = R.id.actionToTextIconList

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("listOfTripleTitleNameContent", this.listOfTripleTitleNameContent)
        result.putString("title", this.title)
        return result
      }
  }

  companion object {
    fun actionToTextIconList(listOfTripleTitleNameContent: String, title: String): NavDirections =
        ActionOrderHistoryDetailFragmentToTextIconListFragment(listOfTripleTitleNameContent, title)
  }
}
