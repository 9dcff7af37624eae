/*
 * Builds the EnvironmentSelector over HKDLCoreEnvironmentModel from an Android Context and a
 * StringResolver through the module's provideSettings. Its output type is exactly the type that
 * HKDLCoreEnvironmentModule_ProvideEnvironmentModelFactory takes from its appSettingsProvider.
 */
package com.evtetec.hkdlcore.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.commons.settings.EnvironmentSelector;

import dagger.internal.Provider;

import app.crypto.StringResolver;

public final class HKDLCoreEnvironmentModule_ProvideSettingsFactory implements Factory<EnvironmentSelector<HKDLCoreEnvironmentModel>> {
  private final HKDLCoreEnvironmentModule module;

  /**
   * Both providers are read only when get() runs, context first and then the resolver, matching
   * the module method's parameter order.
   */
  private final Provider<Context> contextProvider;

  private final Provider<StringResolver> decryptionHandlerProvider;

  public HKDLCoreEnvironmentModule_ProvideSettingsFactory(HKDLCoreEnvironmentModule module,
      Provider<Context> contextProvider, Provider<StringResolver> decryptionHandlerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.decryptionHandlerProvider = decryptionHandlerProvider;
  }

  @Override
  public EnvironmentSelector<HKDLCoreEnvironmentModel> get() {
    return provideSettings(module, contextProvider.get(), decryptionHandlerProvider.get());
  }

  public static HKDLCoreEnvironmentModule_ProvideSettingsFactory create(HKDLCoreEnvironmentModule module,
      Provider<Context> contextProvider, Provider<StringResolver> decryptionHandlerProvider) {
    return new HKDLCoreEnvironmentModule_ProvideSettingsFactory(module, contextProvider, decryptionHandlerProvider);
  }

  /**
   * Any null returned by provideSettings raises NullPointerException here rather than being handed
   * on.
   */
  public static EnvironmentSelector<HKDLCoreEnvironmentModel> provideSettings(
      HKDLCoreEnvironmentModule instance, Context context, StringResolver decryptionHandler) {
    return Preconditions.checkNotNullFromProvides(instance.provideSettings(context, decryptionHandler));
  }
}
