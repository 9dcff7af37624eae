/*
 * Holds bottom-bar state: the item list, the selected tab, one-shot navigation events and badge
 * data from BadgeCounterViewModel. selectTab changes the selection, emits navigation and tracks
 * the tap. restoreState reuses selectTab without navigating, and saveState stores only the
 * selected position.
 */
package support.bottombar

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.badging.BadgeCounterViewModel
import app.livedata.SingleLiveEvent
import com.evtetec.wdpro.analytics.AnalyticsHelper
import com.evtetec.wdpro.commons.AppConfig
import com.google.common.collect.ImmutableList
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

open class BottomBarViewModel @Inject constructor(
    private val itms: ImmutableList<@JvmSuppressWildcards BottomBarItem>,
    private val analyticsHelper: AnalyticsHelper,
    private val badgeCounterViewModel: BadgeCounterViewModel,
    private val parkAppConfiguration: AppConfig
) : ViewModel() {

    open val items = MutableLiveData<List<BottomBarItem>>().apply {
        value = itms
    }
    open val selectedTabBarItem = MutableLiveData<Pair<Int, BottomBarItem>>()
    open val navigateTo = SingleLiveEvent<Pair<Int, BottomBarItem>>()
    /**
     * This flag guards against re-entry. LiveData setValue notifies active observers
     * synchronously, so if an observer calls selectTab during that dispatch, the call is ignored
     * rather than nested.
     */
    private var updatingTabs = false

    open val badgeInBottomBar: LiveData<Boolean> = badgeCounterViewModel.badgeInBottomBar

    /**
     * This is a cold flow: each collection makes one getMessages call and emits that single count.
     */
    open fun getMessages(subscriber: String): Flow<Int> = flow {
        emit(badgeCounterViewModel.getMessages(subscriber))
    }

    open fun restoreState(state: Bundle) {
        // A bundle without the key yields 0, so the first tab is selected. Because navigate is
        // false, no navigation event or analytics call follows.
        selectTab(state.getInt(ITEM_POSITION_KEY), false)
    }

    open fun saveState(): Bundle {
        return Bundle().apply {
            val pos = selectedTabBarItem.value?.first ?: 0
            putInt(ITEM_POSITION_KEY, pos)
        }
    }

    open fun selectTab(position: Int, navigate: Boolean) {
        // An empty list returns at once. position is not range-checked and indexes itms, not the
        // current items value.
        if (updatingTabs || items.value?.size!! <= 0) {
            return
        }
        updatingTabs = true

        if (itms[position].isSelectable) {
            if (selectedTabBarItem.value == null || position
                != selectedTabBarItem.value!!.first
            ) {
                selectedTabBarItem.value = Pair(position, itms[position])
            } else {
                // Assigning the same value dispatches it again, so observers see the current
                // selection once more, for example when the already selected tab is tapped.
                selectedTabBarItem.value = selectedTabBarItem.value
            }
        } else {
            // A non-selectable item keeps the old selection but, when navigate is true, still
            // emits navigateTo.
            selectedTabBarItem.value = selectedTabBarItem.value
        }
        if (navigate) {
            navigateTo.value = Pair(position, itms[position])
            // Items with an empty analyticsText navigate without an analytics call.
            val analyticsText = itms[position].analyticsText.takeIf { it.isNotEmpty() }
            analyticsText?.let {
                analyticsHelper.trackAction(it, mapOf(LINK_CATEGORY to GLOBAL_NAV))
            }
        }
        updatingTabs = false
    }

    open fun trackNotificationBadgeImpression() {
        if (hasTrackedNotificationBadgeImpression.not()) {
            // Example: an identifier named XYZ gives the action name
            // xyz_notifications_badge_impression.
            val name = parkAppConfiguration.appIdentifier.name.lowercase(Locale.getDefault())
            val impressionName = "${name}_notifications_badge_impression"
            val contextData = mapOf(LINK_CATEGORY to GLOBAL_NAV)

            analyticsHelper.trackAction(impressionName, contextData)

            // The flag lives in the companion object, so all instances share it for the life of
            // the process, and nothing here resets it.
            hasTrackedNotificationBadgeImpression = true
        }
    }

    companion object {
        private const val ITEM_POSITION_KEY = "position"
        private const val LINK_CATEGORY = "link.category"
        private const val GLOBAL_NAV = "GlobalNav"

        // Do not send multiple impressions per app session.
        private var hasTrackedNotificationBadgeImpression = false
    }
}
