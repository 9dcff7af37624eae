/*
 * Builds LocalProperties by passing a StringResolver to the module's provideLocalProperties, so
 * these properties depend on the decryption handler. The retrofit manager factory takes the
 * result.
 */
package com.evtetec.hkdlcore.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.hkdlcore.models.bases.LocalProperties;

import javax.inject.Provider;

import app.crypto.StringResolver;

public final class HKDLCoreSampleEnvironmentModule_ProvideLocalPropertiesFactory implements Factory<LocalProperties> {
  private final HKDLCoreSampleEnvironmentModule module;

  private final Provider<StringResolver> decryptionHandlerProvider;

  public HKDLCoreSampleEnvironmentModule_ProvideLocalPropertiesFactory(
      HKDLCoreSampleEnvironmentModule module,
      Provider<StringResolver> decryptionHandlerProvider) {
    this.module = module;
    this.decryptionHandlerProvider = decryptionHandlerProvider;
  }

  /**
   * The resolver is fetched before the module call. If producing it fails, the failure surfaces
   * here and provideLocalProperties is never reached.
   */
  @Override
  public LocalProperties get() {
    return provideLocalProperties(module, decryptionHandlerProvider.get());
  }

  public static HKDLCoreSampleEnvironmentModule_ProvideLocalPropertiesFactory create(
      HKDLCoreSampleEnvironmentModule module,
      Provider<StringResolver> decryptionHandlerProvider) {
    return new HKDLCoreSampleEnvironmentModule_ProvideLocalPropertiesFactory(module, decryptionHandlerProvider);
  }

  /**
   * A null LocalProperties from the module is turned into a NullPointerException.
   */
  public static LocalProperties provideLocalProperties(HKDLCoreSampleEnvironmentModule instance,
      StringResolver decryptionHandler) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocalProperties(decryptionHandler));
  }
}
