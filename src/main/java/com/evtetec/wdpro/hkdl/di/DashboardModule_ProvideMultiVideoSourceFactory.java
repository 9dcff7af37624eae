/*
 * Supplies the multi-video card source as a CardSource. get() reads a MultiVideoSource from the
 * stored provider and passes it to DashboardModule.provideMultiVideoSource, which returns it
 * unchanged. The static provideInstance and proxyProvideMultiVideoSource repeat the same steps for
 * callers that have a module and a provider but no factory instance.
 */
package com.evtetec.wdpro.hkdl.di;

import com.evtetec.wdpro.park.dashboard.sources.MultiVideoSource;
import com.evtetec.wdpro.support.dashboard.CardSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashboardModule_ProvideMultiVideoSourceFactory implements Factory<CardSource> {
  private final DashboardModule module;

  private final Provider<MultiVideoSource> multiVideoSourceProvider;

  public DashboardModule_ProvideMultiVideoSourceFactory(DashboardModule module,
      Provider<MultiVideoSource> multiVideoSourceProvider) {
    this.module = module;
    this.multiVideoSourceProvider = multiVideoSourceProvider;
  }

  @Override
  public CardSource get() {
    return provideInstance(module, multiVideoSourceProvider);
  }

  public static CardSource provideInstance(DashboardModule module,
      Provider<MultiVideoSource> multiVideoSourceProvider) {
    return proxyProvideMultiVideoSource(module, multiVideoSourceProvider.get());
  }

  public static DashboardModule_ProvideMultiVideoSourceFactory create(DashboardModule module,
      Provider<MultiVideoSource> multiVideoSourceProvider) {
    return new DashboardModule_ProvideMultiVideoSourceFactory(module, multiVideoSourceProvider);
  }

  public static CardSource proxyProvideMultiVideoSource(DashboardModule instance,
      MultiVideoSource multiVideoSource) {
    // The module method is a pass-through, so a null from the provider fails here with
    // NullPointerException and this message.
    return Preconditions.checkNotNull(instance.provideMultiVideoSource(multiVideoSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
