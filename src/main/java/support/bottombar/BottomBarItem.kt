package support.bottombar

import com.evtetec.wdpro.valdelio.ValdelioItem
import com.evtetec.wdpro.support.views.LabeledItem
import javax.inject.Provider

class BottomBarItem @JvmOverloads constructor(
    private val entry: Provider<ValdelioItem<*>>,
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

    override val textResId: Int
        get() = txt

    /**
     * The mutable icon is read on each access, so reassigning icon changes this value too.
     */
    override val legacyType: Int
        get() = icon

    /**
     * Each call goes back to the injected provider.
     */
    override fun createValdelioItem(): ValdelioItem<*> {
        return entry.get()
    }

}
