/*
 * Supplies a DeepLinkConfig built by ParkLibModule.provideDeepLinkConfig from a Context, one
 * default DeepLinkNavigationProvider and a set of further navigation providers. get() goes through
 * provideInstance, which resolves the three providers in that order and passes the values to
 * proxyProvideDeepLinkConfig. That method calls the module and rejects a null result. Nothing is
 * cached, so each get() makes a fresh module call.
 */
package com.evtetec.wdpro.park;

import android.content.Context;

import com.evtetec.wdpro.commons.deeplink.DeepLinkConfig;
import com.evtetec.wdpro.commons.deeplink.DeepLinkNavigationProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

public final class ParkLibModule_ProvideDeepLinkConfigFactory implements Factory<DeepLinkConfig> {
  private final ParkLibModule module;

  private final Provider<Context> contextProvider;

  private final Provider<DeepLinkNavigationProvider> defaultProvider;

  /**
   * Yields the whole Set as one object; this class never iterates, filters or checks it, so an
   * empty set reaches the module unchanged.
   */
  private final Provider<Set<DeepLinkNavigationProvider>> providersProvider;

  public ParkLibModule_ProvideDeepLinkConfigFactory(ParkLibModule module,
      Provider<Context> contextProvider, Provider<DeepLinkNavigationProvider> defaultProvider,
      Provider<Set<DeepLinkNavigationProvider>> providersProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.defaultProvider = defaultProvider;
    this.providersProvider = providersProvider;
  }

  @Override
  public DeepLinkConfig get() {
    return provideInstance(module, contextProvider, defaultProvider, providersProvider);
  }

  /**
   * Arguments are evaluated left to right, so if contextProvider.get() throws, neither the default
   * provider nor the set is requested.
   */
  public static DeepLinkConfig provideInstance(ParkLibModule module,
      Provider<Context> contextProvider, Provider<DeepLinkNavigationProvider> defaultProvider,
      Provider<Set<DeepLinkNavigationProvider>> providersProvider) {
    return proxyProvideDeepLinkConfig(module, contextProvider.get(), defaultProvider.get(), providersProvider.get());
  }

  public static ParkLibModule_ProvideDeepLinkConfigFactory create(ParkLibModule module,
      Provider<Context> contextProvider, Provider<DeepLinkNavigationProvider> defaultProvider,
      Provider<Set<DeepLinkNavigationProvider>> providersProvider) {
    return new ParkLibModule_ProvideDeepLinkConfigFactory(module, contextProvider, defaultProvider, providersProvider);
  }

  /**
   * checkNotNull throws a NullPointerException with the quoted message when the module returns
   * null.
   */
  public static DeepLinkConfig proxyProvideDeepLinkConfig(ParkLibModule instance, Context context,
      DeepLinkNavigationProvider defaultProvider,
      Set<DeepLinkNavigationProvider> providersProvider) {
    return Preconditions.checkNotNull(instance.provideDeepLinkConfig(context, defaultProvider, providersProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
