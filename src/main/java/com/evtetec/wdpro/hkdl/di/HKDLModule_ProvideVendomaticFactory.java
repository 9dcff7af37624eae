/*
 * Builds a Vendomatic by resolving five inputs and passing them to the module's provideVendomatic:
 * a Context, the ParkAppConfiguration, a String path, AppVersionUtils and an AESDecryptionHandler.
 * The constructor only stores the providers, and nothing is resolved until get() runs through
 * provideInstance to proxyProvideVendomatic. Callers that already hold the five values can call
 * proxyProvideVendomatic directly and skip the providers.
 */
package com.evtetec.wdpro.hkdl.di;

import android.content.Context;

import com.evtetec.wdpro.commons.ParkAppConfiguration;
import com.evtetec.wdpro.commons.config.Vendomatic;
import com.evtetec.wdpro.commons.security.AESDecryptionHandler;
import com.evtetec.wdpro.commons.utils.AppVersionUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HKDLModule_ProvideVendomaticFactory implements Factory<Vendomatic> {
  private final HKDLModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ParkAppConfiguration> parkAppConfigurationProvider;

  /**
   * The factory does no check on the content of this String; whatever String the graph supplies
   * for this slot goes straight to the module.
   */
  private final Provider<String> pathProvider;

  private final Provider<AppVersionUtils> appVersionUtilsProvider;

  private final Provider<AESDecryptionHandler> decryptionHandlerProvider;

  public HKDLModule_ProvideVendomaticFactory(HKDLModule module,
      Provider<Context> contextProvider,
      Provider<ParkAppConfiguration> parkAppConfigurationProvider,
      Provider<String> pathProvider,
      Provider<AppVersionUtils> appVersionUtilsProvider,
      Provider<AESDecryptionHandler> decryptionHandlerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.parkAppConfigurationProvider = parkAppConfigurationProvider;
    this.pathProvider = pathProvider;
    this.appVersionUtilsProvider = appVersionUtilsProvider;
    this.decryptionHandlerProvider = decryptionHandlerProvider;
  }

  @Override
  public Vendomatic get() {
    return provideInstance(module, contextProvider, parkAppConfigurationProvider, pathProvider, appVersionUtilsProvider, decryptionHandlerProvider);
  }

  public static Vendomatic provideInstance(HKDLModule module, Provider<Context> contextProvider,
      Provider<ParkAppConfiguration> parkAppConfigurationProvider, Provider<String> pathProvider,
      Provider<AppVersionUtils> appVersionUtilsProvider,
      Provider<AESDecryptionHandler> decryptionHandlerProvider) {
    // Java evaluates these arguments left to right, so the providers are asked in the order
    // context, configuration, path, version utils, decryption handler. If one throws, the later
    // ones are never resolved and the module is not called.
    return proxyProvideVendomatic(module, contextProvider.get(), parkAppConfigurationProvider.get(), pathProvider.get(), appVersionUtilsProvider.get(), decryptionHandlerProvider.get());
  }

  public static HKDLModule_ProvideVendomaticFactory create(HKDLModule module,
      Provider<Context> contextProvider,
      Provider<ParkAppConfiguration> parkAppConfigurationProvider,
      Provider<String> pathProvider,
      Provider<AppVersionUtils> appVersionUtilsProvider,
      Provider<AESDecryptionHandler> decryptionHandlerProvider) {
    return new HKDLModule_ProvideVendomaticFactory(module, contextProvider, parkAppConfigurationProvider, pathProvider, appVersionUtilsProvider, decryptionHandlerProvider);
  }

  public static Vendomatic proxyProvideVendomatic(HKDLModule instance, Context context,
      ParkAppConfiguration parkAppConfiguration, String path, AppVersionUtils appVersionUtils,
      AESDecryptionHandler decryptionHandler) {
    // A null Vendomatic from the module is turned into a NullPointerException with this message,
    // so consumers never receive null.
    return Preconditions.checkNotNull(instance.provideVendomatic(context, parkAppConfiguration, path, appVersionUtils, decryptionHandler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
