/*
 * Builds the item list for the More screen from a module that MoreFeatureItemsProvider supplies,
 * and publishes it with a header title and sign-out label as LiveData. The list is rebuilt
 * whenever the authentication flag or the async-message badge count changes; both paths read the
 * shared teldeRiaModuleData field. The badge path writes the count onto tile action items. The
 * rows path copies its rows unchanged. Logout re-reads authentication before clearing user data
 * and badge counters, so the list rebuilds for the signed-out state.
 */
package com.evtetec.wdpro.park.morescreen.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evtetec.wdpro.analytics.AnalyticsHelper
import com.evtetec.wdpro.commons.adapter.RecyclerViewType
import com.evtetec.wdpro.commons.livedata.SingleLiveEvent
import com.evtetec.wdpro.facility.model.TeldeRiaModule
import com.evtetec.wdpro.facilityui.util.asLiveData
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager
import com.evtetec.wdpro.park.dashboard.DashboardProvider
import com.evtetec.wdpro.park.helpers.HealthCheckStateHelper
import com.evtetec.wdpro.park.model.ActionItemWithStringIcon
import com.evtetec.wdpro.park.morescreen.interfaces.MoreFeatureItemsProvider
import com.evtetec.wdpro.park.morescreen.model.TeldeRiaItem
import com.evtetec.wdpro.support.badging.BadgeCounterViewModel
import com.google.common.collect.Maps
import javax.inject.Inject
import javax.inject.Named

