package com.evtetec.wdpro.hkdl.di;

import com.evtetec.wdpro.park.dashboard.sources.BriteRelSource;
import com.evtetec.wdpro.support.dashboard.CardSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for provideBriteRelSource. It holds only the module and one provider, and every get()
 * runs the module method again.
 */
public final class DashboardModule_ProvideBriteRelSourceFactory implements Factory<CardSource> {
  private final DashboardModule module;

  private final Provider<BriteRelSource> briteRelSourceProvider;

  public DashboardModule_ProvideBriteRelSourceFactory(DashboardModule module,
      Provider<BriteRelSource> briteRelSourceProvider) {
    this.module = module;
    this.briteRelSourceProvider = briteRelSourceProvider;
  }

  @Override
  public CardSource get() {
    return provideInstance(module, briteRelSourceProvider);
  }

  public static CardSource provideInstance(DashboardModule module,
      Provider<BriteRelSource> briteRelSourceProvider) {
    // The BriteRelSource provider is queried on each call, and the module returns that object
    // unchanged.
    return proxyProvideBriteRelSource(module, briteRelSourceProvider.get());
  }

  public static DashboardModule_ProvideBriteRelSourceFactory create(DashboardModule module,
      Provider<BriteRelSource> briteRelSourceProvider) {
    return new DashboardModule_ProvideBriteRelSourceFactory(module, briteRelSourceProvider);
  }

  public static CardSource proxyProvideBriteRelSource(DashboardModule instance,
      BriteRelSource briteRelSource) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideBriteRelSource(briteRelSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
