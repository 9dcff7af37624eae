/*
 * Declares what the hub screen observes and calls: LiveData streams for cards, two navigation
 * strings, land facilities for the header and load state, plus refresh, pause and a handler for
 * card actions with optional analytics.
 */
package com.evtetec.wdpro.park.hub

import androidx.lifecycle.LiveData
import com.evtetec.wdpro.commons.ResponseEvent
import com.evtetec.wdpro.facility.model.Facility
import app.dashboard.LoadState
import com.evtetec.wdpro.support.dashboard.Action
import com.evtetec.wdpro.support.dashboard.CardViewItem

interface HubViewModel {

    fun cards(): LiveData<List<CardViewItem<*>>>
    fun navigate(): LiveData<String>
    fun navigateWithPackage(): LiveData<String>

    fun refresh()
    fun pause()

    fun handleAction(action: Action, analytics: Map<String, String>?)
    fun headerTitle(): LiveData<ResponseEvent<List<Facility>>>
    fun loadState(): LiveData<LoadState>
}