class MoreViewModel @Inject constructor(
    private val authenticationManager: AuthenticationManager,
    private val analyticsHelper: AnalyticsHelper,
    private val badgeCounterViewModel: BadgeCounterViewModel,
    @param:Named("DashboardProvider") private val dashboardProvider: DashboardProvider,
    private val moreFeatureItemsProvider: MoreFeatureItemsProvider,
    private val healthCheckStateHelper: HealthCheckStateHelper
) : ViewModel() {
    /**
     * Each emission replaces the whole list; tile rows always come before plain rows.
     */
    private val moreSections: MediatorLiveData<List<RecyclerViewType>> = MediatorLiveData()
    private val authenticationSectionsState = MutableLiveData<Boolean>()
    private val headerTitle = MutableLiveData<String>()
    private val signOutButtonTitle = MutableLiveData<String>()
    private val animateScrollToTop = SingleLiveEvent<Void>()
    /**
     * Null makes every provider call below receive null tiles, rows, header and sign-out data.
     */
    private var teldeRiaModuleData: TeldeRiaModule? = null

    init {
        // Takes the first module from the provider's result, or null if there is none. This runs
        // before the titles are set, so they are built from this module.
        teldeRiaModuleData = moreFeatureItemsProvider.getTeldeRiaResult().firstOrNull()
        // The Boolean value is ignored: any new value rebuilds the list, because LiveData
        // dispatches even when the value is unchanged.
        moreSections.addSource(authenticationSectionsState) { this.refreshSections() }
        moreSections.addSource(badgeCounterViewModel.badgeForAsyncMessages) { integer ->
            this.refreshSectionBadgeUpdated(
                integer
            )
        }
        headerTitle.value =
            moreFeatureItemsProvider.getMoreTeldeRiaHeaderTitle(teldeRiaModuleData?.header)
        signOutButtonTitle.value =
            moreFeatureItemsProvider.getSignOutButtonTitle(teldeRiaModuleData?.signOut)
        // Set last, after both sources are registered, so this value reaches refreshSections once
        // moreSections is observed.
        authenticationSectionsState.value = authenticationManager.isUserAuthenticated()
    }

    fun moreSections(): LiveData<List<RecyclerViewType>> {
        return moreSections
    }

    fun authenticationSectionsState(): LiveData<Boolean> {
        return authenticationSectionsState
    }

    fun animateScrollToTop(): LiveData<Void> {
        return animateScrollToTop
    }

    /**
     * Wraps the provider result anew on each call and does not touch teldeRiaModuleData; after
     * init, only updateTheModuleDataAndUi replaces that field.
     */
    fun getTeldeRiaModuleLiveData(): LiveData<com.evtetec.wdpro.dash.Result<TeldeRiaModule?>> {
        return moreFeatureItemsProvider.getTeldeRiaResult().asLiveData()
    }

    /**
     * Flattens every section's rows into one list. For example, tile sections of 3 and 1 rows and
     * a row section of 4 give 8 items, in that order.
     */
    private fun refreshSections() {
        val sections = ArrayList<RecyclerViewType>()
        for (section in moreFeatureItemsProvider.getMoreFeatureItemsTiles(teldeRiaModuleData?.tiles)) {
            sections.addAll(section.rows)
        }
        for (section in moreFeatureItemsProvider.getMoreFeatureItemsRows(teldeRiaModuleData?.rows)) {
            sections.addAll(section.rows)
        }
        headerTitle.value =
            moreFeatureItemsProvider.getMoreTeldeRiaHeaderTitle(teldeRiaModuleData?.header)
        signOutButtonTitle.value =
            moreFeatureItemsProvider.getSignOutButtonTitle(teldeRiaModuleData?.signOut)
        moreSections.value = sections
    }

    /**
     * Replaces the shared module and rebuilds the list and titles from it at once.
     */
    fun updateTheModuleDataAndUi(module: TeldeRiaModule?) {
        teldeRiaModuleData = module
        refreshSections()
    }

    /**
     * Rebuilds the same list as refreshSections, but writes the badge count onto each tile item's
     * action items.
     */
    private fun refreshSectionBadgeUpdated(messages: Int?) {
        val sections = ArrayList<RecyclerViewType>()
        for (section in moreFeatureItemsProvider.getMoreFeatureItemsTiles(teldeRiaModuleData?.tiles)) {
            for (rows in section.rows) {
                // View type 1001 rows are feature menu tiles holding a pair of action items
                if (rows != null && rows.viewType == 1001) {
                    // The cast relies on every row with this view type being a TeldeRiaItem.
                    val actionItems = (rows as TeldeRiaItem).actionItems
                    val titleAI = setBadgeMessageOnActionItem(actionItems.first, messages)
                    val subTitleAI = setBadgeMessageOnActionItem(actionItems.second, messages)
                    // The first item falls back to the original if the helper returns null. The
                    // second may stay null.
                    val updatedItems = Pair(titleAI ?: actionItems.first, subTitleAI)
                    // A new TeldeRiaItem is built around the pair, but the action items inside it
                    // are the same objects, now changed in place.
                    sections.add(TeldeRiaItem(updatedItems))
                } else {
                    sections.add(rows)
                }
            }
        }
        for (section in moreFeatureItemsProvider.getMoreFeatureItemsRows(teldeRiaModuleData?.rows)) {
            for (rows in section.rows) {
                sections.add(rows)
            }
        }

        headerTitle.value =
            moreFeatureItemsProvider.getMoreTeldeRiaHeaderTitle(teldeRiaModuleData?.header)
        signOutButtonTitle.value =
            moreFeatureItemsProvider.getSignOutButtonTitle(teldeRiaModuleData?.signOut)
        moreSections.value = sections
    }

    /**
     * Returns null only for null input. Otherwise it returns the same instance, with messages
     * overwritten only when badgingEnabled is true.
     */
    private fun setBadgeMessageOnActionItem(
        actionItem: ActionItemWithStringIcon?,
        messages: Int?
    ): ActionItemWithStringIcon? {
        actionItem?.let {
            if (actionItem.badgingEnabled) {
                actionItem.messages = messages
            }
            return actionItem
        }
        return null
    }

    /**
     * Every call triggers a full rebuild through the mediator source, even if the authentication
     * state is unchanged.
     */
    fun validateAuthenticationState() {
        authenticationSectionsState.value = authenticationManager.isUserAuthenticated()
    }

    fun getHeaderTitleLiveData(): LiveData<String> {
        return headerTitle
    }

    fun getSignOutButtonLiveData(): LiveData<String> {
        return signOutButtonTitle
    }

    fun onLogoutEvent() {
        // Runs first so the list rebuilds with the signed-out sections before user data and badges
        // are cleared.
        validateAuthenticationState()
        healthCheckStateHelper.resetUserState()
        dashboardProvider.deleteAuthenticatedUserData()
        // SingleLiveEvent delivers the scroll request once, not again to a later observer.
        animateScrollToTop.call()
        badgeCounterViewModel.resetBadgeCounter("BADGE_IN_BOTTOM_BAR")
        badgeCounterViewModel.resetBadgeCounter("BADGE_IN_ASYNC_MESSAGES")
    }

    fun sendAnalyticsEvent() {
        moreFeatureItemsProvider.sendAnalyticsEvent()
    }

    fun moreItemAnalytics(actionItem: ActionItemWithStringIcon) {
        // Nothing is tracked for items without analytics text. If messages was never set, it is
        // sent as the string "null".
        if (!actionItem.analyticsText.isNullOrEmpty()) {
            analyticsHelper.trackAction(
                actionItem.analyticsText,
                Maps.immutableEntry(
                    "link.category",
                    "GlobalNavMenu"
                ),
                Maps.immutableEntry("link.type", "Menu"),
                Maps.immutableEntry(
                    "Booking.window",
                    actionItem.bookingWindow.toString()
                ),
                Maps.immutableEntry(
                    "**Badges",
                    actionItem.messages.toString()
                )
            )
        }
    }
}
