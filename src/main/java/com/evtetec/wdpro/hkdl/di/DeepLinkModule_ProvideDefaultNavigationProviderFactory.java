/*
 * Exposes DeepLinkModule.provideDefaultNavigationProvider as a Dagger
 * Factory<DeepLinkNavigationProvider>. get() resolves a Context and a StampConfiguration from
 * their providers and passes both to the module, which registers the deep-link entries. The result
 * is null-checked before it is returned.
 */
package com.evtetec.wdpro.hkdl.di;

import android.content.Context;

import com.evtetec.hkdl.estamp.ui.StampConfiguration;
import com.evtetec.wdpro.commons.deeplink.DeepLinkNavigationProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeepLinkModule_ProvideDefaultNavigationProviderFactory implements Factory<DeepLinkNavigationProvider> {
  private final DeepLinkModule module;

  private final Provider<Context> contextProvider;

  private final Provider<StampConfiguration> stampConfigurationProvider;

  public DeepLinkModule_ProvideDefaultNavigationProviderFactory(DeepLinkModule module,
      Provider<Context> contextProvider, Provider<StampConfiguration> stampConfigurationProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.stampConfigurationProvider = stampConfigurationProvider;
  }

  @Override
  public DeepLinkNavigationProvider get() {
    return provideInstance(module, contextProvider, stampConfigurationProvider);
  }

  public static DeepLinkNavigationProvider provideInstance(DeepLinkModule module,
      Provider<Context> contextProvider, Provider<StampConfiguration> stampConfigurationProvider) {
    // Both providers are resolved on every call, and the module method runs each time. Singleton
    // caching for the @Singleton binding happens in the component, not here, so calling this
    // factory directly rebuilds the navigation provider on every call.
    return proxyProvideDefaultNavigationProvider(module, contextProvider.get(), stampConfigurationProvider.get());
  }

  public static DeepLinkModule_ProvideDefaultNavigationProviderFactory create(DeepLinkModule module,
      Provider<Context> contextProvider, Provider<StampConfiguration> stampConfigurationProvider) {
    return new DeepLinkModule_ProvideDefaultNavigationProviderFactory(module, contextProvider, stampConfigurationProvider);
  }

  public static DeepLinkNavigationProvider proxyProvideDefaultNavigationProvider(
      DeepLinkModule instance, Context context, StampConfiguration stampConfiguration) {
    // checkNotNull turns a null module result into NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideDefaultNavigationProvider(context, stampConfiguration), "Cannot return null from a non-@Nullable @Provides method");
  }
}
