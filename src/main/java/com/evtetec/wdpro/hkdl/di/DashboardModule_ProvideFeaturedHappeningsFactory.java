/*
 * Builds the featured-happenings card source on request. get() reads a ProxyFactory and a
 * FeaturedHappeningsSource from their providers and passes both to
 * DashboardModule.provideFeaturedHappenings, which returns a proxy made around the source. Callers
 * receive that proxy, not the raw source, and a null result is rejected before it leaves the
 * factory.
 */
package com.evtetec.wdpro.hkdl.di;

import com.evtetec.wdpro.midichlorian.ProxyFactory;
import com.evtetec.wdpro.park.dashboard.sources.FeaturedHappeningsSource;
import com.evtetec.wdpro.support.dashboard.CardSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashboardModule_ProvideFeaturedHappeningsFactory implements Factory<CardSource> {
  private final DashboardModule module;

  private final Provider<ProxyFactory> proxyFactoryProvider;

  private final Provider<FeaturedHappeningsSource> sourceProvider;

  public DashboardModule_ProvideFeaturedHappeningsFactory(DashboardModule module,
      Provider<ProxyFactory> proxyFactoryProvider,
      Provider<FeaturedHappeningsSource> sourceProvider) {
    this.module = module;
    this.proxyFactoryProvider = proxyFactoryProvider;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public CardSource get() {
    return provideInstance(module, proxyFactoryProvider, sourceProvider);
  }

  public static CardSource provideInstance(DashboardModule module,
      Provider<ProxyFactory> proxyFactoryProvider,
      Provider<FeaturedHappeningsSource> sourceProvider) {
    // The ProxyFactory provider is read before the source provider, and both are read on every
    // call, so each get() asks proxyFactory for a new proxy.
    return proxyProvideFeaturedHappenings(module, proxyFactoryProvider.get(), sourceProvider.get());
  }

  public static DashboardModule_ProvideFeaturedHappeningsFactory create(DashboardModule module,
      Provider<ProxyFactory> proxyFactoryProvider,
      Provider<FeaturedHappeningsSource> sourceProvider) {
    return new DashboardModule_ProvideFeaturedHappeningsFactory(module, proxyFactoryProvider, sourceProvider);
  }

  public static CardSource proxyProvideFeaturedHappenings(DashboardModule instance,
      ProxyFactory proxyFactory, FeaturedHappeningsSource source) {
    // If createProxy returns null, it surfaces here as a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideFeaturedHappenings(proxyFactory, source), "Cannot return null from a non-@Nullable @Provides method");
  }
}
