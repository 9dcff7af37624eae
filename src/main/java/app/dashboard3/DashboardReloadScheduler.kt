/*
 * After a 10-second delay, replaces the ordering item in the dashboard card cache with a
 * transformed copy, then restores the previous item 10 seconds after that. onActionSelected maps a
 * settings entry string to a list transform. scheduleAction delays applyAction, and applyAction
 * schedules restoreItem using the item it read. The executor is fetched from the provider on every
 * schedule call.
 */
package app.dashboard3

import android.content.Context
import app.dashboard.CardCache
import app.di4.StringResources
import com.evtetec.wdpro.support.dashboard.CardItem
import com.evtetec.wdpro.support.dashboard.OrderingItem
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider
import javax.inject.Singleton

@Singleton class DashboardReloadScheduler @Inject constructor(private val scheduledExecutorServiceProvider: Provider<ScheduledExecutorService>, @Named("DashboardCache") private val dashboardCache: CardCache, context: Context) {
    private val removeAddEntry: String
    private val shuffleEntry: String
    /**
     * Both entry strings are read once at construction, and onActionSelected compares the selected
     * text against them by equality.
     */
    init {
        removeAddEntry = context.getString(StringResources.settings_dashboard_reload_remove_add_entry)
        shuffleEntry = context.getString(StringResources.settings_dashboard_reload_shuffle_entry)
    }
    private fun scheduleAction(action: (List<String>) -> List<String>) {
        scheduledExecutorServiceProvider.get().schedule({ applyAction(action) }, 10000, TimeUnit.MILLISECONDS)
    }
    // Rewrites the cached ordering with the action's result, then schedules a restore of the previous ordering
    private fun applyAction(action: (List<String>) -> List<String>) {
        // The result is null if the cache has no entry under that id, or if the entry is not an
        // OrderingItem. In that case nothing is rewritten, and the scheduled restore does nothing.
        val orderingItem = dashboardCache.get(CardItem.Module.ORDERING.id) as? OrderingItem
        if (orderingItem != null) {
            // Only the order changes, while moduleId and feature are copied. For example, drop(2)
            // turns [a, b, c, d] into [c, d].
            dashboardCache.upsert(OrderingItem(orderingItem.moduleId, feature = orderingItem.feature, order = action(orderingItem.order)))
        }
        scheduleRestore(orderingItem)
    }
    private fun scheduleRestore(oldOrderingItem: OrderingItem?) {
        scheduledExecutorServiceProvider.get().schedule({ restoreItem(oldOrderingItem) }, 10000, TimeUnit.MILLISECONDS)
    }
    private fun restoreItem(oldOrderingItem: OrderingItem?) {
        if (oldOrderingItem != null) {
            dashboardCache.upsert(oldOrderingItem)
        }
    }
    /**
     * A string that matches neither entry schedules nothing.
     */
    fun onActionSelected(selectedAction: String) {
        when (selectedAction) {
            removeAddEntry -> { scheduleAction { it.drop(2) } }
            shuffleEntry -> { scheduleAction { it.shuffled() } }
        }
    }
}
