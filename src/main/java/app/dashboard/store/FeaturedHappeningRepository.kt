/*
 * Fetches the featured happenings module for the channel through getDocument2, using a
 * FeaturedHappeningModuleJsonModule built from the facility repository and context. It then trims
 * the module's item list by app version. Only the first returned module is used, and with none the
 * method returns null. Null items and items whose minAppVersion fails isRequiredBelowAppVersion
 * are removed from the module's own mutable list.
 */
package app.dashboard.store

import android.content.Context
import app.facility.data.FacilityRepository
import app.facility.data.FeaturedHappeningSource
import app.glue.AppVersionChecker
import app.sync.Channel
import app.sync.DatabaseSyncManager
import com.evtetec.wdpro.facility.model.FeaturedHappeningItem
import com.evtetec.wdpro.facility.model.FeaturedHappeningModule

internal class FeaturedHappeningRepository(
        private val database: DatabaseSyncManager,
        private val channel: Channel,
        private val facilityRepository: FacilityRepository,
        private val appVersionUtils: AppVersionChecker,
        private val context: Context) : FeaturedHappeningSource {

    override fun getFeaturedHappening(): FeaturedHappeningModule? {
        val valueResponse = database.getDocument2(database.scopeToChannel(FEATURED_HAPPENINGS_MODULE_ID, channel),
                FeaturedHappeningModule::class.java,
                FeaturedHappeningModuleJsonModule(facilityRepository, context))
        valueResponse.firstOrNull()?.let {
            val featuredHappeningItems = mutableListOf<FeaturedHappeningItem>()
            // The surviving items are collected into a separate list first, so the module's list
            // is not modified while it is being filtered.
            it.featuredHappeningItems.filter { itemHappening ->
                itemHappening != null &&
                        appVersionUtils.isRequiredBelowAppVersion(itemHappening.minAppVersion, false)
            }.forEach { itemHappening ->
                featuredHappeningItems.add(itemHappening)
            }
            // The list is rewritten only when something was dropped. For example, 5 items with 2
            // filtered out gives 3 < 5, so the list is cleared and refilled with the 3 survivors
            // in their original order.
            if (featuredHappeningItems.size < it.featuredHappeningItems.size) {
                it.featuredHappeningItems.clear()
                it.featuredHappeningItems.addAll(featuredHappeningItems)
            }
            // The same module object that the document read produced is returned, now holding the
            // trimmed list.
            return it
        }
        return null
    }

    companion object {
        private const val FEATURED_HAPPENINGS_MODULE_ID = "featured-happenings"
    }
}
