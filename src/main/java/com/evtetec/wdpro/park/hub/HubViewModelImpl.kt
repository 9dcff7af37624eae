/*
 * Implements the hub contract as a ViewModel on top of a DashboardProvider. The provider's card
 * stream is mapped to view items, its load state is passed through, and refresh and pause are
 * forwarded to it. Card actions push a URL or a package name into one of two navigation events,
 * and the attached analytics are cleaned and tracked. The header looks up land facilities by the
 * facet id that the injected provider supplies.
 */
package com.evtetec.wdpro.park.hub

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.evtetec.wdpro.analytics.AnalyticsHelper
import com.evtetec.wdpro.commons.ResponseEvent
import com.evtetec.wdpro.commons.livedata.LiveDataFuture
import com.evtetec.wdpro.commons.livedata.SingleLiveEvent
import com.evtetec.wdpro.commons.livedata.map
import com.evtetec.wdpro.facility.model.Facility
import com.evtetec.wdpro.facilityui.manager.FacilityUIManager
import com.evtetec.wdpro.park.dashboard.DashboardProvider
import app.dashboard.LoadState
import com.evtetec.wdpro.park.hub.utils.HubFacetIdsProvider
import com.evtetec.wdpro.support.dashboard.Action
import com.evtetec.wdpro.support.dashboard.CardViewItem

internal class HubViewModelImpl(
    private val cardsProvider: DashboardProvider,
    private val facilityUiManager: FacilityUIManager,
    private val analyticsHelper: AnalyticsHelper,
    private val hubFacetIdsProvider: HubFacetIdsProvider
) : ViewModel(), HubViewModel {

    /**
     * Only handleAction writes these events; navigate() and navigateWithPackage() hand them out.
     */
    private val navigateWithDeepLink = SingleLiveEvent<String>()
    private val navigateWithPackage = SingleLiveEvent<String>()

    /**
     * Every provider item becomes a view item; the cast widens each item to a star projection so
     * that mixed card types fit one list.
     */
    override fun cards(): LiveData<List<CardViewItem<*>>> = cardsProvider.cards.map { list ->
        list.map { CardViewItem.newInstance(it) as CardViewItem<*> }
    }

    override fun refresh() = cardsProvider.refresh()

    override fun pause() = cardsProvider.stopRefresh()

    override fun handleAction(action: Action, analytics: Map<String, String>?) {
        // Any other action type sets neither event, but its analytics are still tracked below.
        when {
            action is Action.DeepLink -> navigateWithDeepLink.value = action.url
            action is Action.ExternalIntent -> navigateWithPackage.value = action.packageName
        }
        // Analytics values keep only letters and digits before tracking
        analytics?.mapValues {
            // For example, "Park Hours!" becomes "ParkHours".
            it.value.filter { it.isLetterOrDigit() }
        }?.let {
            // The cleaned "action" entry, or null if there is none, is the tracked name, and every
            // other entry is sent as extra data.
            analyticsHelper.trackAction(
                it.get("action"),
                it.filterNot { it.key == "action" })
        }
    }

    override fun navigate(): SingleLiveEvent<String> = navigateWithDeepLink
    override fun navigateWithPackage(): LiveData<String> = navigateWithPackage
    override fun headerTitle(): LiveData<ResponseEvent<List<Facility>>> {
       val facility = facilityUiManager.lookupFacilitiesByTypeAndFacetId(
           Facility.FacilityDataType.LAND,hubFacetIdsProvider.getLandFacetId()
        )
        return LiveDataFuture(facility)
    }
    override fun loadState(): LiveData<LoadState> = cardsProvider.loadState
}
