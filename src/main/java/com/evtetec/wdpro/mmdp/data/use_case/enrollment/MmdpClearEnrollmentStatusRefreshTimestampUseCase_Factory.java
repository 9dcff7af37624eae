/*
 * Builds MmdpClearEnrollmentStatusRefreshTimestampUseCase objects from an Android
 * SharedPreferences instance and a String preference key. Each is taken from its own Provider when
 * get runs and passed on through newInstance to the constructor.
 */
package com.evtetec.wdpro.mmdp.data.use_case.enrollment;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MmdpClearEnrollmentStatusRefreshTimestampUseCase_Factory implements Factory<MmdpClearEnrollmentStatusRefreshTimestampUseCase> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * The key arrives as a plain String from its Provider and is forwarded unchanged, so the use
   * case works on whichever preference entry that binding names.
   */
  private final Provider<String> preferenceKeyProvider;

  public MmdpClearEnrollmentStatusRefreshTimestampUseCase_Factory(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<String> preferenceKeyProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.preferenceKeyProvider = preferenceKeyProvider;
  }

  @Override
  public MmdpClearEnrollmentStatusRefreshTimestampUseCase get() {
    return newInstance(sharedPreferencesProvider.get(), preferenceKeyProvider.get());
  }

  public static MmdpClearEnrollmentStatusRefreshTimestampUseCase_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<String> preferenceKeyProvider) {
    return new MmdpClearEnrollmentStatusRefreshTimestampUseCase_Factory(sharedPreferencesProvider, preferenceKeyProvider);
  }

  /**
   * Argument order matters here: the preferences come first, then the key, as the constructor
   * expects.
   */
  public static MmdpClearEnrollmentStatusRefreshTimestampUseCase newInstance(
      SharedPreferences sharedPreferences, String preferenceKey) {
    return new MmdpClearEnrollmentStatusRefreshTimestampUseCase(sharedPreferences, preferenceKey);
  }
}
