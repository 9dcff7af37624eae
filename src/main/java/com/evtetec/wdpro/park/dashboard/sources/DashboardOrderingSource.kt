/*
 * Publishes the dashboard's module order as an ordering card that tracks a live repository result.
 * Each refresh fetches the order for the current authentication and on-property constraints and
 * moves the change listener onto the new result. Every change then upserts an OrderingItem, and
 * onStopRefresh detaches the listener.
 */
package com.evtetec.wdpro.park.dashboard.sources

import com.evtetec.wdpro.dash.Result
import com.evtetec.wdpro.facility.repository.DashboardRepository
import com.evtetec.wdpro.support.dashboard.CardItem
import com.evtetec.wdpro.support.dashboard.CardSource
import com.evtetec.wdpro.support.dashboard.CardsWriter
import com.evtetec.wdpro.support.dashboard.Constraints
import com.evtetec.wdpro.support.dashboard.OrderingItem
import javax.inject.Inject

class DashboardOrderingSource @Inject constructor(private val dashboardRepository: DashboardRepository) : CardSource {

    private val modulesMap = CardItem.Module.values().map { it.id to it }.toMap()
    /**
     * The result currently listened to, kept so its listener can be removed on the next refresh or
     * on stop.
     */
    private var result: Result<String>? = null

    override fun onRefreshRequested(writer: CardsWriter, newConstraints: Constraints) {
        val order = dashboardRepository.getOrder(newConstraints.authenticated, newConstraints.onProperty)
        // Detaching the previous result first keeps a single listener writing, so an older
        // constraint set cannot overwrite the newer order.
        result?.removeChangeListeners()

        order.addChangeListener {
            val moduleOrder = OrderingItem(
                moduleId = CardItem.Module.ORDERING,
                feature = CardItem.Feature.DASHBOARD,
                order = getModulesOrderFromResult(it)
            )

            writer.upsert(moduleOrder)
        }
        result = order
    }

    override fun onStopRefresh() {
        result?.removeChangeListeners()
        result = null
    }

    private fun getModulesOrderFromResult(result: Result<String>): List<String> {
        if (result.isEmpty()) {
            // No order available: fall back to all modules sorted by id
            return CardItem.Module.values().sortedBy { it.id }.map { it.id }
        } else {
            // Ids are passed through as stored, with null entries dropped and no check that they
            // match a known module.
            return result.map {
                it
            }.filterNotNull()
        }
    }
}
