/*
 * A bottom-bar entry that gives the LabeledItem base its label resource, uses its icon as the
 * legacy type and resolves its navigation entry through a Provider.
 */
package support.bottombar

import com.evtetec.wdpro.valdelio.NavigationEntry
import com.evtetec.wdpro.support.views.LabeledItem
import javax.inject.Provider

class BottomBarItem @JvmOverloads constructor(
    private val entry: Provider<NavigationEntry<*>>,
    private val txt: Int,
    var icon: Int,
    val isSelectable: Boolean = true,
    val accessibilityHint: Int = -1,
    val analyticsText: String,
    val animationAsset: String? = null,
    val animationDelay: Long = 0,
    private val itemAnalytics: Map<String, String>? = null,
    val isTabVisible: Boolean = true
) : LabeledItem() {

    override fun getTextResId(): Int = txt

    override fun getLegacyType(): Int = icon

    /**
     * The provider is resolved at call time on every call; no entry is held by the item.
     */
    override fun createValdelioItem(): NavigationEntry<*> {
        return entry.get()
    }

}
