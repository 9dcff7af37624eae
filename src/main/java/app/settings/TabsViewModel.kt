/*
 * Holds the selected bottom-bar tab as a LiveData stream of events, each carrying the previous and
 * new position and an optional deep link. saveState and restoreState persist only the position
 * through a Bundle.
 */
package app.settings

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.common.collect.ImmutableList
import support.bottombar.BottomBarItem

class TabsViewModel(items: ImmutableList<BottomBarItem>) : ViewModel() {

    /**
     * A plain MutableLiveData, so the last event, deep link included, is redelivered to each new
     * observer.
     */
    private val tabSelectedEvents = MutableLiveData<TabSelectionEvent>()

    val tabSelected: LiveData<TabSelectionEvent>
        get() = tabSelectedEvents

    private val items: ImmutableList<BottomBarItem>

    fun restoreState(inState: Bundle) {
        val pos = inState.getInt(CURRENT)
        selectTab(pos)
    }

    fun saveState(): Bundle {
        val outState = Bundle()
        // Requires a prior selection; only newPosition is saved, so a pending deep link is not
        // restored.
        val current: TabSelectionEvent = tabSelectedEvents.value!!
        outState.putInt(CURRENT, current.newPosition)
        return outState
    }

    fun selectTab(position: Int, arguments: DeepLink? = null) {
        // Invalid picks are ignored silently. With five items, selectTab(5) or selectTab(-1) emits
        // nothing, nor does a non-selectable item.
        if (position < 0 || position >= items.size || !items.get(position).isSelectable) {
            return
        }
        // currentPosition is the previous event's newPosition, and null on the first selection.
        val event = TabSelectionEvent(tabSelectedEvents.value?.newPosition, position, arguments)
        tabSelectedEvents.setValue(event)
    }

    data class TabSelectionEvent(val currentPosition: Int?, val newPosition: Int, val arguments: DeepLink?)

    sealed class DeepLink {
        data class SearchDeepLink @JvmOverloads constructor(val searchTerm: String? = null) : DeepLink()

        data class FinderCategoryDeepLink(val locationId: String?, val showList: Boolean, val category: String,
                                          val filterNameList: List<String>, val filterIdList: List<String>) : DeepLink()
    }

    companion object {
        private const val CURRENT = "current"
    }

    init {
        this.items = items
    }
}
