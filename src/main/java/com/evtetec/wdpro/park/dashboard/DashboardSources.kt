/*
 * Declares the card source behind the dashboard: request takes built constraints, all emits card
 * lists, and loadState gives the loading state.
 */
package com.evtetec.wdpro.park.dashboard

import app.dashboard.LoadState
import androidx.lifecycle.LiveData
import com.evtetec.wdpro.support.dashboard.CardItem
import com.evtetec.wdpro.support.dashboard.Constraints

interface DashboardSources {
    fun loadState(): LiveData<LoadState>
    fun request(constraints: Constraints)
    fun stopRequest()
    fun deleteAuthenticatedUserEntries()
    val all: LiveData<List<CardItem>>
}
