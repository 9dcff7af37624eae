/*
 * Builds the rows of a menu screen by merging the menu module from moreFeatureItemsProvider with
 * per-tile badge counts and the sign-in state. It exposes the rows, header and sign-out texts,
 * screen analytics and the user profile as LiveData. At construction, the module and badge config
 * are read on the IO dispatcher before the mediator sources are attached, so rebuilds started by
 * those sources can see them. Each source change, or a module change, calls updateMoreScreenItems.
 * That method collects the built sections on IO, applies badges in refreshSections, appends the
 * logout rows and publishes the result on the main dispatcher. The shared itemsBadgeCount map
 * carries the latest count per tile id from one rebuild to the next.
 */
package dashboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.HealthCheckManager
import app.badging.BadgeCounter
import app.badging.BadgeCounterViewModel
import app.map4.asLiveData
import app.dashboard.CardRepositoryState
import app.facility.data.ExperienceSource
import app.facility.data.FinderConfigSource
import featureflags.FeatureFlagDataHandler
import app.telderia.TeldeRiaContract
import app.telderia.TeldeRiaSectionItems
import app.livedata.SingleLiveEvent
import app.menu2.TeldeRiaItem2
import app.menu2.LogoutSection
import app.menu2.MoreMenuItem
import analytics3.BrazeService
import app.di4.UserProfileSource
import app.support.ThrowingSupplier
import com.evtetec.wdpro.analytics.AnalyticsHelper
import app.ui.list2.ObservableList
import com.evtetec.wdpro.commons.adapter.AdapterItem
import com.evtetec.wdpro.facility.model.FeatureBadgeConfig
import com.evtetec.wdpro.facility.model.TeldeRiaAnalytics
import com.evtetec.wdpro.facility.model.TeldeRiaModule
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager
import com.evtetec.wdpro.park.hubcampaign.HubCampaignUserPreferencesManager
import com.evtetec.wdpro.park.model.ActionItemWithStringIcon
import com.evtetec.wdpro.photopasslib.PhotoPassVPWBadge
import com.evtetec.wdpro.service.model.UserMinimumProfile
import java.util.Collections
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MoreViewModel @Inject constructor(
    private val authenticationManager: AuthenticationManager,
    private val analyticsHelper: AnalyticsHelper,
    private val badgeCounterViewModel: BadgeCounterViewModel,
    private val photoPassManager: ThrowingSupplier,
    @Named("DashboardProvider") private val dashboardProvider: CardRepositoryState,
    private val moreFeatureItemsProvider: TeldeRiaContract,
    private val finderConfigurationRepository: FinderConfigSource,
    private val healthCheckStateHelper: HealthCheckManager,
    private val hubCampaignUserPreferencesManager: HubCampaignUserPreferencesManager,
    private val profileParksProvider: UserProfileSource,
    private val experienceRepository: ExperienceSource,
    private val brazeHelper: BrazeService,
    @Named("ioDispatcher") private val ioDispatcher: CoroutineDispatcher,
    @Named("mainDispatcher") private val mainDispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * Written only from refreshSections, on the main dispatcher; its sources are attached in init.
     */
    private val _moreSections = MediatorLiveData<List<AdapterItem>>()
    /**
     * Stays null until init loads it. While it is null, applyBadgeToItem finds no max text and
     * treats the max count as 0, so no max string is ever set.
     */
    private var badgeConfig: FeatureBadgeConfig? = null

    /**
     * Field-injected rather than passed to the constructor. fetchBrazeInboxBadge reads it, so the
     * field must be injected before that call or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var featureFlagDataHandler: FeatureFlagDataHandler
    /**
     * Starts as the first module from getMenuModules and is replaced by onTeldeRiaModuleChanged.
     * When it is null, buildSections and the header and sign-out text lookups receive null.
     */
    private var teldeRiaModuleData: TeldeRiaModule? = null

    val moreSectionsLive: LiveData<List<AdapterItem>>
        get() = _moreSections

    private val _authenticationSectionsState = MutableLiveData<Boolean>()
    private val _headerTitle = MutableLiveData<String?>()
    private val _signOutButtonTitle = MutableLiveData<String?>()
    val authenticationSectionsStateLive: LiveData<Boolean>
        get() = _authenticationSectionsState

    private val _analyticsData = MutableLiveData<TeldeRiaAnalytics?>()
    val analyticsDataLive: LiveData<TeldeRiaAnalytics?>
        get() = _analyticsData

    /**
     * A Kotlin getter runs on every access, so each read calls getMenuModules() again and wraps
     * the result anew.
     */
    val teldeRiaState: LiveData<ObservableList<TeldeRiaModule>>
        get() = moreFeatureItemsProvider.getMenuModules().asLiveData()

    val headerTitleLive: LiveData<String?>
        get() = _headerTitle
    val signOutButtonTitleLive: LiveData<String?>
        get() = _signOutButtonTitle

    private val _userMinimumProfileModel = MutableLiveData<UserMinimumProfile?>()
    val userMinimumProfileModelLive: LiveData<UserMinimumProfile?>
        get() = _userMinimumProfileModel

    private val _animateScrollToTop = SingleLiveEvent<Void?>()
    val animateScrollToTop: LiveData<Void?>
        get() = _animateScrollToTop

    /**
     * Maps a tile id ("chat_with_us", "photos", "notifications") to its count. It is written by
     * mediator callbacks on the main thread and read by refreshSections on the IO dispatcher,
     * which is why it is synchronized. The same map instance is passed along, so a rebuild reads
     * the counts current at that moment.
     */
    private val itemsBadgeCount = Collections.synchronizedMap(mutableMapOf<String, Int>())

    init {
        viewModelScope.launch {
            // Module data and badge config are loaded off the main thread and assigned before any
            // source below can trigger a rebuild.
            withContext(ioDispatcher) {
                teldeRiaModuleData = moreFeatureItemsProvider.getMenuModules().firstOrNull()
                badgeConfig = experienceRepository.configuration?.badgeConfig
            }

            // An auth change keeps the counts and only rebuilds, so sign-in dependent rows such as
            // the logout rows can change.
            _moreSections.addSource(_authenticationSectionsState) {
                updateMoreScreenItems(itemsBadgeCount)
            }

            _moreSections.addSource(badgeCounterViewModel.badgeForAsyncMessagesEvdeDex) {
                // For example, an emission of 5 stores "chat_with_us" -> 5, and the rebuild then
                // sets messages = 5 on the tile whose tileId is "chat_with_us".
                itemsBadgeCount["chat_with_us"] = it
                updateMoreScreenItems(itemsBadgeCount)
            }

            _moreSections.addSource(badgeCounterViewModel.badgeForVPW) {
                itemsBadgeCount["photos"] = it
                updateMoreScreenItems(itemsBadgeCount)
            }

            _moreSections.addSource(badgeCounterViewModel.badgeForNotificationCenter) {
                itemsBadgeCount["notifications"] = it
                updateMoreScreenItems(itemsBadgeCount)
            }

            // LiveData.value must be set on the main thread. Setting the auth state here also
            // fires the first source above, which triggers the first rebuild while the mediator is
            // observed.
            launch(mainDispatcher) {
                _headerTitle.value = moreFeatureItemsProvider.getHeaderText(teldeRiaModuleData?.header)
                _signOutButtonTitle.value = moreFeatureItemsProvider.getSignOutText(teldeRiaModuleData?.signOut)
                _authenticationSectionsState.value = authenticationManager.isUserAuthenticated
                _analyticsData.value = finderConfigurationRepository.finderConfiguration.firstOrNull()?.config?.moreScreenAnalytics
            }
        }
    }

    /**
     * Walks every item of every section. It rebuilds badge-capable rows with the current counts
     * and copies all other rows unchanged.
     */
    private fun refreshSections(moreSectionList: List<TeldeRiaSectionItems>, itemsBadgeCount: Map<String, Int>) {
        val updatedSections = mutableListOf<AdapterItem>()

        moreSectionList.forEach { sectionItem ->
            sectionItem.sectionItems.forEach { item ->
                when (item.viewType) {
                    // Row holding a pair of feature tiles
                    1001 -> {
                        val teldeRiaItem = item as TeldeRiaItem2
                        // Destructures the pair of tiles held by the row. The second tile may be
                        // null, and the rebuilt pair keeps it that way.
                        val (actionItem, secondaryActionItem) = teldeRiaItem.actionItems
                        val updatedActionItem = applyBadgeToItem(actionItem, itemsBadgeCount)
                        val updatedSecondaryActionItem = applyBadgeToItem(secondaryActionItem, itemsBadgeCount)
                        updatedSections.add(TeldeRiaItem2(Pair(updatedActionItem!!, updatedSecondaryActionItem)))
                    }

                    // Single menu row that can show a badge
                    1003 -> {
                        val moreMenuItem = item as MoreMenuItem
                        // If the row has no action item, applyBadgeToItem returns null and the row
                        // is left out of the result.
                        applyBadgeToItem(moreMenuItem.actionItem, itemsBadgeCount)?.let {
                            updatedSections.add(MoreMenuItem(it, moreMenuItem.isLastItem))
                        }
                    }

                    else -> {
                        updatedSections.add(item)
                    }
                }
            }
        }
        // The logout rows always come last, after all module sections.
        updatedSections.addAll(LogoutSection(authenticationManager).sectionItems)
        // Hops to the main dispatcher because this runs inside the IO collection started by
        // updateMoreScreenItems.
        viewModelScope.launch(mainDispatcher) {
            _headerTitle.value = moreFeatureItemsProvider.getHeaderText(teldeRiaModuleData?.header)
            _signOutButtonTitle.value = moreFeatureItemsProvider.getSignOutText(teldeRiaModuleData?.signOut)
            _moreSections.value = updatedSections
        }
    }

    /**
     * Changes the given item in place through apply and returns that same instance, or null for
     * null input. Only items with badging enabled are touched. For example, with maxCount 9,
     * messages 12 sets maxMessageString to maxText, while messages 3 sets it to the empty string.
     * A tile id missing from the map gives null messages, which counts as 0.
     */
    private fun applyBadgeToItem(actionItem: ActionItemWithStringIcon?, itemsBadgeCount: Map<String, Int>): ActionItemWithStringIcon? {
        return actionItem?.apply {
            if (badgingEnabled) {
                messages = itemsBadgeCount[tileId]
                val maxMessageString = badgeConfig?.maxText?.takeIf {
                    (messages ?: 0) > (badgeConfig?.maxCount ?: 0)
                }
                this.maxMessageString = maxMessageString.orEmpty()
            }
        }
    }

    /**
     * Each call launches a new collection on the IO dispatcher. Every emission of buildSections
     * triggers a full refreshSections pass.
     */
    private fun updateMoreScreenItems(itemsBadgeCount: Map<String, Int>) {
        viewModelScope.launch(ioDispatcher) {
            moreFeatureItemsProvider.buildSections(teldeRiaModuleData?.sections).collect { sections ->
                refreshSections(sections, itemsBadgeCount)
            }
        }
    }

    /**
     * Runs only for a signed-in user with the "notifications" flag on. It pushes the count of
     * unviewed content cards into badgeCounterViewModel, and any exception inside the coroutine is
     * caught there.
     */
    fun fetchBrazeInboxBadge() {
        if (authenticationManager.isUserAuthenticated &&
            featureFlagDataHandler.isFeatureEnabled("notifications")
        ) {
            viewModelScope.launch(ioDispatcher) {
                try {
                    val contentCardsCount = brazeHelper.contentCardUnviewedCount
                    badgeCounterViewModel.addBadgeCounter(BadgeCounter("BADGE_IN_ASYNC_MESSAGES", contentCardsCount))
                } catch (exception: Exception) {
                    exception.cause
                }
            }
        }
    }

    fun fetchPhotoPassBadge() {
        if (authenticationManager.isUserAuthenticated) {
            viewModelScope.launch(ioDispatcher) {
                try {
                    // Only a PhotoPassVPWBadge result produces a counter. A null result, or any
                    // other result type, adds nothing.
                    when (val badge = photoPassManager.onRequest()) {
                        is PhotoPassVPWBadge -> {
                            badgeCounterViewModel.addBadgeCounter(
                                BadgeCounter(
                                    "BADGE_IN_VPW",
                                    badge.photoCount, badge.moreScreen
                                )
                            )
                        }

                        null -> null
                    }
                } catch (exception: Exception) {
                    exception.cause
                }
            }
        }
    }

    /**
     * Items with blank analytics text are not tracked. toMutableMap copies actionAnalytics, so the
     * extra keys never reach the item's own map. A null messages value is sent as the string
     * "null".
     */
    fun trackItemClick(actionItem: ActionItemWithStringIcon) {
        if (actionItem.analyticsText.isNotBlank()) {
            val actionName = actionItem.analyticsText
            val actionTracking = actionItem.actionAnalytics.toMutableMap().apply {
                put("link.type", "Menu")
                put("Booking.window", actionItem.bookingWindow.toString())
                put("**Badges", actionItem.messages.toString())
            }
            analyticsHelper.trackAction(actionName, actionTracking)
        }
    }

    /**
     * Re-reads the sign-in state, which rebuilds the rows through the mediator. It then resets
     * health and dashboard state, fires the scroll-to-top event once, clears all badges and clears
     * the hub preference keys.
     */
    fun refreshAll() {
        updateAuthenticationState()
        healthCheckStateHelper.resetHealthState()
        dashboardProvider.onStart()
        _animateScrollToTop.call()
        badgeCounterViewModel.resetAllBadges()
        hubCampaignUserPreferencesManager.clearHubPreferenceKeys()
    }

    fun retrieveProfileInfoAndUpdateUI() {
        viewModelScope.launch(ioDispatcher) {
            // Uses postValue because this runs on the IO dispatcher.
            _userMinimumProfileModel.postValue(profileParksProvider.userProfile)
        }
    }

    fun refreshFeatureItems() {
        moreFeatureItemsProvider.refresh()
    }

    /**
     * Tracks at most one page view. The view is sent only for the first menu row whose tileId is
     * "notifications" and whose count is above 0. Null entries are dropped by filterIsInstance.
     */
    fun trackNotificationsImpression(sections: List<AdapterItem?>) {
        val notificationTiles = sections.filterIsInstance<MoreMenuItem>()
            .filter {
                (it.actionItem.messages ?: 0) > 0 && it.actionItem.tileId == "notifications"
            }

        notificationTiles.map { it.actionItem }.firstOrNull()?.let { actionItem ->
            analyticsHelper.trackPage("content/globalnavmenu", javaClass.simpleName, actionItem.actionAnalytics)
        }
    }

    /**
     * Replaces the module and rebuilds right away with the current badge counts.
     */
    fun onTeldeRiaModuleChanged(module: TeldeRiaModule?) {
        teldeRiaModuleData = module
        updateMoreScreenItems(itemsBadgeCount)
    }

    /**
     * Sets the value synchronously, so this must be called on the main thread. Each call fires the
     * mediator source and triggers a rebuild.
     */
    fun updateAuthenticationState() {
        _authenticationSectionsState.value = authenticationManager.isUserAuthenticated
    }
}
