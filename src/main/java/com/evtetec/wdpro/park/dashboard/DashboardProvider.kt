package com.evtetec.wdpro.park.dashboard

import app.dashboard.LoadState
import androidx.lifecycle.LiveData
import com.evtetec.wdpro.support.dashboard.CardItem
import com.evtetec.wdpro.support.dashboard.ImageCardItem

interface DashboardProvider {
    /**
     * Returns a LiveData with all DashboardItems for the current dashboard.
     */
    val cards: LiveData<List<CardItem>>

    /**
     * Provides a LiveData to indicate whether the Dashboard is currently loaded or not.
     */
    val loadState: LiveData<LoadState>

    fun refresh(isFromBackground: Boolean = false)
    fun stopRefresh()

    val header: LiveData<ImageCardItem>

    /**
     * denotes whether or not the user is currently on property
     */
    val isOnProperty: Boolean

    /**
     * Requests erasure of user-specific data.
     */
    fun deleteAuthenticatedUserData()

    companion object {
       // Document field holding the time in milliseconds when a cached card was last written.
       // Cache change checks ignore it.
       val WRITE_TIMESTAMP:String="WRITE_TIMESTAMP"
        // 12 hours in milliseconds: 12 × 60 × 60 × 1000 = 43,200,000.
        private const val LOB_CACHE_EXPIRATRION_TIME = 12 * 60 * 60 * 1000
    }
}
