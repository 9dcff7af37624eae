/*
 * Assembles the NFC-disabled dialog's view model from three dependencies: the dialog analytics
 * helper, the NFC-state use case and the alert-eligibility repository. Each comes from its own
 * provider and is passed to the module's method. Two of these inputs are the types the NFC-state
 * and analytics factories in this package produce, but which providers actually supply them is
 * decided wherever this factory is constructed.
 */
package com.evtetec.wdpro.mmdp.manage.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.mmdp.data.repositories.nfc.MmdpNfcDisabledAlertEligibilityRepository;
import com.evtetec.wdpro.mmdp.domain.usecase.MmdpGetNfcStateUseCase;
import com.evtetec.wdpro.mmdp.nfc.ui.MmdpNfcDisabledDialogAnalyticsHelper;
import com.evtetec.wdpro.mmdp.nfc.ui.MmdpNfcDisabledDialogViewModel;

import javax.inject.Provider;

public final class MmdpManagePassesNfcDisabledDialogModule_ProvideNfcDisabledDialogViewModel$mmdp_lib_releaseFactory implements Factory<MmdpNfcDisabledDialogViewModel> {
    /**
     * The field order differs from the parameter order and has no meaning. Only the constructor's
     * order (analytics helper, use case, repository) matters.
     */
    private final Provider<MmdpGetNfcStateUseCase> getNfcStateUseCaseProvider;
    private final MmdpManagePassesNfcDisabledDialogModule module;
    private final Provider<MmdpNfcDisabledAlertEligibilityRepository> nfcDisabledAlertEligibilityRepositoryProvider;
    private final Provider<MmdpNfcDisabledDialogAnalyticsHelper> nfcDialogAnalyticsHelperProvider;

    @Override
    public MmdpNfcDisabledDialogViewModel get() {
        // The providers are read left to right in the order the module method takes its arguments.
        // Reordering these get() calls only changes when each dependency is built. Moving an
        // argument to another position would not compile, because each position has a distinct
        // type.
        return provideNfcDisabledDialogViewModel$mmdp_lib_release(this.module, this.nfcDialogAnalyticsHelperProvider.get(), this.getNfcStateUseCaseProvider.get(), this.nfcDisabledAlertEligibilityRepositoryProvider.get());
    }

    /**
     * Parameters arrive as analytics helper, then use case, then repository. create() and the
     * static method keep this same order, so callers must match it.
     */
    public MmdpManagePassesNfcDisabledDialogModule_ProvideNfcDisabledDialogViewModel$mmdp_lib_releaseFactory(MmdpManagePassesNfcDisabledDialogModule mmdpManagePassesNfcDisabledDialogModule, Provider<MmdpNfcDisabledDialogAnalyticsHelper> nfcDialogAnalyticsHelperProvider, Provider<MmdpGetNfcStateUseCase> getNfcStateUseCaseProvider, Provider<MmdpNfcDisabledAlertEligibilityRepository> nfcDisabledAlertEligibilityRepositoryProvider) {
        this.module = mmdpManagePassesNfcDisabledDialogModule;
        this.nfcDialogAnalyticsHelperProvider = nfcDialogAnalyticsHelperProvider;
        this.getNfcStateUseCaseProvider = getNfcStateUseCaseProvider;
        this.nfcDisabledAlertEligibilityRepositoryProvider = nfcDisabledAlertEligibilityRepositoryProvider;
    }

    public static MmdpManagePassesNfcDisabledDialogModule_ProvideNfcDisabledDialogViewModel$mmdp_lib_releaseFactory create(MmdpManagePassesNfcDisabledDialogModule mmdpManagePassesNfcDisabledDialogModule, Provider<MmdpNfcDisabledDialogAnalyticsHelper> nfcDialogAnalyticsHelperProvider, Provider<MmdpGetNfcStateUseCase> getNfcStateUseCaseProvider, Provider<MmdpNfcDisabledAlertEligibilityRepository> nfcDisabledAlertEligibilityRepositoryProvider) {
        return new MmdpManagePassesNfcDisabledDialogModule_ProvideNfcDisabledDialogViewModel$mmdp_lib_releaseFactory(mmdpManagePassesNfcDisabledDialogModule, nfcDialogAnalyticsHelperProvider, getNfcStateUseCaseProvider, nfcDisabledAlertEligibilityRepositoryProvider);
    }

    /**
     * Passes the three dependencies through unchanged and rejects a null view model with an
     * exception, so this path never injects null.
     */
    public static MmdpNfcDisabledDialogViewModel provideNfcDisabledDialogViewModel$mmdp_lib_release(MmdpManagePassesNfcDisabledDialogModule mmdpManagePassesNfcDisabledDialogModule, MmdpNfcDisabledDialogAnalyticsHelper mmdpNfcDisabledDialogAnalyticsHelper, MmdpGetNfcStateUseCase mmdpGetNfcStateUseCase, MmdpNfcDisabledAlertEligibilityRepository mmdpNfcDisabledAlertEligibilityRepository) {
        return Preconditions.checkNotNullFromProvides(mmdpManagePassesNfcDisabledDialogModule.provideNfcDisabledDialogViewModel$mmdp_lib_release(mmdpNfcDisabledDialogAnalyticsHelper, mmdpGetNfcStateUseCase, mmdpNfcDisabledAlertEligibilityRepository));
    }
}
