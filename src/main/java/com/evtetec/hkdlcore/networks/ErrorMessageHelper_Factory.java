/*
 * Builds ErrorMessageHelper objects through Dagger's Factory interface. It stores a Provider of
 * Context, and each get() passes the Context that provider returns to newInstance, which invokes
 * the ErrorMessageHelper constructor.
 */
package com.evtetec.hkdlcore.networks;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ErrorMessageHelper_Factory implements Factory<ErrorMessageHelper> {
  private final Provider<Context> applicationContextProvider;

  public ErrorMessageHelper_Factory(Provider<Context> applicationContextProvider) {
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public ErrorMessageHelper get() {
    return newInstance(applicationContextProvider.get());
  }

  public static ErrorMessageHelper_Factory create(Provider<Context> applicationContextProvider) {
    return new ErrorMessageHelper_Factory(applicationContextProvider);
  }

  /**
   * This method can be used without a factory instance when a Context is already available.
   */
  public static ErrorMessageHelper newInstance(Context applicationContext) {
    return new ErrorMessageHelper(applicationContext);
  }
}
