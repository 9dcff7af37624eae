/*
 * Tracks the selected bottom tab and publishes each valid selection as a LiveData event. Each
 * event carries the previous and new positions and optional deep link arguments. save stores the
 * position in a Bundle, and restore selects it again, which emits a new event.
 */
package com.evtetec.wdpro.park.finder

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evtetec.wdpro.support.bottombar.BottomTabBarItem
import com.google.common.collect.ImmutableList

class BaymaxTabViewModel(
    private val items: ImmutableList<BottomTabBarItem>
) : ViewModel() {

    private val tabSelected = MutableLiveData<TabSelectionEvent>()

    /**
     * Out-of-range positions and non-selectable items are ignored. For example, with three items,
     * select(3) leaves the current event unchanged.
     */
    fun select(position: Int, arguments: Arguments? = null) {
        if (position >= 0 && position < items.size)
            if (items[position].isSelectable) {
                tabSelected.value = TabSelectionEvent(tabSelected.value?.newPosition, position, arguments)
            }
    }

    fun tabSelected(): MutableLiveData<TabSelectionEvent> {
        return tabSelected
    }

    /**
     * Needs an earlier selection, because with no event yet the !! throws.
     */
    fun save(): Bundle {
        return Bundle().apply {
            putInt(BAYMAX_CURRENT_KEY, tabSelected.value!!.newPosition)
        }
    }

    fun restore(inState: Bundle) {
        // A Bundle without the key yields 0, so the first tab is selected.
        select(inState.getInt(BAYMAX_CURRENT_KEY))
    }

    sealed class Arguments {
        data class SearchDeepLink(val searchTerm: String? = null) : Arguments()
        data class FinderCategoryDeepLink(
            val locationId: String?,
            val showList: Boolean,
            val category: String,
            val filterNameList: List<String>,
            val filterIdList: List<String>
        ) : Arguments()
    }

    data class TabSelectionEvent(
        val currentPosition: Int?,
        val newPosition: Int,
        val arguments: Arguments?
    )

    companion object {
        private const val BAYMAX_CURRENT_KEY: String = "current"
    }
}
