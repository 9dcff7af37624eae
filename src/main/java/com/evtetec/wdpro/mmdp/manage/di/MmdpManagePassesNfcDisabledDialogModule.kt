/*
 * Provides the NFC-disabled dialog's view model and its analytics for the manage-passes screen.
 * The analytics helper is built first. The view model then receives it, together with a use case
 * that reads device NFC characteristics and an eligibility repository.
 */
package com.evtetec.wdpro.mmdp.manage.di

import com.evtetec.wdpro.mmdp.data.repositories.nfc.MmdpNfcDisabledAlertEligibilityRepository
import com.evtetec.wdpro.mmdp.domain.repository.MmdpDeviceNfcCharacteristics
import com.evtetec.wdpro.mmdp.domain.usecase.MmdpGetNfcStateUseCase
import com.evtetec.wdpro.mmdp.manage.analytics.MmdpManagePassesAnalyticsConstants
import com.evtetec.wdpro.mmdp.nfc.ui.MmdpBaseNfcDisabledDialogAnalyticsHelper
import com.evtetec.wdpro.mmdp.nfc.ui.MmdpNfcDisabledDialogAnalyticsHelper
import com.evtetec.wdpro.mmdp.nfc.ui.MmdpNfcDisabledDialogViewModel
import com.evtetec.wdpro.mmdp.partyselection.MmdpPartySelectionFragment
import com.evtetec.wdpro.analytics.AnalyticsHelper
import dagger.Module
import dagger.Provides

@Module
class MmdpManagePassesNfcDisabledDialogModule {

    @Provides
    @JvmName("provideNfcAnalyticsHelper\$mmdp_lib_release")
    internal fun provideNfcAnalyticsHelper(
        analyticsHelper: AnalyticsHelper
    ) : MmdpNfcDisabledDialogAnalyticsHelper {
        // The calling class reported here is the party-selection fragment's simple name.
        val simpleName = MmdpPartySelectionFragment::class.java.simpleName
        // The page name becomes "tools/digitalpass/guestpasses/nfcoff".
        return MmdpBaseNfcDisabledDialogAnalyticsHelper(
            analyticsHelper,
            simpleName,
            "${MmdpManagePassesAnalyticsConstants.PAGE_NAME}/$NFC_OFF_DIALOG_PATH_SUFFIX"
        )
    }

    @Provides
    @JvmName("provideNfcDisabledDialogViewModel\$mmdp_lib_release")
    internal fun provideNfcDisabledDialogViewModel(
        nfcDialogAnalyticsHelper: MmdpNfcDisabledDialogAnalyticsHelper,
        getNfcStateUseCase: MmdpGetNfcStateUseCase,
        nfcDisabledAlertEligibilityRepository: MmdpNfcDisabledAlertEligibilityRepository
    ): MmdpNfcDisabledDialogViewModel {
        // The argument order differs from this method's parameters: use case, analytics helper,
        // then repository.
        return MmdpNfcDisabledDialogViewModel(
            getNfcStateUseCase,
            nfcDialogAnalyticsHelper,
            nfcDisabledAlertEligibilityRepository
        )
    }

    /**
     * Unscoped, so a new use case is created for each injection.
     */
    @Provides
    @JvmName("provideGetNfcStateUseCase\$mmdp_lib_release")
    internal fun provideGetNfcStateUseCase(
        deviceNfcCharacteristics: MmdpDeviceNfcCharacteristics
    ) : MmdpGetNfcStateUseCase = MmdpGetNfcStateUseCase(deviceNfcCharacteristics)

    companion object {
        const val NFC_OFF_DIALOG_PATH_SUFFIX = "nfcoff"
    }
}
