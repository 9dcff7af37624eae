/*
 * Builds the EnvironmentSelector for HKDLCoreEnvironmentModel from an Android Context and a
 * StringResolver. It is the upstream step of the environment chain: its selector feeds the
 * environment factory, whose model feeds the core-environment and facility factories. Its resolver
 * is the type the decryption handler factory yields.
 */
package com.evtetec.hkdlcore.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.commons.settings.EnvironmentSelector;

import javax.inject.Provider;

import app.crypto.StringResolver;

public final class HKDLCoreSampleEnvironmentModule_ProvideSettingsFactory implements Factory<EnvironmentSelector<HKDLCoreEnvironmentModel>> {
  private final HKDLCoreSampleEnvironmentModule module;

  private final Provider<Context> contextProvider;

  private final Provider<StringResolver> decryptionHandlerProvider;

  public HKDLCoreSampleEnvironmentModule_ProvideSettingsFactory(
      HKDLCoreSampleEnvironmentModule module, Provider<Context> contextProvider,
      Provider<StringResolver> decryptionHandlerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.decryptionHandlerProvider = decryptionHandlerProvider;
  }

  /**
   * Arguments are evaluated left to right, so the context is fetched before the resolver. Both are
   * fetched again on every call.
   */
  @Override
  public EnvironmentSelector<HKDLCoreEnvironmentModel> get() {
    return provideSettings(module, contextProvider.get(), decryptionHandlerProvider.get());
  }

  public static HKDLCoreSampleEnvironmentModule_ProvideSettingsFactory create(
      HKDLCoreSampleEnvironmentModule module, Provider<Context> contextProvider,
      Provider<StringResolver> decryptionHandlerProvider) {
    return new HKDLCoreSampleEnvironmentModule_ProvideSettingsFactory(module, contextProvider, decryptionHandlerProvider);
  }

  /**
   * Returning a null selector from the module throws NullPointerException here.
   */
  public static EnvironmentSelector<HKDLCoreEnvironmentModel> provideSettings(
      HKDLCoreSampleEnvironmentModule instance, Context context, StringResolver decryptionHandler) {
    return Preconditions.checkNotNullFromProvides(instance.provideSettings(context, decryptionHandler));
  }
}
