/*
 * Produces WalletWebAnalytics by passing an AnalyticsHelper, taken from its Provider on each
 * get(), to ProfileUIModule and null-checking the returned object.
 */
package com.evtetec.wdpro.profile_ui.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.profile_ui.wallet.WalletWebAnalytics;

import javax.inject.Provider;

import com.evtetec.wdpro.analytics.AnalyticsHelper;

public final class ProfileUIModule_ProvideWalletWebAnalyticsFactory implements Factory<WalletWebAnalytics> {
  private final ProfileUIModule module;

  /**
   * AnalyticsHelper is also an input to the LightBoxSessionManager factory; whether both receive
   * the same instance depends on how its provider is bound.
   */
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public ProfileUIModule_ProvideWalletWebAnalyticsFactory(ProfileUIModule module, Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.module = module;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public WalletWebAnalytics get() {
    // Nothing is cached here, so every get() reaches the module again.
    return provideWalletWebAnalytics(module, analyticsHelperProvider.get());
  }

  public static ProfileUIModule_ProvideWalletWebAnalyticsFactory create(ProfileUIModule module, Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new ProfileUIModule_ProvideWalletWebAnalyticsFactory(module, analyticsHelperProvider);
  }
  public static WalletWebAnalytics provideWalletWebAnalytics(ProfileUIModule instance, AnalyticsHelper analyticsHelper) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideWalletWebAnalytics(analyticsHelper));
  }
}
