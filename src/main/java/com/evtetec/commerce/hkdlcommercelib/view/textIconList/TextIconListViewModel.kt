/*
 * Holds the list of string triples shown by the text-icon list screen and turns item clicks into
 * one-off events. updateList replaces the list in a StateFlow that the screen collects. onClick
 * looks up the triple at the clicked position in that current list and sends it through a buffered
 * channel, exposed as a Flow so each event is delivered once. The Factory pulls the resource
 * managers and the analytics helper from the application's components.
 */
package com.evtetec.commerce.hkdlcommercelib.view.textIconList

import android.app.Application
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.evtetec.commerce.hkdlcommercelib.di.HKDLCommerceComponentProvider
import com.evtetec.commerce.hkdlcommercelib.di.manager.HKDLCommerceResourceManager
import com.evtetec.hkdlcore.analytics.AnalyticsTracker
import com.evtetec.hkdlcore.di.managers.HKDLCommonResourceManager
import com.evtetec.wdpro.commons.di.CommonsComponentProvider
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

internal class TextIconListViewModel(
    private val applicationContext: Context,
    val commonResourceManager: HKDLCommonResourceManager,
    private val commerceResourceManager: HKDLCommerceResourceManager,
    val analyticsTracker: AnalyticsTracker,
) : ViewModel() {
    /**
     * The list starts empty, so no index is valid until updateList has run.
     */
    private val _textIconList = MutableStateFlow<List<Triple<String, String, String>>>(emptyList())

    val textIconList: StateFlow<List<Triple<String, String, String>>> = _textIconList

    private val _onClickTextIconEvent: Channel<Triple<String, String, String>> = Channel(Channel.BUFFERED)
    /**
     * Every collector reads the same channel, so with several active collectors each event reaches
     * only one of them. Events sent while nobody collects wait in the buffer.
     */
    val onClickTextIconEvent: Flow<Triple<String, String, String>> get() = _onClickTextIconEvent.receiveAsFlow()

    /**
     * index must be in 0 until the list size; the lookup runs inside the coroutine, against the
     * list as it is at that moment.
     */
    fun onClick(index: Int) {
        viewModelScope.launch {
            // With Channel.BUFFERED, send suspends only when the buffer is full, so rapid clicks
            // queue instead of being lost.
            _onClickTextIconEvent.send(_textIconList.value[index])
        }
    }

    fun updateList(list: List<Triple<String, String, String>>) {
        viewModelScope.launch {
            // Assigning a list equal to the current one emits nothing, because StateFlow skips
            // equal values.
            _textIconList.value = list
        }
    }

    companion object {
        // Builds the view model from the application's commons and commerce components.
        val Factory: ViewModelProvider.Factory =
            viewModelFactory {
                initializer {
                    // checkNotNull throws IllegalStateException if the creation extras carry no
                    // Application.
                    val application =
                        checkNotNull(this[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY]) as Application
                    // Both casts throw ClassCastException unless the Application and its
                    // application context implement CommonsComponentProvider and
                    // HKDLCommerceComponentProvider.
                    val appComponent = (application as CommonsComponentProvider).commonsComponent
                    val hkdlCommerceComponent = (application.applicationContext as HKDLCommerceComponentProvider).hKDLCommerceComponent
                    TextIconListViewModel(
                        applicationContext = application.applicationContext,
                        commonResourceManager = hkdlCommerceComponent.commonResourceManager,
                        commerceResourceManager = hkdlCommerceComponent.commerceResourceManager,
                        analyticsTracker =
                            AnalyticsTracker(appComponent.analyticsHelper),
                    )
                }
            }
    }
}
