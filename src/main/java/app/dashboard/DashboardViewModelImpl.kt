/*
 * Turns the repository's card list into cached view items for the dashboard and reports analytics
 * about those cards. Each new card list from the repository is mapped on the injected dispatcher
 * and stored in cardsList. setCards then sends a state event whenever the joined list values
 * change, and onVisibleRangeChanged builds an impression string that onShow sends once and clears.
 * Header details from the optional header delegate are kept in headerDetails, whose setter
 * registers module analytics. A database-state listener is added in init and removed in onCleared,
 * and each state change it reports is pushed to the close-event LiveData.
 */
package app.dashboard

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import analytics.DashboardAnalytics
import analytics3.BrazeService
import app.core.EnergyStateTracker
import app.core.ForegroundTracker
import app.dashboard2.DetailsHeader
import app.dashboard2.ShowcaseDataSource
import app.dashboard2.ThemeableHeaderProfileDetails
import app.welderel.DatabaseStateListener
import app.welderel.DatabaseStateRegistry
import app.livedata.SingleLiveEvent
import app.permissions3.UpgradeChecker
import com.evtetec.wdpro.analytics.AnalyticsHelper
import app.videoplayer.VideoPlayerContract
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager
import com.evtetec.wdpro.park.user_event.UserEventManager
import com.evtetec.wdpro.support.dashboard.Action
import com.evtetec.wdpro.support.dashboard.CardAnalyticsProvider
import com.evtetec.wdpro.support.dashboard.CardItem
import com.evtetec.wdpro.support.dashboard.CardViewItem
import com.evtetec.wdpro.support.dashboard.ImageCardItem
import com.evtetec.wdpro.support.dashboard.ImpressionTrackCardViewItem
import com.evtetec.wdpro.support.dashboard.Inline2ButtonCardItem
import com.evtetec.wdpro.support.dashboard.OnboardingCardViewItem
import com.evtetec.wdpro.support.dashboard.PhotoPassCardItem
import com.evtetec.wdpro.support.dashboard.ShowcaseBaseCardItem
import com.evtetec.wdpro.support.dashboard.ShowcaseSmallCardItem
import com.evtetec.wdpro.support.dashboard.TitleAndIconCardItem
import java.util.Optional
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The header delegate is nullable and every use is null-safe, so with no delegate the header
 * LiveData values are empty holders that never emit.
 */
