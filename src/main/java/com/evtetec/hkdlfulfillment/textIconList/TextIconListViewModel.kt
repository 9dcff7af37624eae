/*
 * Holds a list of string triples as observable state and turns taps on its rows into one-off
 * events. A host calls updateList to publish rows through textIconList. onClick looks up the
 * tapped row in that same state and sends it to a buffered channel, exposed as
 * onClickTextIconEvent. The companion factory builds the view model from the application, which
 * must implement both component provider interfaces.
 */
package com.evtetec.hkdlfulfillment.textIconList

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.evtetec.wdpro.analytics.AnalyticsHelper
import commerce.CommerceResourceManager
import com.evtetec.wdpro.commons.di.CommonsComponentProvider
import fulfillment.HKDLFulfillmentComponentProvider
import com.evtetec.hkdlcore.analytics.AnalyticsTracker
import com.evtetec.hkdlcore.di.managers.HKDLCommonResourceManager
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class TextIconListViewModel(
    private val applicationContext: Context,
    private val commonResourceManager: HKDLCommonResourceManager,
    private val commerceResourceManager: CommerceResourceManager,
    private val analyticsTracker: AnalyticsTracker,
) : ViewModel() {
    companion object {
        val VIEW_MODEL_INITIALIZER: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                // checkNotNull throws IllegalStateException if the creation extras carry no
                // Application.
                val componentHolderApplicationContext = checkNotNull(this[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY])
                // A failed cast throws ClassCastException when the view model is created.
                val appComponent = (componentHolderApplicationContext as CommonsComponentProvider).getCommonsComponent()
                val resourcesProvider = componentHolderApplicationContext.applicationContext as HKDLFulfillmentComponentProvider
                val resourcesComponent = resourcesProvider.getFulfillmentComponent()
                TextIconListViewModel(
                    componentHolderApplicationContext.applicationContext,
                    resourcesComponent.getCommonResourceManager(),
                    resourcesComponent.getCommerceResourceManager(),
                    AnalyticsTracker(appComponent.getAnalyticsHelper())
                )
                }
            }
    }

    /**
     * StateFlow skips a value equal to the current one, so publishing an equal list emits nothing
     * new.
     */
    private val textIconListState: MutableStateFlow<List<Triple<String, String, String>>> = MutableStateFlow(emptyList())
    val textIconList: StateFlow<List<Triple<String, String, String>>> = textIconListState
    private val onClickTextIconEventChannel: Channel<Triple<String, String, String>> = Channel(Channel.BUFFERED)
    /**
     * Each access makes a new flow over one shared channel, so any event reaches only one
     * collector; events sent while nothing collects wait in the buffer.
     */
    val onClickTextIconEvent: Flow<Triple<String, String, String>> get() = onClickTextIconEventChannel.receiveAsFlow()

    fun onClick(index: Int) {
        viewModelScope.launch {
            // The index is resolved when the coroutine runs, so it must be within the list current
            // at that moment.
            val data = textIconListState.value[index]
            onClickTextIconEventChannel.send(data)
        }
    }

    fun updateList(list: List<Triple<String, String, String>>) {
        viewModelScope.launch {
            textIconListState.value = list
        }
    }
}
