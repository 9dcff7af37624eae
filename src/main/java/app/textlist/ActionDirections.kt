/*
 * Builds the navigation request from the text icon list to the text instruction screen, carrying a
 * title and a content URL. Callers get it only through the companion factory. The private class
 * packs both strings into a new Bundle under the keys "title" and "contentUrl" each time
 * `arguments` is read.
 */
package app.textlist

import android.os.Bundle
import androidx.navigation.NavDirections
import app.resources.Id

class ActionDirections {
  companion object {
    fun actionToTextInstruction(title: String, contentUrl: String): NavDirections =
        ToTextInstructionAction(title, contentUrl)
  }

  private class ToTextInstructionAction(
    private val title: String,
    private val contentUrl: String
  ) : NavDirections {
    override val actionId: Int = Id.action_textIconListFragment_to_textInstructionFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("contentUrl", this.contentUrl)
        return result
      }

    /**
     * Two actions are equal when both strings match, and hashCode combines the same two fields so
     * the two methods stay consistent.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ToTextInstructionAction) return false
      if (title != other.title) return false
      if (contentUrl != other.contentUrl) return false
      return true
    }

    override fun hashCode(): Int {
      var result = title.hashCode()
      result = 31 * result + contentUrl.hashCode()
      return result
    }

    override fun toString(): String {
      return "ActionTextIconListFragmentToTextInstructionFragment(title=" + title + ", contentUrl=" +
          contentUrl + ")"
    }
  }
}
