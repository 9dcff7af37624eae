/*
 * Turns the cards from a DashboardProvider into LiveData for the dashboard screen. Each card is
 * wrapped in a view item that is cached by module and template, and the cached item is passed to
 * copyInstance when that card comes back. Dashboard state analytics are sent once for each new
 * card order. Card impressions are sent as visible positions are reported, and a Braze impression
 * is logged when a card carries one. refresh starts load-time tracking and reloads the provider;
 * pause stops refreshing and resets the viewed flags and the stored order, so the next visit
 * tracks everything again.
 */
package com.evtetec.wdpro.park.dashboard

import app.dashboard.LoadState
import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.evtetec.wdpro.analytics.AnalyticsHelper
import com.evtetec.wdpro.commons.config.Vendomatic
import com.evtetec.wdpro.commons.livedata.SingleLiveEvent
import com.evtetec.wdpro.commons.livedata.map
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager
import com.evtetec.wdpro.park.analytics.AnalyticsUtil
import com.evtetec.wdpro.park.braze.BrazeHelper
import com.evtetec.wdpro.park.tutorial.TutorialUtils
import com.evtetec.wdpro.park.util.AppLifecycleState
import com.evtetec.wdpro.park.util.PerformanceTrackingUtil
import com.evtetec.wdpro.support.dashboard.Action
import com.evtetec.wdpro.support.dashboard.CardItem
import com.evtetec.wdpro.support.dashboard.CardViewItem
import com.evtetec.wdpro.support.dashboard.ImageCardItem
import com.evtetec.wdpro.support.dashboard.ImpressionTrackCardViewItem
import com.evtetec.wdpro.support.dashboard.Inline2ButtonCardItem
import com.evtetec.wdpro.support.dashboard.PhotoPassCardItem
import com.evtetec.wdpro.support.dashboard.ShowcaseBaseCardItem
import com.evtetec.wdpro.support.dashboard.ShowcaseSmallCardItem
import com.evtetec.wdpro.support.dashboard.TitleAndIconCardItem

import javax.inject.Inject