class DashboardViewModelImpl(
    private val cardsProvider: CardRepositoryState,
    private val analyticsHelper: AnalyticsHelper,
    private val authMgr: AuthenticationManager,
    private val performanceTrackingUtil: EnergyStateTracker,
    private val tutorialUtils: UpgradeChecker,
    private val appLifecycleState: ForegroundTracker,
    private val brazeHelper: BrazeService,
    private val analyticsUtil: DashboardAnalytics,
    private val dashboardHeaderDelegate: ShowcaseDataSource?,
    private val coroutineDispatcher: CoroutineDispatcher,
    private val userEventManager: UserEventManager,
    videoPlayerDelegate: VideoPlayerContract,
    private val weldeRelManager: Optional<DatabaseStateRegistry>
) : ViewModel(), DashboardScreen {
    /**
     * Assigned each time getCards emits a list; refreshData checks isInitialized before reading
     * it.
     */
    private lateinit var cardsList: List<CardViewItem<*>>

    /**
     * The last s.list1 string sent with trackState; setCards skips tracking while it is unchanged,
     * and pause clears it so the next setCards sends again.
     */
    private var analyticsCardsOrderString: String? = null
    /**
     * Impression order built up by onVisibleRangeChanged; onShow sends it once and then sets it
     * back to null.
     */
    private var trackCardsImpressionOrder: String? = null
    /**
     * Limits the resort-reservation tile action to one send until onLogout resets the flag.
     */
    private var isResortTrackActionSent = false
    override val navigateWithDeepLink = SingleLiveEvent<NavigateDeepLinkData>()
    /**
     * Keyed by module and template, so an item with the same pair keeps its view state across
     * emissions.
     */
    private val cache = mutableMapOf<Pair<CardItem.Module, CardItem.Template>, CardViewItem<out CardItem>>()
    /**
     * Receives Unit on every database state callback and is exposed through getCloseEvent.
     */
    private val _privateDBChange = MutableLiveData<Unit>()
    /**
     * Starts as a legacy header built with false until the delegate supplies one.
     */
    private var headerDetails: DetailsHeader = DetailsHeader.LegacyHeader(false)
        set(value) {
            // This runs on every assignment, even an unchanged one, when contentId is not blank
            // and analyticsListValue is not empty.
            value.detailsData?.takeIf {
                it.contentId.isNullOrBlank().not() && it.analyticsListValue.isNullOrEmpty().not()
            }?.also {
                analyticsUtil.addModuleAnalytics(
                    moduleId = it.contentId.orEmpty(),
                    analyticsListValue = it.analyticsListValue.orEmpty()
                )
            }

            // The field is replaced only when the new value is not equal to the stored one.
            if (value != field) {
                field = value
            }
        }

    private fun CardItem.toCardKey() = moduleId to templateType

    /**
     * Reuses the cached item through copyInstance when the key is present, otherwise creates one.
     * It carries over isAnimationPlayed, so an animation marked played on the first emission stays
     * true on later ones. The cache entry is then overwritten.
     */
    private fun CardItem.getCardViewItem(): CardViewItem<*> {
        val cardKey = toCardKey()
        val prevItem = cache[cardKey]
        val viewedState = prevItem?.isAnimationPlayed ?: false
        val newItem = prevItem
            ?.let { CardViewItem.copyInstance(this, it) }
            ?: CardViewItem.newInstance(this)

        newItem.isAnimationPlayed = viewedState
        cache[cardKey] = newItem
        return newItem
    }

    /**
     * True only for a ShowcaseSmallCardItem whose impression map has the trackDashboard key; any
     * other type or a null receiver gives false.
     */
    private fun CardItem?.hasTrackDashboardTag(): Boolean {
        return (this as? ShowcaseSmallCardItem)
            ?.impressionTrackingAnalytics?.containsKey("trackDashboard") == true
    }

    data class NavigateDeepLinkData(
        val url: String,
        val content: String? = null
    ) {
        /**
         * Parses the URL on each call; returns null when the parameter is absent.
         */
        fun getQueryParameter(param: String): String? {
            return Uri.parse(url).getQueryParameter(param)
        }
    }

    /**
     * setValue must run on the main thread, which viewModelScope's default dispatcher provides.
     */
    private fun notifyWeldeRelChanged() {
        viewModelScope.launch {
            _privateDBChange.value = Unit
        }
    }

    /**
     * With no delegate this returns a fresh LiveData that never emits.
     */
    override fun getPendingAction(): LiveData<ThemeableHeaderProfileDetails> {
        return dashboardHeaderDelegate?.getSelection()
            ?: MutableLiveData<ThemeableHeaderProfileDetails>()
    }

    override fun getLoadState(): LiveData<LoadState> {
        return cardsProvider.getLoadState()
    }

    /**
     * switchMap starts a new liveData block for each repository emission and cancels the previous
     * block. The mapping runs on coroutineDispatcher.
     */
    override fun getCards(): LiveData<List<CardViewItem<*>>> {
        return cardsProvider.getCards().switchMap { cards ->
            liveData(viewModelScope.coroutineContext) {
                withContext(coroutineDispatcher) {
                    val cardViewItems = cards.map { it.getCardViewItem() }
                    cardsList = cardViewItems
                    // A child of the withContext scope, so withContext returns only after this
                    // registration finishes.
                    launch {
                        analyticsUtil.registerCardListValues(cardsList)
                        // Self-assignment runs the setter again, so header module analytics are
                        // registered after the card list values.
                        headerDetails = headerDetails
                    }
                    emit(cardsList)
                }
            }
        }
    }

    override fun getCloseEvent(): LiveData<Unit> {
        return _privateDBChange
    }

    override fun setCards(cards: List<CardViewItem<out CardItem>>) {
        viewModelScope.launch(coroutineDispatcher) {
            // For example, joinAllListValues "1:a,2:b" with first supported id "hdr" becomes
            // "0:hdr,1:a,2:b"; a missing or blank id leaves the string unchanged.
            val currentListValues =
                analyticsUtil.joinAllListValues().let {
                    dashboardHeaderDelegate?.getSupportedIds()?.firstOrNull()
                        ?.let { id -> id.takeIf { it.isNotBlank() } }
                        ?.let { id -> "0:$id,$it" } ?: it
                }
            // Tracks only when the string differs from the last one sent and is not blank.
            if (analyticsCardsOrderString != currentListValues && currentListValues.trim().isNotEmpty()) {
                analyticsCardsOrderString = currentListValues

                val loginStateVarValue = if (cardsProvider.isOnProperty()) "In Park" else "Off Park"
                val statusVarValue = if (authMgr.isUserAuthenticated) "1" else "0"

                val analyticsData: MutableMap<String, String> = mutableMapOf(
                    "s.list1" to currentListValues,
                    "loggedinstatus" to statusVarValue,
                    "guestlocation" to loginStateVarValue
                )

                //gathering all Analytics data from all cards into single map
                cards.map { it.cardItem }.filterIsInstance<CardAnalyticsProvider>()
                    .mapNotNull { it.analyticsData }.forEach {
                        // Cards later in the list overwrite keys set by earlier cards.
                        it.forEach { entry ->
                            analyticsData[entry.key] = entry.value
                        }
                    }

                // the state name comes from the dashboard view model class
                analyticsHelper.trackState(
                    "content/dashboard",
                    this@DashboardViewModelImpl.javaClass.simpleName,
                    analyticsData
                )
                // Tagged cards are reported with position 0, so their tiles value starts with
                // "1:".
                cards.map { it.cardItem }.filter { it.hasTrackDashboardTag() }
                    .forEach { trackTileImpression(it, 0) }
            }
        }
    }

    override fun refreshData() {
        if (::cardsList.isInitialized) {
            // Marks the onboarding item's action done; the found item is cast to
            // OnboardingCardViewItem.
            cardsList.find { it.cardItem.moduleId == CardItem.Module.ONBOARDING }
                ?.let { (it as OnboardingCardViewItem).isActionDone = true }
        }
    }

    override fun handleAction(
        action: Action,
        analytics: Map<String, String>?,
        forceAnalyticsKeys: Set<String>
    ) {
        // The navigation event is set at once on the calling thread, before any analytics work is
        // launched.
        if (action is Action.DeepLink)
            navigateWithDeepLink.value = NavigateDeepLinkData(action.url, action.content)

        viewModelScope.launch(coroutineDispatcher) {
            // Sends the action only when the "action" entry is present and not blank.
            analytics?.takeUnless { it["action"].isNullOrBlank() }?.let {
                analyticsHelper.trackAction(
                    it["action"],
                    analyticsUtil.sanitizeAnalytics(
                        it,
                        forceAnalyticsKeys
                    )
                )
            }

            // A click is logged only when brazeContentCard is present and deserializes to a
            // non-null card.
            analytics?.get("brazeContentCard")?.let { brazeHelper.deserializeContentCard(it) }
                ?.logClick()
        }
    }

    override fun onShow() {
        viewModelScope.launch(coroutineDispatcher) {
            trackCardsImpressionOrder?.let {
                analyticsHelper.trackAction(
                    "ModuleImpression", mapOf(
                        "link.category" to "Dashboard",
                        "s.list1" to it
                    )
                )
                trackCardsImpressionOrder = null
            }
        }
    }

    override fun isOnProperty(): Boolean {
        return cardsProvider.isOnProperty()
    }

    /**
     * Example: with the order null, the header check gives null rather than false, so no prefix is
     * added; index 0 with value "x" gives "1:x"; a later call adds the header, giving "0:hdr,1:x".
     */
    override fun onVisibleRangeChanged(firstVisiblePosition: Int, lastVisiblePosition: Int) {
        viewModelScope.launch(coroutineDispatcher) {
            dashboardHeaderDelegate?.getSupportedIds()?.firstOrNull()?.let { id ->
                if (id.isBlank().not() && trackCardsImpressionOrder?.contains(id) == false) {
                    trackCardsImpressionOrder = "0:$id,$trackCardsImpressionOrder"
                }
            }

            // Both ends are inclusive; getOrNull skips indices outside the repository's current
            // list.
            for (index in firstVisiblePosition..lastVisiblePosition) {
                cardsProvider.getCards().value?.getOrNull(index)?.let { card ->
                    analyticsUtil.getListValues(card.dynamicModuleId).forEach { value ->
                        trackCardsImpressionOrder = trackCardsImpressionOrder?.let {
                            // A value is added only when the order string does not already contain
                            // it as a substring; positions are 1-based.
                            if (!it.contains(value)) "$it,${index + 1}:$value" else it
                        } ?: "${index + 1}:$value"
                    }
                }
            }
        }
    }

    override fun getHeaderState(): LiveData<DetailsHeader> {
        // The mapping stores each header on the dispatcher as a side effect and passes the value
        // through unchanged.
        return dashboardHeaderDelegate?.getCards()?.map {
            viewModelScope.launch(coroutineDispatcher) {
                headerDetails = it
            }
            it
        }
            ?: MutableLiveData<DetailsHeader>()
    }

    override fun onCleared() {
        super.onCleared()
        // Clears the delegate and removes the listener added in init.
        dashboardHeaderDelegate?.clear()
        weldeRelManager.ifPresent {
            it.removeListener(weldeRelListener)
        }
    }

    override fun onLogout() {
        // Lets the resort-reservation action be sent again for the next user.
        isResortTrackActionSent = false
        dashboardHeaderDelegate?.refresh()
    }

    override fun pause() {
        cardsProvider.onStop()

        performanceTrackingUtil.resetCardTracking()

        // Resets viewed on cached impression-tracking items so their impressions count again after
        // the next resume.
        cache.values.filterIsInstance<ImpressionTrackCardViewItem<*>>().forEach {
            it.viewed = false
        }

        // Makes the next setCards send the state event even if the list is unchanged.
        analyticsCardsOrderString = null
    }

    override fun refresh() {
        performanceTrackingUtil.updateTrackingStates()
        // Passes true when the app returns from the background or an upgrade prompt is due.
        cardsProvider.refresh(appLifecycleState.fromBackground || tutorialUtils.shouldPromptUpgrade())
        dashboardHeaderDelegate?.refresh()
    }

    private fun trackTileImpression(card: CardItem, position: Int) {
        // Keeps only the last path segment of the image reference; for example "a/b/tile.png"
        // gives "tile.png". A photo card uses a fixed label instead.
        val imageDefinition = when (card) {
            is PhotoPassCardItem -> "Personal Photo"
            is ImageCardItem -> card.imageDefinition?.imageRef
            is Inline2ButtonCardItem -> card.imageDefinition?.imageRef
            is ShowcaseBaseCardItem -> card.imageDefinition?.imageRef
            is TitleAndIconCardItem -> card.imageDefinition.imageRef
            else -> null
        }?.let {
            Uri.parse(it).lastPathSegment
        }

        val analyticsData = mutableMapOf(
            "link.category" to "Dashboard",
            "assetid" to imageDefinition,
            "tiles" to "${position + 1}:${card.moduleId.analyticsName}",
        )

        val impressionTrackingAnalytics = when (card) {
            is ShowcaseBaseCardItem -> card.impressionTrackingAnalytics
            is ShowcaseSmallCardItem -> card.impressionTrackingAnalytics
            is TitleAndIconCardItem -> card.impressionTrackingAnalytics
            else -> mapOf()
        }.orEmpty()

        // If a resort-reservation card is in cardsList, s.list1 becomes its 1-based index followed
        // by its list values; the last match wins.
        cardsList.forEachIndexed { index, cardViewItem ->
            if (CardItem.Module.RESORT_RESERVATION.id == cardViewItem.cardItem.moduleId.id) {
                analyticsData["s.list1"] =
                    "${index + 1}:${analyticsUtil.getListValues(CardItem.Module.RESORT_RESERVATION.id)}"
            }
        }

        if (CardItem.Module.RESORT_RESERVATION.id == card.moduleId.id) {
            // Sent at most once until logout, and without the tiles, trackDashboard and
            // brazeContentCard keys.
            if (isResortTrackActionSent) {
                return
            }
            isResortTrackActionSent = true

            analyticsHelper.trackAction(
                card.moduleId.analyticsName,
                analyticsData
                    .plus(impressionTrackingAnalytics)
                    .filterKeys {
                        it !in setOf(
                            "brazeContentCard",
                            "trackDashboard",
                            "tiles"
                        )
                    })
        } else {
            // Other cards get a TileView_ action name, and only brazeContentCard is removed from
            // their data.
            analyticsHelper.trackAction(
                "TileView_" + card.moduleId.analyticsName,
                analyticsData
                    .plus(impressionTrackingAnalytics)
                    .filterKeys { it !in setOf("brazeContentCard") })
        }
    }

    private val weldeRelListener = object : WeldeRelListener() {
        // super posts the close event first, then the app login is logged.
        override fun onAvailable() {
            super.onAvailable()
            userEventManager.logAppLogin()
        }
    }

    init {
        // Calls getConfig and then release on the delegate, in that order.
        dashboardHeaderDelegate?.let {
            it.getConfig()
            it.release()
        }
        videoPlayerDelegate.setFullscreen(true)

        // Registers the listener from a coroutine on the injected dispatcher, only when the
        // registry is present.
        viewModelScope.launch(coroutineDispatcher) {
            weldeRelManager.ifPresent {
                it.addListener(weldeRelListener)
            }

        }
    }

    /**
     * Every state callback, whether pending, failed or available, posts Unit to the close event in
     * the same way.
     */
    open inner class WeldeRelListener : DatabaseStateListener {
        override fun onPending() {
            notifyWeldeRelChanged()
        }

        override fun onFailed() {
            notifyWeldeRelChanged()
        }

        override fun onAvailable() {
            notifyWeldeRelChanged()
        }
    }
}
