/*
 * Adapts FacilityFinderViewModel2 for wait-time lists. There is no shared-preference filter
 * listener, the list is disabled, and a default category is chosen from the loaded list. The sort
 * regex is kept as a property and also passed up to the parent. Schedule updates from the bus go
 * straight to the parent handler.
 */
package app.facility5

import com.evtetec.wdpro.analytics.AnalyticsHelper
import android.content.Context
import com.evtetec.wdpro.commons.monitor.NetworkMonitor
import com.evtetec.wdpro.facility.model.CategoryListItem
import com.squareup.otto.Bus
import com.squareup.otto.Subscribe
import app.facility.map2.FacilityConfig
import app.facility.data2.ScheduleIndex
import app.facility.list.FacilityInfo
import app.filters.FilterSelectionLiveData
import javax.inject.Inject
import javax.inject.Named
import app.facility.FacilityDataService
import map.view.TravelTimeProvider

/**
 * View Model responsible for preparing the wait times data before sending it to the view
 * for rendering
 */
class WaitTimesListViewModel
@Inject constructor(context: Context, bus: Bus, facilityManager: FacilityDataService, properties: List<@JvmSuppressWildcards FacilityInfo>, facilityConfig: FacilityConfig, @Named("WaitTimesSortingRegex") private val waitTimesSortOrderRegex: String, analyticsHelper: AnalyticsHelper, travelTimeProvider: TravelTimeProvider, reachabilityMonitor: NetworkMonitor) : FacilityFinderViewModel2(context, bus, facilityManager, properties, facilityConfig, waitTimesSortOrderRegex, analyticsHelper, travelTimeProvider, reachabilityMonitor) {
    // Returning null means no filter-selection LiveData is created for this screen.
    override fun createSharedPreferencesListener(): FilterSelectionLiveData? {
        return null
    }

    // Prefers the default-dashboard category, otherwise the first; an empty list leaves the
    // selection untouched. The choice goes through the analytics-aware setter.
    override fun selectDefaultCategory(categoryListItems: List<CategoryListItem>) {
        if (categoryListItems.isNotEmpty()) {
            var category = categoryListItems.firstOrNull{ it.isDefaultDashboardCategory }

            if (category == null && categoryListItems.isNotEmpty()) {
                category = categoryListItems[0]
            }
            setCategoryWithAnalytics(category!!, false)
        }
    }

    // The Subscribe annotation here lets the bus deliver schedule events to this override, which
    // only delegates to the parent.
    @Subscribe
    override fun onSchedulesUpdate(scheduleIndex: ScheduleIndex) {
        super.onSchedulesUpdate(scheduleIndex);
    }

    // Always false for this screen.
    override val isListEnabled: Boolean
        get() = false
}
