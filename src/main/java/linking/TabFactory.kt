/*
 * Keeps the injected link sources in a list, returns them as given and builds the fragment for a
 * requested tab type.
 */
package linking

import androidx.fragment.app.Fragment
import javax.inject.Inject
import linkinghub.LinkingTab

class TabFactory @Inject constructor(
    tabs: Set<@JvmSuppressWildcards LinkSource>
) : LinkSourceProvider {

    private val mTabs: List<LinkSource> = tabs.toList()

    override fun createSourceFragment(type: LinkingTab, data: Map<String?, String?>?): Fragment? {
        // The first source whose type matches wins; no match returns null.
        return mTabs.firstOrNull { it.type == type }?.createFragment(data)
    }

    override fun getSources(): List<LinkSource> {
        return mTabs
    }
}