class DashboardViewModelImpl @Inject constructor(
    private val cardsProvider: DashboardProvider,
    private val analyticsHelper: AnalyticsHelper,
    private val authMgr: AuthenticationManager,
    private val performanceTrackingUtil: PerformanceTrackingUtil,
    private val tutorialUtils: TutorialUtils,
    private val appLifecycleState: AppLifecycleState,
    private val brazeHelper: BrazeHelper,
    private val vendomatic: Vendomatic,
    private val analyticsUtil: AnalyticsUtil
) : DashboardViewModel, ViewModel() {

    /**
     * Set by handleAction for DeepLink actions and handed out through navigate().
     */
    private val navigateWithDeepLink = SingleLiveEvent<NavigateDeepLinkData>()

    /**
     * Keyed by the (module, template) pair, so two cards sharing both share one entry and the
     * later one replaces it; pause resets flags but never removes entries.
     */
    private val cache: MutableMap<Pair<CardItem.Module, CardItem.Template>, CardViewItem<out CardItem>> =
        mutableMapOf()

    /**
     * Builds the view item from the cached one when the key exists, otherwise creates a new one,
     * and stores the result so trackCardsImpression finds the latest item.
     */
    private fun getOrCreateCardViewState(item: CardItem): CardViewItem<out CardItem> {
        val key = cacheKey(item)
        val cachedItem: CardViewItem<out CardItem>? = cache[key]
        val value = cachedItem?.let {
            CardViewItem.copyInstance(item, cachedItem)
        } ?: CardViewItem.newInstance(item)

        cache[key] = value

        return value
    }

    private fun cacheKey(item: CardItem) = item.moduleId to item.templateType
    override fun header(): LiveData<ImageCardItem> = cardsProvider.header
    /**
     * Every emission rebuilds all view items and passes the list to analyticsUtil before observers
     * receive it.
     */
    override fun cards(): LiveData<List<CardViewItem<*>>> {
        return cardsProvider.cards.map {
            it.map(::getOrCreateCardViewState).also {
                analyticsUtil.setDashboardCardsAnalytics(it)
            }
        }
    }

    /**
     * True only for a ShowcaseSmallCardItem whose impression map has a trackDashboard key,
     * whatever its value; these cards are reported with the dashboard state and skipped by
     * trackCardsImpression.
     */
    private fun isDashboardTrackableCardItem(card: CardItem): Boolean {
        (card as? ShowcaseSmallCardItem)?.impressionTrackingAnalytics?.let {
            if (it.containsKey("trackDashboard")) {
                return true
            }
        }
        return false
    }

    /**
     * Cards for modules A then B give "1:A,2:B" using their analytics names; the state is sent
     * only when this string is non-blank and differs from the last one sent, so an empty list
     * sends nothing and keeps the stored string.
     */
    override fun trackDashboardState(cards: List<CardViewItem<out CardItem>>) {
        val cardsOrderString = cards.mapIndexed { index, cardItem ->
            "${index + 1}:" + cardItem.cardItem.moduleId.getAnalyticsName()
        }
        .joinToString(separator = ",")

        if (analyticsCardsOrderString == null ||
            analyticsCardsOrderString != cardsOrderString
        ) {
            if (cardsOrderString.isNotBlank()) {
                analyticsCardsOrderString = cardsOrderString
                val userLocation = if (cardsProvider.isOnProperty) "In Park" else "Off Park"
                val loggedInStatus = if (authMgr.isUserAuthenticated) "1" else "0"

                analyticsHelper.trackStateWithSTEM(
                    "content/dashboard",
                    javaClass.simpleName,
                    mapOf(
                        "s.list1" to analyticsUtil.cardsToTrackState,
                        "loggedinstatus" to loggedInStatus,
                        "guestlocation" to userLocation
                    )
                )

                // Every trackable card is reported at position 0, so its tiles value always begins
                // "1:".
                val trackActionCards = cards.filter {
                    isDashboardTrackableCardItem(it.cardItem)
                }

                trackActionCards.forEach { cardItem ->
                    trackImpression(cardItem.cardItem, 0)
                }
            }
        }
    }

    /**
     * The range is inclusive, indices past the current list are skipped by getOrNull, and first
     * greater than last does nothing; each ImpressionTrackCardViewItem fires once until pause
     * clears viewed.
     */
    override fun trackCardsImpression(firstVisiblePosition: Int, lastVisiblePosition: Int) {
        for (i in firstVisiblePosition..lastVisiblePosition) {

            cardsProvider.cards.value?.getOrNull(i)?.let { cardItem ->
                val key = cacheKey(cardItem)

                (cache[key] as? ImpressionTrackCardViewItem)?.let {
                    if (!it.viewed && !isDashboardTrackableCardItem(cardItem)) {
                        it.viewed = true
                        trackImpression(cardItem, i)
                    }
                }
            }
        }
    }

    /**
     * position is zero-based; position 2 gives a tiles value of "3:" plus the module name.
     */
    fun trackImpression(card: CardItem, position: Int) {
        // The asset id is the last path segment of the image reference, so "a/b/hero.jpg" gives
        // "hero.jpg"; PhotoPass cards use a fixed label.
        val dynamicInformation = when (card) {
            is PhotoPassCardItem -> "Personal Photo"
            is ImageCardItem ->
                card.imageDefinition?.imageRef
            is Inline2ButtonCardItem ->
                card.imageDefinition?.imageRef
            is ShowcaseBaseCardItem ->
                card.imageDefinition?.imageRef
            is TitleAndIconCardItem ->
                card.imageDefinition?.imageRef
            else -> null
        }?.let { Uri.parse(it)?.lastPathSegment }

        // The card's own map is added after these entries, so its keys override them on a clash,
        // and the brazeContentCard JSON is then dropped from what is sent.
        var analyticsMap = mapOf(
            Pair("link.category", "Dashboard"),
            Pair("assetid", dynamicInformation),
            Pair("tiles", "${position + 1}:" + card.moduleId.getAnalyticsName())
        )

        val impressionTrakingAnalytics = when (card) {
            is ShowcaseBaseCardItem ->
                card.impressionTrackingAnalytics
            is ShowcaseSmallCardItem ->
                card.impressionTrackingAnalytics
            is TitleAndIconCardItem ->
                card.impressionTrackingAnalytics
            else -> emptyMap()
        }

        impressionTrakingAnalytics?.let { analytics ->
            analyticsMap = (analyticsMap + analytics).filter { entry: Map.Entry<String, String?> ->
                entry.key != "brazeContentCard"
            }
        }

        analyticsHelper.trackAction(
            "TileView_" + card.moduleId.getAnalyticsName(),
            analyticsMap
        )

        // A Braze impression is logged only when the JSON is present and deserializes to a
        // non-null card.
        impressionTrakingAnalytics?.let { analytics ->
            analytics["brazeContentCard"]?.let { jsonData ->
                brazeHelper.deserializeContentCard(jsonData)?.logImpression()
            }
        }
    }

    override fun loadState(): LiveData<LoadState> = cardsProvider.loadState

    /**
     * Navigation is posted first; the action is tracked only if its name is non-blank, and the
     * Braze click is logged whether or not there is an action.
     */
    override fun handleAction(action: Action, analytics: Map<String, String>?) {
        if (action is Action.DeepLink) {
            navigateWithDeepLink.value = NavigateDeepLinkData(action.url, action.content)
        }
        analytics?.get("action")?.takeIf { it.isNotBlank() }?.let {
            analyticsHelper.trackAction(
                analytics["action"],
                analyticsUtil.buildDashboardCardAnalyticsMap(analytics)
            )
        }
        analytics?.get("brazeContentCard")?.let { jsonData ->
            brazeHelper.deserializeContentCard(jsonData)?.logClick()
        }
    }

    override fun navigate(): SingleLiveEvent<NavigateDeepLinkData> = navigateWithDeepLink

    override fun refresh() {
        performanceTrackingUtil.startDashboardLoadTimeTracking()
        // The flag passed is true when returning from background or when the tutorial should show.
        cardsProvider.refresh(appLifecycleState.isFromBackground || tutorialUtils.shouldShowTutorial())
    }

    override fun pause() {
        cardsProvider.stopRefresh()
        performanceTrackingUtil.cancelDashboardLoadTimeTracking()
        // The mapped list is thrown away; onEach only clears viewed so impressions fire again
        // after resuming.
        cache.values.map {
            it as? ImpressionTrackCardViewItem
        }.onEach {
            it?.viewed = false
        }
        // Clearing this makes the next trackDashboardState send even for an unchanged order.
        analyticsCardsOrderString = null
    }

    private var analyticsCardsOrderString: String? = null

    /**
     * The map is hidden only when off property and the config flag is on.
     */
    override fun shouldHideMap(): Boolean = !cardsProvider.isOnProperty && vendomatic.hideHomeMapOffProperty()
}
