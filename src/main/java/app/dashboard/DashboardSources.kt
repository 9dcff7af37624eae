/*
 * Source of raw card items and their load state, loaded with Constraints, refreshed or cancelled.
 */
package app.dashboard

import androidx.lifecycle.LiveData
import com.evtetec.wdpro.support.dashboard.CardItem
import com.evtetec.wdpro.support.dashboard.Constraints

interface DashboardSources {

    fun getAll(): LiveData<List<CardItem>>

    fun refresh()

    fun load(build: Constraints)

    fun getLoadState(): LiveData<LoadState>

    fun cancel()
}
