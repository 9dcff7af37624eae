/*
 * Pairs a linking tab type with a factory for that tab's fragment.
 */
package linking

import androidx.fragment.app.Fragment
import linkinghub.LinkingTab

interface LinkSource  {
    val type: LinkingTab
    fun createFragment(extraData: Map<String?, String?>?): Fragment
}
