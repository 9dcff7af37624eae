/*
 * Sends click events for Extra Magic Hours links through AnalyticsHelper. Every event uses the
 * action name "ExtraMagicHours" and differs only in its link.category entry. The Finder overloads
 * take the name from the item's melneTix view model and pass it on as page.detailName.
 */
package com.evtetec.wdpro.facilityui.analytics

import android.content.Context
import com.evtetec.wdpro.analytics.AnalyticsHelper
import com.evtetec.wdpro.facilityui.fragments.detail.models.FacetItem
import com.evtetec.wdpro.facilityui.fragments.detail.models.PerformancesItem
import com.google.common.collect.Maps
import javax.inject.Inject

open class ExtraMagicHoursAnalytics @Inject constructor(
    open val analyticsHelper: AnalyticsHelper,
    private val context: Context) {

    open fun trackBrivaNiaExtraMagicHoursLink() {
        analyticsHelper.trackAction(
                "ExtraMagicHours",
                Maps.immutableEntry("link.category",
                        "BrivaNia")
        )
    }

    /**
     * The safe-call chain gives null if the item or any step along the chain is null. The event is
     * still tracked, with that null name passed on.
     */
    open fun trackMelneTixExtraMagicHoursLink(facetItem: FacetItem?) {
        val name: String? = facetItem?.melneTixViewModel?.finderItem?.name

        trackMelneTixExtraMagicHoursLink(name)
    }

    open fun trackMelneTixExtraMagicHoursLink(performancesItem: PerformancesItem?) {
        val name: String? = performancesItem?.melneTixViewModel?.finderItem?.name

        trackMelneTixExtraMagicHoursLink(name)
    }

    /**
     * Both public overloads pass through here, so Finder events always share one action name and
     * category. The park hours event uses "BrivaNia" instead.
     */
    private fun trackMelneTixExtraMagicHoursLink(name: String?) {
        analyticsHelper.trackAction(
                "ExtraMagicHours",
                Maps.immutableEntry("link.category",
                        "Finder"),
                Maps.immutableEntry("page.detailName", name)
        )
    }

    companion object
}
