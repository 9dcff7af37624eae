/*
 * Supplies the login card source as a CardSource. get() reads a LoginSource from the stored
 * provider, hands it to DashboardModule.provideLoginSource, which returns it unchanged, and then
 * rejects a null result. The provider is read on every call, so whether callers share one
 * LoginSource depends on that provider.
 */
package com.evtetec.wdpro.hkdl.di;

import com.evtetec.wdpro.park.dashboard.sources.LoginSource;
import com.evtetec.wdpro.support.dashboard.CardSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashboardModule_ProvideLoginSourceFactory implements Factory<CardSource> {
  private final DashboardModule module;

  private final Provider<LoginSource> loginSourceProvider;

  public DashboardModule_ProvideLoginSourceFactory(DashboardModule module,
      Provider<LoginSource> loginSourceProvider) {
    this.module = module;
    this.loginSourceProvider = loginSourceProvider;
  }

  @Override
  public CardSource get() {
    return provideInstance(module, loginSourceProvider);
  }

  public static CardSource provideInstance(DashboardModule module,
      Provider<LoginSource> loginSourceProvider) {
    return proxyProvideLoginSource(module, loginSourceProvider.get());
  }

  public static DashboardModule_ProvideLoginSourceFactory create(DashboardModule module,
      Provider<LoginSource> loginSourceProvider) {
    return new DashboardModule_ProvideLoginSourceFactory(module, loginSourceProvider);
  }

  public static CardSource proxyProvideLoginSource(DashboardModule instance,
      LoginSource loginSource) {
    // A null LoginSource from the provider passes straight through the module and fails here with
    // NullPointerException.
    return Preconditions.checkNotNull(instance.provideLoginSource(loginSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
