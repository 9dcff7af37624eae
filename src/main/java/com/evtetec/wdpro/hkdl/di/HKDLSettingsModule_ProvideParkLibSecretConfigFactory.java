/*
 * Creates the ParkLibSecretConfig from an Android Context and a ParkAppConfiguration by way of
 * HKDLSettingsModule.provideParkLibSecretConfig. get() calls provideInstance, which resolves both
 * providers and hands their values to proxyProvideParkLibSecretConfig for the module call and a
 * null check. ParkLibSecretConfig is the input type of the AppSettings, ProxySecretConfig and
 * ReachabilityUrlSecretConfig factories in this package. No value is retained here, so each
 * request runs the module again.
 */
package com.evtetec.wdpro.hkdl.di;

import android.content.Context;

import com.evtetec.wdpro.commons.ParkAppConfiguration;
import com.evtetec.wdpro.park.settings.ParkLibSecretConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HKDLSettingsModule_ProvideParkLibSecretConfigFactory implements Factory<ParkLibSecretConfig> {
  private final HKDLSettingsModule module;

  private final Provider<Context> contextProvider;

  /**
   * Resolved on each request together with the context. Nothing is read from it during
   * construction.
   */
  private final Provider<ParkAppConfiguration> parkAppConfigurationProvider;

  public HKDLSettingsModule_ProvideParkLibSecretConfigFactory(HKDLSettingsModule module,
      Provider<Context> contextProvider,
      Provider<ParkAppConfiguration> parkAppConfigurationProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.parkAppConfigurationProvider = parkAppConfigurationProvider;
  }

  @Override
  public ParkLibSecretConfig get() {
    return provideInstance(module, contextProvider, parkAppConfigurationProvider);
  }

  public static ParkLibSecretConfig provideInstance(HKDLSettingsModule module,
      Provider<Context> contextProvider,
      Provider<ParkAppConfiguration> parkAppConfigurationProvider) {
    // The arguments are evaluated left to right: Context first, then ParkAppConfiguration. An
    // exception from the Context provider means the configuration provider is never called.
    return proxyProvideParkLibSecretConfig(module, contextProvider.get(), parkAppConfigurationProvider.get());
  }

  public static HKDLSettingsModule_ProvideParkLibSecretConfigFactory create(
      HKDLSettingsModule module, Provider<Context> contextProvider,
      Provider<ParkAppConfiguration> parkAppConfigurationProvider) {
    // A static shortcut for the constructor. It does not resolve either provider.
    return new HKDLSettingsModule_ProvideParkLibSecretConfigFactory(module, contextProvider, parkAppConfigurationProvider);
  }

  public static ParkLibSecretConfig proxyProvideParkLibSecretConfig(HKDLSettingsModule instance,
      Context context, ParkAppConfiguration parkAppConfiguration) {
    // A null secret config from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideParkLibSecretConfig(context, parkAppConfiguration), "Cannot return null from a non-@Nullable @Provides method");
  }
}
