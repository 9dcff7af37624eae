/*
 * Base for card sources that delete their own stale cached cards, grouped under the subclass's
 * simple name.
 */
package app.dashboard2

import app.dashboard.CardCache
import com.evtetec.wdpro.support.dashboard.CardSource
import com.evtetec.wdpro.support.dashboard.CardsWriter

abstract class BaseOrderingSource(
    private val dashboardCache: CardCache
) : CardSource {

    protected fun removeStaleItems(writer: CardsWriter, dynamicIdsToKeep: List<String>?) {
        // A null keep list deletes the whole group; a null group result deletes nothing.
        dashboardCache.getByGroup(getSourceKey())
            ?.filterNot { item -> dynamicIdsToKeep?.contains(item.dynamicModuleId) ?: false }
            ?.forEach { writer.delete(it.dynamicModuleId) }
    }

    protected fun getSourceKey(): String = this.javaClass.simpleName
}
