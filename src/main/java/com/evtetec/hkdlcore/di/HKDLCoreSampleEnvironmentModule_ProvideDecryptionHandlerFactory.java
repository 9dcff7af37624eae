/*
 * Supplies a StringResolver by passing an EncryptedAssetReader to the module's
 * provideDecryptionHandler. The reader is fetched from its provider on each call, and a null
 * result is rejected. The local-properties and settings factories below both take a StringResolver
 * as input.
 */
package com.evtetec.hkdlcore.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.crypto.EncryptedAssetReader;
import app.crypto.StringResolver;

public final class HKDLCoreSampleEnvironmentModule_ProvideDecryptionHandlerFactory implements Factory<StringResolver> {
  private final HKDLCoreSampleEnvironmentModule module;

  /**
   * Kept unresolved, so the reader is fetched only when get() runs; building this factory creates
   * no reader.
   */
  private final Provider<EncryptedAssetReader> aesDecryptionHandlerProvider;

  public HKDLCoreSampleEnvironmentModule_ProvideDecryptionHandlerFactory(
      HKDLCoreSampleEnvironmentModule module,
      Provider<EncryptedAssetReader> aesDecryptionHandlerProvider) {
    this.module = module;
    this.aesDecryptionHandlerProvider = aesDecryptionHandlerProvider;
  }

  @Override
  public StringResolver get() {
    return provideDecryptionHandler(module, aesDecryptionHandlerProvider.get());
  }

  public static HKDLCoreSampleEnvironmentModule_ProvideDecryptionHandlerFactory create(
      HKDLCoreSampleEnvironmentModule module,
      Provider<EncryptedAssetReader> aesDecryptionHandlerProvider) {
    return new HKDLCoreSampleEnvironmentModule_ProvideDecryptionHandlerFactory(module, aesDecryptionHandlerProvider);
  }

  /**
   * Static, so the module method can be called with ready values and no factory.
   * checkNotNullFromProvides throws NullPointerException if the module returns null.
   */
  public static StringResolver provideDecryptionHandler(HKDLCoreSampleEnvironmentModule instance,
      EncryptedAssetReader aesDecryptionHandler) {
    return Preconditions.checkNotNullFromProvides(instance.provideDecryptionHandler(aesDecryptionHandler));
  }
}
