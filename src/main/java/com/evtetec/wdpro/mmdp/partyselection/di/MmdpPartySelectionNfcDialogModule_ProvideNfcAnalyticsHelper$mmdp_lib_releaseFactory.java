/*
 * Supplies the MmdpNfcDisabledDialogAnalyticsHelper used by the party-selection NFC dialog. The
 * module builds it from an AnalyticsHelper that analyticsHelperProvider returns on each get(). The
 * factory stores only the module and the provider, so each get() triggers one provider call and
 * one module call. A null result throws.
 */
package com.evtetec.wdpro.mmdp.partyselection.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.mmdp.nfc.ui.MmdpNfcDisabledDialogAnalyticsHelper;

import javax.inject.Provider;

import com.evtetec.wdpro.analytics.AnalyticsHelper;

public final class MmdpPartySelectionNfcDialogModule_ProvideNfcAnalyticsHelper$mmdp_lib_releaseFactory implements Factory<MmdpNfcDisabledDialogAnalyticsHelper> {
  private final MmdpPartySelectionNfcDialogModule module;

  /**
   * Analytics dependency source, read only inside get().
   */
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public MmdpPartySelectionNfcDialogModule_ProvideNfcAnalyticsHelper$mmdp_lib_releaseFactory(
      MmdpPartySelectionNfcDialogModule module,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.module = module;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public MmdpNfcDisabledDialogAnalyticsHelper get() {
    // The AnalyticsHelper is fetched before the module call because the dialog helper is built
    // from it. Shared instances depend on the provider's binding.
    return provideNfcAnalyticsHelper$mmdp_lib_release(module, analyticsHelperProvider.get());
  }

  public static MmdpPartySelectionNfcDialogModule_ProvideNfcAnalyticsHelper$mmdp_lib_releaseFactory create(
      MmdpPartySelectionNfcDialogModule module,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new MmdpPartySelectionNfcDialogModule_ProvideNfcAnalyticsHelper$mmdp_lib_releaseFactory(module, analyticsHelperProvider);
  }

  public static MmdpNfcDisabledDialogAnalyticsHelper provideNfcAnalyticsHelper$mmdp_lib_release(
      MmdpPartySelectionNfcDialogModule module, AnalyticsHelper analyticsHelper) {
    // NullPointerException is thrown if the module returns null, so the dialog always gets a
    // helper instance.
    return Preconditions.checkNotNullFromProvides(module.provideNfcAnalyticsHelper$mmdp_lib_release(analyticsHelper));
  }
}
