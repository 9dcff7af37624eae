/*
 * Reports Finder detail selections to the analytics helper. Facet and performance selections both
 * reduce to the linked finder item's name and go through one shared trackState call.
 */
package analytics2

import android.content.Context
import app.finder.detail2.FinderFacetItem
import app.finder.detail2.PerformancesItem
import com.evtetec.wdpro.analytics.AnalyticsHelper
import javax.inject.Inject

open class FinderAnalyticsTracker @Inject constructor(
    open val analyticsHelper: AnalyticsHelper,
    private val context: Context
) {
    open fun trackFacetSelected(facetItem: FinderFacetItem?) {
        trackDetailEvent(facetItem?.melneTixViewModel?.finderItem?.name)
    }

    open fun trackPerformanceSelected(performancesItem: PerformancesItem?) {
        trackDetailEvent(performancesItem?.melneTixViewModel?.finderItem?.name)
    }

    /**
     * Any null link in the caller's chain arrives here as a null name, which still goes into the
     * map as page.detailname.
     */
    private fun trackDetailEvent(name: String?) {
        analyticsHelper.trackState("ExtraMagicHours", FinderAnalyticsTracker::class.simpleName,
                mapOf("link.category" to "Finder", "page.detailname" to name))
    }

    companion object

}
