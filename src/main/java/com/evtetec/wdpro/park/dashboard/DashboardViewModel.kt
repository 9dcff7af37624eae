/*
 * Declares what the dashboard screen consumes: wrapped card lists, a header image card, the load
 * state and navigation targets. It also defines calls to refresh, pause, handle card actions with
 * optional analytics, and report visible card positions for impression tracking.
 */
package com.evtetec.wdpro.park.dashboard

import app.dashboard.LoadState
import androidx.lifecycle.LiveData
import com.evtetec.wdpro.support.dashboard.Action
import com.evtetec.wdpro.support.dashboard.CardItem
import com.evtetec.wdpro.support.dashboard.CardViewItem
import com.evtetec.wdpro.support.dashboard.ImageCardItem

interface DashboardViewModel {
    fun cards(): LiveData<List<CardViewItem<out CardItem>>>
    fun header(): LiveData<ImageCardItem>
    fun loadState(): LiveData<LoadState>
    fun refresh()
    fun pause()
    fun handleAction(action: Action, analytics: Map<String, String>?)
    fun trackCardsImpression(firstVisiblePosition: Int, lastVisiblePosition: Int)
    fun trackDashboardState(cards: List<CardViewItem<out CardItem>>)
    fun navigate(): LiveData<NavigateDeepLinkData>
    fun shouldHideMap(): Boolean
}
