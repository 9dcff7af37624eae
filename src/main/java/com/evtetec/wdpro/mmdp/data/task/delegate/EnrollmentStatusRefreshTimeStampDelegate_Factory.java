/*
 * Builds EnrollmentStatusRefreshTimeStampDelegate objects from a SharedPreferences instance and a
 * String key, both taken from providers when get() runs rather than when the factory is created.
 */
package com.evtetec.wdpro.mmdp.data.task.delegate;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnrollmentStatusRefreshTimeStampDelegate_Factory implements Factory<EnrollmentStatusRefreshTimeStampDelegate> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<String> preferenceKeyProvider;

  public EnrollmentStatusRefreshTimeStampDelegate_Factory(
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<String> preferenceKeyProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.preferenceKeyProvider = preferenceKeyProvider;
  }

  @Override
  public EnrollmentStatusRefreshTimeStampDelegate get() {
    // SharedPreferences is fetched before the key. Each get() asks both providers again and
    // returns a new delegate.
    return newInstance(sharedPreferencesProvider.get(), preferenceKeyProvider.get());
  }

  public static EnrollmentStatusRefreshTimeStampDelegate_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<String> preferenceKeyProvider) {
    return new EnrollmentStatusRefreshTimeStampDelegate_Factory(sharedPreferencesProvider, preferenceKeyProvider);
  }

  /**
   * Static route that skips the providers, for callers that already hold the preferences object
   * and the key.
   */
  public static EnrollmentStatusRefreshTimeStampDelegate newInstance(SharedPreferences sharedPreferences,
      String preferenceKey) {
    return new EnrollmentStatusRefreshTimeStampDelegate(sharedPreferences, preferenceKey);
  }
}
