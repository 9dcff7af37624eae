/*
 * Simulates a dashboard reload by rewriting the cached ordering entry and later restoring it. A
 * recognised action schedules a task 10 seconds out that reads the ordering item from the cache
 * and upserts a copy with a transformed order list. That task then schedules a second task 10 more
 * seconds out that upserts the original item back. Each schedule call takes an executor from the
 * provider.
 */
package com.evtetec.wdpro.park.settings

import android.content.Context

import com.evtetec.wdpro.park.R
import com.evtetec.wdpro.park.dashboard.DashboardCache
import com.evtetec.wdpro.support.dashboard.CardItem
import com.evtetec.wdpro.support.dashboard.OrderingItem

import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider
import javax.inject.Singleton

@Singleton
class DashboardSecretSettings @Inject constructor(
    private val scheduledExecutorServiceProvider: Provider<ScheduledExecutorService>,
    @Named("DashboardCache") private val dashboardCache: DashboardCache,
    context: Context
) {

    private val removeAddEntry = context.getString(R.string.settings_dashboard_reload_remove_add_entry)
    private val shuffleEntry = context.getString(R.string.settings_dashboard_reload_shuffle_entry)


    /**
     * An action matching neither resource string schedules nothing, so the cache is left
     * untouched.
     */
    fun performReloadSimulation(selectedAction: String) {
        when (selectedAction) {
            // drop(2) removes the first two ids, so [a, b, c, d] becomes [c, d]; a list of two or
            // fewer ends up empty.
            removeAddEntry -> performRearrangeAction { list -> list.drop(2) }
            shuffleEntry -> performRearrangeAction { list -> list.shuffled() }
        }
    }

    private fun performRearrangeAction(action: (List<String>) -> List<String>) {
        scheduledExecutorServiceProvider.get().schedule({
            // The safe cast yields null when the entry is missing or is not an OrderingItem, and
            // then nothing is upserted.
            val oldOrderingItem = dashboardCache.get(CardItem.Module.ORDERING.id) as? OrderingItem
            oldOrderingItem?.also {
                val updatedOrderingItem = OrderingItem(
                    moduleId = it.moduleId,
                    feature = it.feature,
                    order = action(it.order)
                )
                dashboardCache.upsert(updatedOrderingItem)
            }
            // This sits outside also, so it is scheduled even when the entry was null; the revert
            // then does nothing. Otherwise the original order returns about 20 seconds after the
            // selection.
            scheduleRevert(oldOrderingItem)
        }, 10000, TimeUnit.MILLISECONDS)
    }

    private fun scheduleRevert(oldOrderingItem: OrderingItem?) {
        scheduledExecutorServiceProvider.get().schedule({
            oldOrderingItem?.let{
                dashboardCache.upsert(it) }
        }, 10000, TimeUnit.MILLISECONDS)
    }
}
