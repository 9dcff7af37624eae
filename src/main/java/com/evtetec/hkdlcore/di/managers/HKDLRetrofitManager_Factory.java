/*
 * Builds HKDLRetrofitManager from the environment provider, an Android Context and
 * LocalProperties. The LocalProperties type is the one the local-properties module factory yields
 * from a StringResolver. Building this manager may therefore first require a resolver and an
 * EncryptedAssetReader to be produced.
 */
package com.evtetec.hkdlcore.di.managers;

import android.content.Context;

import dagger.internal.Factory;

import com.evtetec.hkdlcore.di.interfaces.HKDLCoreEnvironmentProvider;
import com.evtetec.hkdlcore.models.bases.LocalProperties;

import javax.inject.Provider;

public final class HKDLRetrofitManager_Factory implements Factory<HKDLRetrofitManager> {
  private final Provider<HKDLCoreEnvironmentProvider> envProvider;

  private final Provider<Context> contextProvider;

  private final Provider<LocalProperties> localPropertiesProvider;

  public HKDLRetrofitManager_Factory(Provider<HKDLCoreEnvironmentProvider> envProvider,
      Provider<Context> contextProvider, Provider<LocalProperties> localPropertiesProvider) {
    this.envProvider = envProvider;
    this.contextProvider = contextProvider;
    this.localPropertiesProvider = localPropertiesProvider;
  }

  /**
   * Providers are resolved in constructor order: environment, context, then local properties.
   * Every call builds a new manager.
   */
  @Override
  public HKDLRetrofitManager get() {
    return newInstance(envProvider.get(), contextProvider.get(), localPropertiesProvider.get());
  }

  public static HKDLRetrofitManager_Factory create(Provider<HKDLCoreEnvironmentProvider> envProvider,
      Provider<Context> contextProvider, Provider<LocalProperties> localPropertiesProvider) {
    return new HKDLRetrofitManager_Factory(envProvider, contextProvider, localPropertiesProvider);
  }

  /**
   * No null check is made; any null value is passed to the HKDLRetrofitManager constructor as is.
   */
  public static HKDLRetrofitManager newInstance(HKDLCoreEnvironmentProvider env, Context context,
      LocalProperties localProperties) {
    return new HKDLRetrofitManager(env, context, localProperties);
  }
}
