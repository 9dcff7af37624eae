/*
 * Holds the hub's shared UI state as three LiveData streams: toolbar state, selected tab and app
 * bar offset. The setters are internal, so code outside this module changes state through
 * OrionHubController's default methods. Other classes get only read-only LiveData views. Each
 * setter assigns value directly, so it must run on the main thread.
 */
package com.evtetec.wdpro.ma.orion.hub

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import javax.inject.Inject

class OrionHubViewModel @Inject constructor() : ViewModel() {

    private val _toolbarStateLiveData = MutableLiveData<OrionHubToolbarState>()
    val toolbarStateLiveData: LiveData<OrionHubToolbarState>
        get() = _toolbarStateLiveData

    private val _tabSelectedLiveData = MutableLiveData<OrionHubTabType>()
    val tabSelectedLiveData: LiveData<OrionHubTabType>
        get() = _tabSelectedLiveData

    private val _appBarPositionLiveData = MutableLiveData<Int>()
    val appBarPositionOffsetLiveData: LiveData<Int>
        get() = _appBarPositionLiveData

    internal fun setToolbarState(state: OrionHubToolbarState) {
        _toolbarStateLiveData.value = state
    }

    internal fun setTabSelected(tabType: OrionHubTabType) {
        _tabSelectedLiveData.value = tabType
    }

    internal fun setAppBarPositionOffset(offset: Int) {
        _appBarPositionLiveData.value = offset
    }

    /**
     * A closed set of toolbar states, so a when-expression over it needs no else branch.
     */
    sealed class OrionHubToolbarState {
        object Expanded : OrionHubToolbarState()
        object Collapsed : OrionHubToolbarState()
        object Changing : OrionHubToolbarState()
    }
}
