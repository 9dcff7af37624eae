/*
 * Adapts DashboardModule.provideOrderingSource into a Dagger Factory<CardSource>. Each get() takes
 * a DashboardOrderingSource from its provider, hands it to the module and rejects a null result.
 * The static create, provideInstance and proxy methods let callers build the factory, or run the
 * same path without one.
 */
package com.evtetec.wdpro.hkdl.di;

import com.evtetec.wdpro.park.dashboard.sources.DashboardOrderingSource;
import com.evtetec.wdpro.support.dashboard.CardSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashboardModule_ProvideOrderingSourceFactory implements Factory<CardSource> {
  private final DashboardModule module;

  private final Provider<DashboardOrderingSource> dashboardOrderingSourceProvider;

  public DashboardModule_ProvideOrderingSourceFactory(DashboardModule module,
      Provider<DashboardOrderingSource> dashboardOrderingSourceProvider) {
    this.module = module;
    this.dashboardOrderingSourceProvider = dashboardOrderingSourceProvider;
  }

  @Override
  public CardSource get() {
    return provideInstance(module, dashboardOrderingSourceProvider);
  }

  public static CardSource provideInstance(DashboardModule module,
      Provider<DashboardOrderingSource> dashboardOrderingSourceProvider) {
    // The ordering source is requested from its provider on every call. Whether the same instance
    // comes back depends on the provider's scope, not on this class.
    return proxyProvideOrderingSource(module, dashboardOrderingSourceProvider.get());
  }

  public static DashboardModule_ProvideOrderingSourceFactory create(DashboardModule module,
      Provider<DashboardOrderingSource> dashboardOrderingSourceProvider) {
    return new DashboardModule_ProvideOrderingSourceFactory(module, dashboardOrderingSourceProvider);
  }

  public static CardSource proxyProvideOrderingSource(DashboardModule instance,
      DashboardOrderingSource dashboardOrderingSource) {
    // Preconditions.checkNotNull throws NullPointerException with this message if the module
    // returns null, so callers never receive a null CardSource.
    return Preconditions.checkNotNull(instance.provideOrderingSource(dashboardOrderingSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
