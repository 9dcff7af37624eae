/*
 * Decides when to show the NFC-disabled dialog and routes its button actions to analytics. init
 * must run first, because it builds the dialog config from the content. checkNfcState then acts
 * only if the eligibility repository allows it and NFC is disabled. In that case it posts the
 * config as a consume-once event, tracks the state view and sets eligibility to false, so later
 * calls skip the dialog while eligibility stays false.
 */
package com.evtetec.wdpro.mmdp.nfc.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evtetec.wdpro.ma.support.core.data.MAConsumeOnceEvent
import com.evtetec.wdpro.mmdp.data.model.content.MmdpNfcDisabledDialogContent
import com.evtetec.wdpro.mmdp.data.repositories.nfc.MmdpNfcDisabledAlertEligibilityRepository
import com.evtetec.wdpro.mmdp.domain.MmdpNfcState
import com.evtetec.wdpro.mmdp.domain.usecase.MmdpGetNfcStateUseCase
import com.evtetec.wdpro.mmdp.nfc.model.MmdpNfcDisabledDialogConfig
import com.evtetec.wdpro.mmdp.nfc.model.NfcDisabledDialogAction

class MmdpNfcDisabledDialogViewModel constructor(
    private val getNfcState: MmdpGetNfcStateUseCase,
    private val analyticsHelper: MmdpNfcDisabledDialogAnalyticsHelper,
    private val nfcDisabledAlertEligibility: MmdpNfcDisabledAlertEligibilityRepository
) {

    /**
     * Set only by init; if checkNfcState reaches it first, Kotlin throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var content: MmdpNfcDisabledDialogConfig

    private val _showNfcOffDialogLiveData = MutableLiveData<MAConsumeOnceEvent<MmdpNfcDisabledDialogConfig>>()
    val showNfcOffDialogLiveData: LiveData<MAConsumeOnceEvent<MmdpNfcDisabledDialogConfig>>
        get() = _showNfcOffDialogLiveData

    fun init(dialogContent: MmdpNfcDisabledDialogContent) {
        content = MmdpNfcDisabledDialogConfig(dialogContent.title, dialogContent.message,
                dialogContent.settingsCta, dialogContent.closeCta) {
            when(it) {
                NfcDisabledDialogAction.SETTINGS -> analyticsHelper.trackNfcDialogSettingsAction()
                NfcDisabledDialogAction.CLOSE -> analyticsHelper.trackNfcDialogCloseAction()
                else -> { }
            }
        }
    }

    fun checkNfcState() {
        // Eligibility is checked first, so the NFC state is queried only when the dialog may be
        // shown.
        if (nfcDisabledAlertEligibility.isEligible() && getNfcState.invoke() == MmdpNfcState.DISABLED) {
            _showNfcOffDialogLiveData.value = MAConsumeOnceEvent(content)
            analyticsHelper.trackNfcDialogState()
            nfcDisabledAlertEligibility.setNfcDialogEligibility(false)
        }
    }
}
