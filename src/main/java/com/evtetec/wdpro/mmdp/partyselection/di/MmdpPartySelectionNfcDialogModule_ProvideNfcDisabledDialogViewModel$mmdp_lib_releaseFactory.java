/*
 * Supplies MmdpNfcDisabledDialogViewModel instances by handing the work to a method on
 * MmdpPartySelectionNfcDialogModule. The factory keeps the module and three providers. Each get()
 * call asks every provider for a value and passes the values, with the module, to the static
 * provide method, which forwards them to the module instance. The static provide method can also
 * be called directly by code that already holds the three dependencies.
 */
package com.evtetec.wdpro.mmdp.partyselection.di;

import dagger.internal.Factory;

import com.evtetec.wdpro.mmdp.data.repositories.nfc.MmdpNfcDisabledAlertEligibilityRepository;
import com.evtetec.wdpro.mmdp.domain.usecase.MmdpGetNfcStateUseCase;
import com.evtetec.wdpro.mmdp.nfc.ui.MmdpNfcDisabledDialogAnalyticsHelper;
import com.evtetec.wdpro.mmdp.nfc.ui.MmdpNfcDisabledDialogViewModel;

import javax.inject.Provider;

public final class MmdpPartySelectionNfcDialogModule_ProvideNfcDisabledDialogViewModel$mmdp_lib_releaseFactory implements Factory<MmdpNfcDisabledDialogViewModel> {
  /**
   * Module whose instance method builds the view model; it is kept so every get() call can reach
   * it.
   */
  private final MmdpPartySelectionNfcDialogModule module;

  private final Provider<MmdpNfcDisabledDialogAnalyticsHelper> nfcDialogAnalyticsHelperProvider;

  private final Provider<MmdpGetNfcStateUseCase> getNfcStateUseCaseProvider;

  private final Provider<MmdpNfcDisabledAlertEligibilityRepository> nfcDisabledAlertEligibilityRepositoryProvider;

  public MmdpPartySelectionNfcDialogModule_ProvideNfcDisabledDialogViewModel$mmdp_lib_releaseFactory(MmdpPartySelectionNfcDialogModule module,
      Provider<MmdpNfcDisabledDialogAnalyticsHelper> nfcDialogAnalyticsHelperProvider,
      Provider<MmdpGetNfcStateUseCase> getNfcStateUseCaseProvider,
      Provider<MmdpNfcDisabledAlertEligibilityRepository> nfcDisabledAlertEligibilityRepositoryProvider) {
    this.module = module;
    this.nfcDialogAnalyticsHelperProvider = nfcDialogAnalyticsHelperProvider;
    this.getNfcStateUseCaseProvider = getNfcStateUseCaseProvider;
    this.nfcDisabledAlertEligibilityRepositoryProvider = nfcDisabledAlertEligibilityRepositoryProvider;
  }

  @Override
  public MmdpNfcDisabledDialogViewModel get() {
    // Providers are asked on every call, in parameter order, and nothing is cached here, so
    // whether repeated calls return the same view model is up to the module method.
    return provideNfcDisabledDialogViewModel$mmdp_lib_release(module, nfcDialogAnalyticsHelperProvider.get(), getNfcStateUseCaseProvider.get(), nfcDisabledAlertEligibilityRepositoryProvider.get());
  }

  /**
   * Only stores the module and the providers; no provider is asked for a value until get() runs.
   */
  public static MmdpPartySelectionNfcDialogModule_ProvideNfcDisabledDialogViewModel$mmdp_lib_releaseFactory create(
      MmdpPartySelectionNfcDialogModule module,
      Provider<MmdpNfcDisabledDialogAnalyticsHelper> nfcDialogAnalyticsHelperProvider,
      Provider<MmdpGetNfcStateUseCase> getNfcStateUseCaseProvider,
      Provider<MmdpNfcDisabledAlertEligibilityRepository> nfcDisabledAlertEligibilityRepositoryProvider) {
    return new MmdpPartySelectionNfcDialogModule_ProvideNfcDisabledDialogViewModel$mmdp_lib_releaseFactory(module, nfcDialogAnalyticsHelperProvider, getNfcStateUseCaseProvider, nfcDisabledAlertEligibilityRepositoryProvider);
  }

  public static MmdpNfcDisabledDialogViewModel provideNfcDisabledDialogViewModel$mmdp_lib_release(
      MmdpPartySelectionNfcDialogModule instance,
      MmdpNfcDisabledDialogAnalyticsHelper nfcDialogAnalyticsHelper,
      MmdpGetNfcStateUseCase getNfcStateUseCase,
      MmdpNfcDisabledAlertEligibilityRepository nfcDisabledAlertEligibilityRepository) {
    // The module instance is dereferenced here, so a null instance throws NullPointerException
    // before any view model is built.
    return instance.provideNfcDisabledDialogViewModel$mmdp_lib_release(nfcDialogAnalyticsHelper, getNfcStateUseCase, nfcDisabledAlertEligibilityRepository);
  }
}
