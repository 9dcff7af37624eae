/*
 * Contract for the dashboard screen: header, pending action, load state and card view items
 * exposed as LiveData, close and deep-link navigation events, and calls for refreshing, lifecycle,
 * handling actions, logout and visible-range changes.
 */
package app.dashboard

import androidx.lifecycle.LiveData
import app.dashboard.DashboardViewModelImpl.NavigateDeepLinkData
import app.dashboard2.DetailsHeader
import app.dashboard2.ThemeableHeaderProfileDetails
import com.evtetec.wdpro.support.dashboard.Action
import com.evtetec.wdpro.support.dashboard.CardItem
import com.evtetec.wdpro.support.dashboard.CardViewItem

interface DashboardScreen {


    // header
    fun getHeaderState(): LiveData<DetailsHeader>
    fun getPendingAction(): LiveData<ThemeableHeaderProfileDetails>

    // content
    fun getLoadState(): LiveData<LoadState>
    fun getCards(): LiveData<List<CardViewItem<*>>>
    fun getCloseEvent(): LiveData<Unit>
    val navigateWithDeepLink: LiveData<NavigateDeepLinkData>
    fun setCards(cards: List<CardViewItem<out CardItem>>)
    fun refreshData()
    /**
     * Analytics may be null; forceAnalyticsKeys defaults to an empty set when omitted.
     */
    fun handleAction(action :Action, analytics : Map<String, String>?, forceAnalyticsKeys : Set<String> = emptySet())

    // life cycle
    fun refresh()
    fun pause()
    fun onShow()
    fun isOnProperty(): Boolean

    // user events
    fun onLogout()
    /**
     * Takes the first and last visible card positions of the list.
     */
    fun onVisibleRangeChanged(firstVisiblePosition: Int, lastVisiblePosition: Int)
}
