/*
 * Shared hub that refreshes the dynamic config and CMS documents and broadcasts one-off events:
 * login result codes, back presses and confirm-panel enable or disable requests. Each event is
 * kept in a private SingleLiveEvent and exposed only as read-only LiveData, so observers cannot
 * emit values and only this class's methods trigger them.
 */
package com.evtetec.wdpro.mmdp.common.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.evtetec.wdpro.mmdp.data.dynamic_data.MmdpDynamicData
import com.evtetec.wdpro.mmdp.data.dynamic_data.cms.MmdpCMSDocument
import com.evtetec.wdpro.mmdp.data.dynamic_data.config.MmdpConfigDocument

import com.evtetec.wdpro.commons.livedata.SingleLiveEvent

import javax.inject.Inject

/**
 * ViewModel shared across multiple screens
 */
class CommonActivityViewModel @Inject constructor(
    private val dynamicCMSData: MmdpDynamicData<MmdpCMSDocument>,
    private val dynamicConfigData: MmdpDynamicData<MmdpConfigDocument>,
) : ViewModel() {

    private val loginResultEvent = SingleLiveEvent<Int>()
    internal val loginResultLiveData: LiveData<Int>
        get() = loginResultEvent

    private val backPressedEvent = SingleLiveEvent<Void>()
    internal val backPressedLiveData: LiveData<Void>
        get() = backPressedEvent

    private val updateConfirmPanel = SingleLiveEvent<Boolean>()
    internal val updateConfirmPanelLiveData: LiveData<Boolean>
        get() = updateConfirmPanel

    fun initFlow() {
        refreshDynamicDocuments()
    }

    private fun refreshDynamicDocuments() {
        // The config document is requested before the CMS document.
        dynamicConfigData.refreshDocument()
        dynamicCMSData.refreshDocument()
    }

    /**
     * Notifies subscribers about login flow result
     */
    fun onLoginResult(resultCode: Int) {
        // SingleLiveEvent is a LiveData, so setValue must run on the main thread.
        loginResultEvent.setValue(resultCode)
    }

    /**
     * Notifies subscribers about back navigation press
     */
    fun onBackPressed() {
        // The event type is Void, so call() signals it without a payload.
        backPressedEvent.call()
    }

    /**
     * instructs to disable confirm panel
     */
    fun disableConfirmPanel() {
        // Observers receive false here and true from enableConfirmPanel, both on the same stream.
        updateConfirmPanel.value = false
    }

    /**
     * instructs to enable confirm panel
     */
    fun enableConfirmPanel() {
        updateConfirmPanel.value = true
    }
}
