/*
 * Supplies the double card source under the CardSource type. get() reads a DoubleCardSource from
 * the stored provider and runs it through DashboardModule.provideDoubleCardSource, which returns
 * it unchanged. The static provideInstance and proxyProvideDoubleCardSource let the same steps run
 * without a factory instance.
 */
package com.evtetec.wdpro.hkdl.di;

import com.evtetec.wdpro.park.dashboard.sources.DoubleCardSource;
import com.evtetec.wdpro.support.dashboard.CardSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashboardModule_ProvideDoubleCardSourceFactory implements Factory<CardSource> {
  private final DashboardModule module;

  private final Provider<DoubleCardSource> doubleCardSourceProvider;

  public DashboardModule_ProvideDoubleCardSourceFactory(DashboardModule module,
      Provider<DoubleCardSource> doubleCardSourceProvider) {
    this.module = module;
    this.doubleCardSourceProvider = doubleCardSourceProvider;
  }

  @Override
  public CardSource get() {
    return provideInstance(module, doubleCardSourceProvider);
  }

  public static CardSource provideInstance(DashboardModule module,
      Provider<DoubleCardSource> doubleCardSourceProvider) {
    return proxyProvideDoubleCardSource(module, doubleCardSourceProvider.get());
  }

  /**
   * Only stores its arguments; the provider is first read when get() is called.
   */
  public static DashboardModule_ProvideDoubleCardSourceFactory create(DashboardModule module,
      Provider<DoubleCardSource> doubleCardSourceProvider) {
    return new DashboardModule_ProvideDoubleCardSourceFactory(module, doubleCardSourceProvider);
  }

  public static CardSource proxyProvideDoubleCardSource(DashboardModule instance,
      DoubleCardSource cardSource) {
    // If the provider yields null, the pass-through module method returns null and this check
    // throws NullPointerException with the given message.
    return Preconditions.checkNotNull(instance.provideDoubleCardSource(cardSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
