/*
 * Builds a TranslationUseCase for Dagger from an application Context. Each get reads the context
 * provider once and constructs a new use case with it through newInstance.
 */
package com.evtetec.hkdlprofile.domain;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TranslationUseCase_Factory implements Factory<TranslationUseCase> {
  private final Provider<Context> applicationContextProvider;

  private TranslationUseCase_Factory(Provider<Context> applicationContextProvider) {
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public TranslationUseCase get() {
    return newInstance(applicationContextProvider.get());
  }

  public static TranslationUseCase_Factory create(
      Provider<Context> applicationContextProvider) {
    return new TranslationUseCase_Factory(applicationContextProvider);
  }

  /**
   * Builds a use case directly from a context without any provider.
   */
  public static TranslationUseCase newInstance(Context applicationContext) {
    return new TranslationUseCase(applicationContext);
  }
}
