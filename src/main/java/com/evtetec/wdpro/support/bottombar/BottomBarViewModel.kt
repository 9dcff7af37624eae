/*
 * Holds the bottom bar's tab list, the selected tab and one-shot navigation requests as LiveData
 * for an observing view. Every change to the selection goes through setSelectedTabPosition, which
 * updates the selected pair and may also emit a navigation event and log an analytics action.
 * saveState and restoreState carry only the selected index through a Bundle. The badge flag is
 * passed through unchanged from BadgeCounterViewModel.
 */
package com.evtetec.wdpro.support.bottombar

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evtetec.wdpro.analytics.AnalyticsHelper
import com.evtetec.wdpro.commons.livedata.SingleLiveEvent
import com.evtetec.wdpro.support.badging.BadgeCounterViewModel
import com.google.common.collect.ImmutableList
import com.google.common.collect.Maps
import javax.inject.Inject

class BottomBarViewModel @Inject constructor(
    private val itms: ImmutableList<BottomTabBarItem>,
    private val analyticsHelper: AnalyticsHelper,
    private val badgeCounterViewModel: BadgeCounterViewModel
) : ViewModel() {
    private val items: MutableLiveData<List<BottomTabBarItem>> = MutableLiveData()
    private val selectedTabBarItem: MutableLiveData<Pair<Int,BottomTabBarItem>> = MutableLiveData()
    private val navigateTo = SingleLiveEvent<Pair<Int,BottomTabBarItem>>()
    private val badgeInBottomBar: LiveData<Boolean>

    /**
     * Re-entrancy guard: a call that arrives while a selection update is running, such as one made
     * synchronously by an observer, is ignored.
     */
    private var updatingTabs = false

    init {
        items.value = itms
        badgeInBottomBar = badgeCounterViewModel.badgeInBottomBar
    }

    fun setSelectedTabPosition(position: Int, navigate: Boolean) {
        if (!updatingTabs) {
            // position must be a valid index into itms; items holds the same list, assigned once
            // in init.
            val size = items.value!!.size
            if (size > 0) {
                updatingTabs = true
                if (itms[position].isSelectable) {
                    if (selectedTabBarItem.value == null || position != selectedTabBarItem.value!!.first) {
                        selectedTabBarItem.value = Pair(position, itms[position])
                    } else {
                        // Assigning the same pair again makes LiveData notify observers again, so
                        // a repeated tap still refreshes the shown selection.
                        selectedTabBarItem.value = selectedTabBarItem.value
                    }
                } else {
                    // A non-selectable tab keeps the previous selection, which may still be null,
                    // but it can still navigate below.
                    selectedTabBarItem.value = selectedTabBarItem.value
                }
                if (navigate) {
                    navigateTo.value = Pair(position, itms[position])
                    analyticsHelper.trackAction(
                        itms[position].analyticsText, Maps.immutableEntry(
                            "link.category", "GlobalNav"
                        )
                    )
                }
                updatingTabs = false
            }
        }
    }

    fun saveState(): Bundle {
        val bundle = Bundle()
        // With nothing selected the saved position is 0, so restoring then selects the first tab.
        bundle.putInt("position", selectedTabBarItem.value?.first ?: 0)
        return bundle
    }

    fun restoreState(state: Bundle) {
        setSelectedTabPosition(state.getInt("position"), false)
    }

    fun tabBarItemSelected(): MutableLiveData<Pair<Int,BottomTabBarItem>> {
        return selectedTabBarItem
    }

    fun navigateToSelectedItem(): SingleLiveEvent<Pair<Int,BottomTabBarItem>> {
        return navigateTo
    }

    fun items(): MutableLiveData<List<BottomTabBarItem>> {
        return items
    }


    fun badgeInBottomBar(): LiveData<Boolean> {
        return badgeInBottomBar
    }

    fun getMessages(subscriber: String): Int {
        return badgeCounterViewModel.getMessages(subscriber)
    }
}
