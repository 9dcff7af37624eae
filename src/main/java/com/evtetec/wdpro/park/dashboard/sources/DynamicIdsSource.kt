/*
 * Base for card sources whose cards are keyed by a dynamic module id and grouped under the
 * source's runtime class name. A subclass can clear cached cards it no longer produces before it
 * writes new ones.
 */
package com.evtetec.wdpro.park.dashboard.sources

import com.evtetec.wdpro.park.dashboard.DashboardCache
import com.evtetec.wdpro.support.dashboard.CardItem
import com.evtetec.wdpro.support.dashboard.CardSource
import com.evtetec.wdpro.support.dashboard.CardsWriter

abstract class DynamicIdsSource(private val dashboardCache: DashboardCache) : CardSource {

    protected fun sourceGroupId() = this::class.java.simpleName

    /**
     * Delete all card items for the current group for dynamic IDs not in the supplied list.
     */
    protected fun deleteCardItemsByGroupId(writer: CardsWriter, dynamicIdsToKeep: List<String>?) {
        // A null keep list deletes every cached card in the group. Cards without a dynamicModuleId
        // are skipped, since deletion goes by that id.
        dashboardCache.getByGroupId(sourceGroupId())?.filter {
            dynamicIdsToKeep == null ||
                    !dynamicIdsToKeep.contains(it.dynamicModuleId)
        }?.forEach {
            it.dynamicModuleId?.let { id -> writer.delete(id) }
        }
    }
}
