/*
 * Builds AuthenticationAnalyticsHelper for injection from a CrashHelper provider. The provider is
 * read in provideInstance on every get, so each helper receives whatever CrashHelper the provider
 * yields at that moment. create only stores the provider in a new factory.
 */
package com.evtetec.wdpro.httpclient;

import app.tracking.CrashHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticationAnalyticsHelper_Factory
    implements Factory<AuthenticationAnalyticsHelper> {
  private final Provider<CrashHelper> crashHelperProvider;

  public AuthenticationAnalyticsHelper_Factory(Provider<CrashHelper> crashHelperProvider) {
    this.crashHelperProvider = crashHelperProvider;
  }

  @Override
  public AuthenticationAnalyticsHelper get() {
    return provideInstance(crashHelperProvider);
  }

  public static AuthenticationAnalyticsHelper provideInstance(
      Provider<CrashHelper> crashHelperProvider) {
    return new AuthenticationAnalyticsHelper(crashHelperProvider.get());
  }

  public static AuthenticationAnalyticsHelper_Factory create(
      Provider<CrashHelper> crashHelperProvider) {
    return new AuthenticationAnalyticsHelper_Factory(crashHelperProvider);
  }
}
