/*
 * Supplies LocalProperties by passing a StringResolver, taken from decryptionHandlerProvider, to
 * the module's provideLocalProperties. Each get() fetches the resolver and calls the module again,
 * and no result is stored.
 */
package com.evtetec.hkdlcore.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.hkdlcore.models.bases.LocalProperties;

import dagger.internal.Provider;

import app.crypto.StringResolver;

public final class HKDLCoreEnvironmentModule_ProvideLocalPropertiesFactory implements Factory<LocalProperties> {
  private final HKDLCoreEnvironmentModule module;

  private final Provider<StringResolver> decryptionHandlerProvider;

  public HKDLCoreEnvironmentModule_ProvideLocalPropertiesFactory(HKDLCoreEnvironmentModule module,
      Provider<StringResolver> decryptionHandlerProvider) {
    this.module = module;
    this.decryptionHandlerProvider = decryptionHandlerProvider;
  }

  @Override
  public LocalProperties get() {
    return provideLocalProperties(module, decryptionHandlerProvider.get());
  }

  /**
   * create only stores its arguments. No resolver is fetched and no LocalProperties is built until
   * get() runs.
   */
  public static HKDLCoreEnvironmentModule_ProvideLocalPropertiesFactory create(
      HKDLCoreEnvironmentModule module, Provider<StringResolver> decryptionHandlerProvider) {
    return new HKDLCoreEnvironmentModule_ProvideLocalPropertiesFactory(module, decryptionHandlerProvider);
  }

  /**
   * The non-null check turns a null from the module into an immediate NullPointerException.
   */
  public static LocalProperties provideLocalProperties(HKDLCoreEnvironmentModule instance,
      StringResolver decryptionHandler) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocalProperties(decryptionHandler));
  }
}
