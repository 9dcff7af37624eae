/*
 * Creates TranslationUseCase objects from an application Context provider that is stored at
 * construction and read on each get() call.
 */
package com.evtetec.commerce.hkdlcommercelib.domain;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TranslationUseCase_Factory implements Factory<TranslationUseCase> {
  private final Provider<Context> applicationContextProvider;

  public TranslationUseCase_Factory(Provider<Context> applicationContextProvider) {
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public TranslationUseCase get() {
    // Each call makes a new use case with the Context the provider returns at that moment; no
    // check is made on it here.
    return newInstance(applicationContextProvider.get());
  }

  public static TranslationUseCase_Factory create(
      Provider<Context> applicationContextProvider) {
    return new TranslationUseCase_Factory(applicationContextProvider);
  }

  public static TranslationUseCase newInstance(Context applicationContext) {
    return new TranslationUseCase(applicationContext);
  }
}
