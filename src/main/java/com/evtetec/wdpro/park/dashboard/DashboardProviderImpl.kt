/*
 * Turns the card list from the dashboard source into what the dashboard shows, and passes refresh
 * requests back to that source. Incoming cards are cut down to those named by the ordering card
 * and sorted by their place in that list. The result then feeds two views: the header image card,
 * with a placeholder when none is present, and the visible cards without the header or the map.
 * refresh builds request constraints from authentication, locale, on-property status and a
 * background flag. isOnProperty is worked out again from the current location each time it is
 * read.
 */
package com.evtetec.wdpro.park.dashboard

import app.dashboard.LoadState
import android.content.Context
import androidx.lifecycle.LiveData
import com.evtetec.wdpro.commons.CommonsMapConfiguration
import com.evtetec.wdpro.commons.config.LiveConfigurations
import com.evtetec.wdpro.commons.livedata.map
import com.evtetec.wdpro.commons.managers.ILocaleManager
import com.evtetec.wdpro.commons.monitor.LocationMonitor
import com.evtetec.wdpro.commons.utils.LocationUtils
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager
import com.evtetec.wdpro.park.R
import com.evtetec.wdpro.support.dashboard.CardItem
import com.evtetec.wdpro.support.dashboard.Constraints
import com.evtetec.wdpro.support.dashboard.ImageCardItem
import com.evtetec.wdpro.support.dashboard.ImageDefinition
import com.evtetec.wdpro.support.dashboard.OrderingItem
import java.util.Locale

class DashboardProviderImpl(
    private val context: Context,
    private val sources: DashboardSources,
    private val localeMgr: ILocaleManager,
    private val locationMonitor: LocationMonitor,
    private val mapConfiguration: CommonsMapConfiguration,
    private val authMgr: AuthenticationManager,
    private val liveConfigurations: LiveConfigurations
) : DashboardProvider {

    // Keeps only the cards listed by the ordering card, sorted by their position in that list
    private val allCards: LiveData<List<CardItem>> = sources.all.map { cards ->
        if (cards.isEmpty()) emptyList()
        else {
            // first holds the ordering cards and second all others; only the first ordering card
            // is read, so with none the order is empty and every card is dropped.
            val splitCards = cards.partition { it.templateType == CardItem.Template.ORDERING }
            val ordering = if (splitCards.first.isEmpty()) emptyList() else (splitCards.first[0] as OrderingItem).order

            // Maps each id to its position; for a repeated id toMap keeps the last one, so order
            // [a, b, a] gives a→2 and b→1.
            val orderingMap = ordering.mapIndexed { index, id -> Pair(id, index) }.toMap()

            // With order [b, a] and cards a, c, b, the result is b then a, and c is dropped; cards
            // with the same id keep their incoming order.
            splitCards.second
                .filter { orderingMap[it.dynamicModuleId] != null }
                .sortedWith(compareBy({ card -> orderingMap[card.dynamicModuleId] ?: ordering.size }, { it.dynamicModuleId }))
        }
    }

    /**
     * Falls back to a placeholder header when no header card exists or the match is not an
     * ImageCardItem; the placeholder carries only an accessibility description.
     */
    override val header: LiveData<ImageCardItem> = allCards.map {
        (it.find { card -> card.moduleId == CardItem.Module.DISNEY_HEADER } as? ImageCardItem)
            ?: ImageCardItem(
                CardItem.Module.DISNEY_HEADER, image = ImageDefinition(
                    url = "",
                    cdr = context.getString(R.string.accessibility_dashboard_header,
                        context.getString(R.string.accessibility_dashboard_app_name))
                )
            )
    }

    /**
     * Header and map cards are shown elsewhere or not at all, so they are removed here while the
     * sorted order is kept.
     */
    override val cards: LiveData<List<CardItem>> = allCards.map {
        it.filter { card -> card.moduleId !in listOf(CardItem.Module.DISNEY_HEADER, CardItem.Module.MAP) }
    }

    /**
     * Fetched once at construction, so callers share the same LiveData instance.
     */
    override val loadState: LiveData<LoadState> = sources.loadState()

    override fun refresh(isFromBackground: Boolean) {
        // The locale falls back to US while the locale manager has no value yet.
        sources.request(
            Constraints.Builder()
                .isAuthenticated(authMgr.isUserAuthenticated)
                .withLocale(localeMgr.locale().value ?: Locale.US)
                .onProperty(isOnProperty)
                .isFromBackground(isFromBackground)
                .build()
        )
    }

    override fun stopRefresh() = sources.stopRequest()

    override fun deleteAuthenticatedUserData() = sources.deleteAuthenticatedUserEntries()

    // Without a known location the configured default is used; an unknown answer counts as on property
    override val isOnProperty: Boolean
        get() {
            val location = locationMonitor.getLocation(true)
            return (if (location != null) {
                LocationUtils.isLocationInBounds(
                    mapConfiguration.destinationPropertyBounds,
                    location
                )
            } else {
                liveConfigurations.isOnPropertyByDefault()
            }) ?: true
        }

    companion object
}
