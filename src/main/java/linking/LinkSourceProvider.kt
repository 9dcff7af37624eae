package linking

import androidx.fragment.app.Fragment
import linkinghub.LinkingTab

/**
 * Provides the link sources of a module and creates the fragment shown for a linking tab.
 */
interface LinkSourceProvider {
  /**
   * extraData may be null, and its keys and values may be null.
   */
  fun createSourceFragment(
    type: LinkingTab,
    extraData: Map<String?, String?>?
  ): Fragment?
  /**
   * The link sources this module offers.
   */
  fun getSources(): List<LinkSource>
}
