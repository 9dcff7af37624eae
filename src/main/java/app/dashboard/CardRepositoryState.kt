/*
 * Declares a start/stop-driven card repository whose refresh knows if it came from background,
 * exposing load state and cards as LiveData.
 */
package app.dashboard

import androidx.lifecycle.LiveData
import com.evtetec.wdpro.support.dashboard.CardItem

/**
 * Repository interface handling all the card sources
 */
interface CardRepositoryState {
    fun onStart()
    fun onStop()
    fun refresh(isFromBackground: Boolean)

    fun getLoadState(): LiveData<LoadState>

    fun getCards(): LiveData<List<CardItem>>

    fun isOnProperty(): Boolean
}
