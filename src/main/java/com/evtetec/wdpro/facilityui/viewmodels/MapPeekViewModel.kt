/*
 * Adapts FinderViewModel for the map peek view. It forwards every injected dependency to the
 * superclass unchanged, picks the dashboard default category when categories are set, reports
 * filters as unsupported with no filter preference, and re-declares the schedules handler on this
 * class so the Otto bus delivers SchedulesEvent to it.
 */
package com.evtetec.wdpro.facilityui.viewmodels

import android.content.Context

import com.evtetec.wdpro.analytics.AnalyticsHelper
import com.evtetec.wdpro.commons.monitor.ReachabilityMonitor
import com.evtetec.wdpro.facility.model.CategoryListItem
import com.evtetec.wdpro.facilityui.event.SchedulesEvent
import com.evtetec.wdpro.facilityui.fragments.FacilityConfig
import com.evtetec.wdpro.facilityui.manager.FacilityUIManager
import com.evtetec.wdpro.facilityui.maps.provider.TravelTimeProvider
import com.evtetec.wdpro.facilityui.model.Property
import com.squareup.otto.StickyEventBus
import com.squareup.otto.Subscribe

import javax.inject.Inject
import javax.inject.Named

class MapPeekViewModel @Inject constructor(
        context: Context,
        bus: StickyEventBus,
        facilityManager: FacilityUIManager,
        properties: List<Property>,
        facilityConfig: FacilityConfig,
        @Named("WaitTimesSortingRegex") private val waitTimesSortOrderRegex: String, analyticsHelper: AnalyticsHelper,
        travelTimeProvider: TravelTimeProvider,
        reachabilityMonitor: ReachabilityMonitor) :
        FinderViewModel(context, bus, facilityManager, properties, facilityConfig, waitTimesSortOrderRegex,
        analyticsHelper, travelTimeProvider, reachabilityMonitor) {

    /**
     * An empty list leaves the current category unchanged; otherwise the first category flagged
     * isDefaultDashboardCategory wins, else the first in the list, so [A, B(default), C(default)]
     * selects B and [A, B] selects A.
     */
    override fun setDefaultCategory(categories: List<CategoryListItem>) {
        if (categories.isNotEmpty()) {
            val defaultCategory = categories.firstOrNull { it.isDefaultDashboardCategory }
            setCategory(defaultCategory ?: categories[0], false)
        }
    }

    @Subscribe
    override fun onSchedulesUpdate(event: SchedulesEvent) {
        super.onSchedulesUpdate(event)
    }

    override fun filtersSupported(): Boolean = false

    /**
     * With filters unsupported there is no filter preference, so this returns null.
     */
    override fun getFiltersLivePreference(): FiltersLivePreference? = null
}
