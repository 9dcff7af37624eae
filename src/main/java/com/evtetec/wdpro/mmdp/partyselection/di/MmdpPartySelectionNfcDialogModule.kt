/*
 * Builds the pieces of the NFC-disabled dialog for the party selection screen. The use case reads
 * the device's NFC traits, and the analytics helper tags events with the fragment's class name.
 * The dialog view model combines the two with an eligibility repository. The flow type given to
 * the constructor decides whether a view model exists at all.
 */
package com.evtetec.wdpro.mmdp.partyselection.di

import com.evtetec.wdpro.mmdp.common.model.FlowType
import com.evtetec.wdpro.mmdp.data.repositories.nfc.MmdpNfcDisabledAlertEligibilityRepository
import com.evtetec.wdpro.mmdp.domain.repository.MmdpDeviceNfcCharacteristics
import com.evtetec.wdpro.mmdp.domain.usecase.MmdpGetNfcStateUseCase
import com.evtetec.wdpro.mmdp.nfc.ui.MmdpBaseNfcDisabledDialogAnalyticsHelper
import com.evtetec.wdpro.mmdp.nfc.ui.MmdpNfcDisabledDialogAnalyticsHelper
import com.evtetec.wdpro.mmdp.nfc.ui.MmdpNfcDisabledDialogViewModel
import com.evtetec.wdpro.mmdp.partyselection.MmdpPartySelectionFragment

import dagger.Module
import dagger.Provides

import com.evtetec.wdpro.analytics.AnalyticsHelper

@Module
class MmdpPartySelectionNfcDialogModule(private val flowType: FlowType) {

    @Provides
    @JvmName("provideGetNfcStateUseCase\$mmdp_lib_release")
    internal fun provideGetNfcStateUseCase(
        deviceNfcCharacteristics: MmdpDeviceNfcCharacteristics
    ): MmdpGetNfcStateUseCase = MmdpGetNfcStateUseCase(deviceNfcCharacteristics)

    @Provides
    @JvmName("provideNfcAnalyticsHelper\$mmdp_lib_release")
    internal fun provideNfcAnalyticsHelper(analyticsHelper: AnalyticsHelper): MmdpNfcDisabledDialogAnalyticsHelper =
        MmdpBaseNfcDisabledDialogAnalyticsHelper(
            analyticsHelper = analyticsHelper,
            callingClass = MmdpPartySelectionFragment::class.java.simpleName,
            pageName = "tools/digitalpass/enrollment/selectguests/$NFC_OFF_PAGE_SUFFIX"
        )

    /**
     * Returns a nullable view model, so every consumer must handle null. Only the ENROLLMENT flow
     * gets a dialog view model, and MANAGE yields null.
     */
    @Provides
    @JvmName("provideNfcDisabledDialogViewModel\$mmdp_lib_release")
    internal fun provideNfcDisabledDialogViewModel(
        nfcDialogAnalyticsHelper: MmdpNfcDisabledDialogAnalyticsHelper,
        getNfcStateUseCase: MmdpGetNfcStateUseCase,
        nfcDisabledAlertEligibilityRepository: MmdpNfcDisabledAlertEligibilityRepository
    ): MmdpNfcDisabledDialogViewModel? =
        when (flowType) {
            FlowType.ENROLLMENT ->
                MmdpNfcDisabledDialogViewModel(
                    getNfcState = getNfcStateUseCase,
                    analyticsHelper = nfcDialogAnalyticsHelper,
                    nfcDisabledAlertEligibility = nfcDisabledAlertEligibilityRepository
                )
            FlowType.MANAGE -> null
        }

    companion object {
        private const val NFC_OFF_PAGE_SUFFIX = "nfcoff"
    }
}
