/*
 * Supplies the EnvironmentSelector of HKDLAREnvironmentModel that the environment-model factory
 * consumes. get() fetches a Context and then a StringResolver from their providers and passes both
 * to the module's provideSettings, and the static helper rejects a null result. The constructor
 * and create only store the three references, so no provider is called until get() runs, and each
 * call builds a new selector unless the module or an outer scope reuses one.
 */
package com.evtetec.hkdlar.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.commons.settings.EnvironmentSelector;

import javax.inject.Provider;

import app.crypto.StringResolver;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HKDLARSampleEnvironmentModule_ProvideSettingsFactory implements Factory<EnvironmentSelector<HKDLAREnvironmentModel>> {
  private final HKDLARSampleEnvironmentModule module;

  private final Provider<Context> contextProvider;

  // This provider is called after the context provider within get(), so a failure in the context
  // provider stops the call before it is read.
  private final Provider<StringResolver> decryptionHandlerProvider;

  public HKDLARSampleEnvironmentModule_ProvideSettingsFactory(HKDLARSampleEnvironmentModule module,
      Provider<Context> contextProvider, Provider<StringResolver> decryptionHandlerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.decryptionHandlerProvider = decryptionHandlerProvider;
  }

  @Override
  public EnvironmentSelector<HKDLAREnvironmentModel> get() {
    // Both providers are asked once per get() call and are not cached between calls.
    return provideSettings(module, contextProvider.get(), decryptionHandlerProvider.get());
  }

  public static HKDLARSampleEnvironmentModule_ProvideSettingsFactory create(
      HKDLARSampleEnvironmentModule module, Provider<Context> contextProvider,
      Provider<StringResolver> decryptionHandlerProvider) {
    return new HKDLARSampleEnvironmentModule_ProvideSettingsFactory(module, contextProvider, decryptionHandlerProvider);
  }

  public static EnvironmentSelector<HKDLAREnvironmentModel> provideSettings(
      HKDLARSampleEnvironmentModule instance, Context context,
      StringResolver decryptionHandler) {
    // checkNotNullFromProvides turns a null from provideSettings into a NullPointerException at
    // this point.
    return Preconditions.checkNotNullFromProvides(instance.provideSettings(context, decryptionHandler));
  }
}
