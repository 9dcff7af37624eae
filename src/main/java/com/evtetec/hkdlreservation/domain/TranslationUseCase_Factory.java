/*
 * Builds TranslationUseCase instances from a Context provider: create stores the provider, and
 * each get reads a Context from it and passes it to newInstance, which calls the constructor.
 */
package com.evtetec.hkdlreservation.domain;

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
    // A new use case is made on every call, each receiving whatever Context the provider returns
    // at that moment.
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
