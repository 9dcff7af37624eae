/*
 * Holds a list of string triples, whose third element may be null, and turns taps on the list into
 * events. updateList replaces the list inside a viewModelScope coroutine and textIconList exposes
 * it. onClick sends the tapped triple through a buffered channel that is read as
 * onClickTextIconEvent. Factory builds the model from the Application's dependency components and
 * an AnalyticsTracker.
 */
package com.evtetec.hkdlcore.viewmodels

import android.app.Application
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.evtetec.hkdlcore.analytics.AnalyticsTracker
import com.evtetec.hkdlcore.di.interfaces.HKDLCoreComponentProvider
import com.evtetec.hkdlcore.di.managers.HKDLCommonResourceManager
import com.evtetec.hkdlcore.di.managers.HKDLCoreManager
import com.evtetec.wdpro.commons.di.CommonsComponentProvider
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class TextIconListViewModel(
    private val applicationContext: Context,
    val commonResourceManager: HKDLCommonResourceManager,
    private val coreResourceManager: HKDLCoreManager,
    val analyticsTracker: AnalyticsTracker,
) : ViewModel() {
    private val _textIconList = MutableStateFlow<List<Triple<String, String, String?>>>(emptyList())
    val textIconList: StateFlow<List<Triple<String, String, String?>>> = _textIconList

    private val _onClickTextIconEvent = Channel<Triple<String, String, String?>>(Channel.BUFFERED)

    /**
     * Each access makes a new flow over the same channel, so every event reaches only one
     * collector across all of them.
     */
    val onClickTextIconEvent: Flow<Triple<String, String, String?>>
        get() = _onClickTextIconEvent.receiveAsFlow()

    /**
     * The element is read inside the coroutine, so index must be valid for the list at that
     * moment, or the coroutine fails with IndexOutOfBoundsException.
     */
    fun onClick(index: Int) {
        viewModelScope.launch {
            _onClickTextIconEvent.send(_textIconList.value[index])
        }
    }

    fun updateList(list: List<Triple<String, String, String?>>) {
        viewModelScope.launch {
            _textIconList.value = list
        }
    }

    companion object {
        /**
         * Needs the Application under APPLICATION_KEY, with that Application implementing
         * CommonsComponentProvider and its application context implementing
         * HKDLCoreComponentProvider. Otherwise checkNotNull or a cast throws when the model is
         * created.
         */
        val Factory: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                val app =
                    (checkNotNull(this[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY]) as Application)

                val coreComponent =
                    (app as CommonsComponentProvider).commonsComponent

                val hkdlCoreComponent =
                    ((app.applicationContext) as HKDLCoreComponentProvider).getHKDLCoreComponent()

                TextIconListViewModel(
                    applicationContext = app.applicationContext,
                    commonResourceManager = hkdlCoreComponent.manager().commonResource,
                    coreResourceManager = hkdlCoreComponent.manager(),
                    analyticsTracker = AnalyticsTracker(coreComponent.analyticsHelper)
                )
            }
        }
    }
}
