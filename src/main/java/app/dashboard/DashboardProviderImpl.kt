/*
 * Turns the raw card list from DashboardSources into an ordered, filtered LiveData of dashboard
 * cards. Each new source list is reworked on the IO dispatcher through switchMap: the ordering
 * item's module ids rank the other cards, then a second step drops header and map modules.
 * Lifecycle calls forward to the sources: start refreshes, stop cancels, and refresh builds load
 * Constraints from sign-in state, locale and on-property status.
 */
package app.dashboard

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import app.glue.LocationUtils
import com.evtetec.wdpro.commons.MapConfiguration
import com.evtetec.wdpro.commons.monitor.LocationMonitor
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager
import com.evtetec.wdpro.support.dashboard.CardItem
import com.evtetec.wdpro.support.dashboard.Constraints
import com.evtetec.wdpro.support.dashboard.OrderingItem
import app.facility4.LiveConfigurations
import kotlinx.coroutines.CoroutineDispatcher
import locale2.LocaleProvider
import java.util.Locale

class DashboardProviderImpl constructor(
    private val context: Context,
    private val sources: DashboardSources,
    private val localeMgr: LocaleProvider,
    private val locationMonitor: LocationMonitor,
    private val mapConfiguration: MapConfiguration,
    private val authMgr: AuthenticationManager,
    private val liveConfigurations: LiveConfigurations,
    private val ioDispatcher: CoroutineDispatcher,
) : CardRepositoryState {
    private val allCards = sources.getAll().switchMap { cardItems ->
        liveData(context = ioDispatcher) {
            /*
             * split off the ordering item & rank the other cards by it
             */
            val (orderingItems, cardItems) = cardItems.toList().partition {
                it.templateType == CardItem.Template.ORDERING
            }
            // Only the first ordering item counts; with none, order is empty and every card is
            // filtered out below.
            val order = (orderingItems.firstOrNull() as OrderingItem?)?.order ?: emptyList()
            // Maps each module id to its index, e.g. order [b, a] gives b to 0 and a to 1; a
            // repeated id keeps its last index.
            val orderingMap = order.withIndex().associate { it.value to it.index }
            // keep only ordered cards, sorted by their position in the ordering
            cardItems
                .filter { it.dynamicModuleId in order }
                .sortedWith(
                    compareBy(
                        { orderingMap[it.dynamicModuleId] ?: order.size },
                        { it.dynamicModuleId }
                    )
                )
                .let { emit(it) }
        }
    }

    /**
     * Built on allCards, so ranking happens before header and map modules are removed.
     */
    private val cards = allCards.switchMap { cards ->
        liveData(context = ioDispatcher) {
            emit(cards.filter {
                it.moduleId != CardItem.Module.DISNEY_HEADER && it.moduleId != CardItem.Module.MAP
            })
        }
    }

    private val loadState = sources.getLoadState()

    override fun onStart() {
        sources.refresh()
    }

    override fun onStop() {
        sources.cancel()
    }

    /**
     * Locale falls back to Locale.US while the locale LiveData holds no value.
     */
    override fun refresh(isFromBackground: Boolean) {
        sources.load(
            Constraints.Builder()
                .isAuthenticated(authMgr.isUserAuthenticated)
                .withLocale(localeMgr.locale().value ?: Locale.US)
                .onProperty(isOnProperty())
                .isFromBackground(isFromBackground)
                .build()
        )
    }

    override fun getLoadState(): LiveData<LoadState> {
        return loadState
    }

    override fun getCards(): LiveData<List<CardItem>> {
        return cards
    }

    /**
     * A known location decides by the map bounds; without one, the live configuration default
     * applies, and true if that is unset.
     */
    override fun isOnProperty(): Boolean {
        val myLocation = locationMonitor.getLocation(true)
        if (myLocation != null) {
            return LocationUtils.isWithinBounds(mapConfiguration.mapBounds, myLocation)
        }
        return liveConfigurations.onPropertyByDefault ?: true
    }

    companion object
}
