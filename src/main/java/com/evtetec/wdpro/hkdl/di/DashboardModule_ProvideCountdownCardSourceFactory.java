/*
 * Lets the injector build the countdown card source on demand by running
 * DashboardModule.provideCountdownCardSource with a CountdownSource taken from the stored
 * provider. get() delegates to the static provideInstance, which reads the provider and calls
 * proxyProvideCountdownCardSource, and that last step rejects a null result.
 */
package com.evtetec.wdpro.hkdl.di;

import com.evtetec.wdpro.park.dashboard.sources.CountdownSource;
import com.evtetec.wdpro.support.dashboard.CardSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashboardModule_ProvideCountdownCardSourceFactory implements Factory<CardSource> {
  private final DashboardModule module;

  private final Provider<CountdownSource> countdownSourceProvider;

  public DashboardModule_ProvideCountdownCardSourceFactory(DashboardModule module,
      Provider<CountdownSource> countdownSourceProvider) {
    this.module = module;
    this.countdownSourceProvider = countdownSourceProvider;
  }

  @Override
  public CardSource get() {
    return provideInstance(module, countdownSourceProvider);
  }

  public static CardSource provideInstance(DashboardModule module,
      Provider<CountdownSource> countdownSourceProvider) {
    return proxyProvideCountdownCardSource(module, countdownSourceProvider.get());
  }

  /**
   * Stores the module and provider without calling either, so nothing is built until get().
   */
  public static DashboardModule_ProvideCountdownCardSourceFactory create(DashboardModule module,
      Provider<CountdownSource> countdownSourceProvider) {
    return new DashboardModule_ProvideCountdownCardSourceFactory(module, countdownSourceProvider);
  }

  public static CardSource proxyProvideCountdownCardSource(DashboardModule instance,
      CountdownSource countdownSource) {
    // The module returns its argument unchanged, so a null from the provider ends here in a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideCountdownCardSource(countdownSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
