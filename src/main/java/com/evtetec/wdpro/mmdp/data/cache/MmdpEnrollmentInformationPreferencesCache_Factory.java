/*
 * Builds MmdpEnrollmentInformationPreferencesCache objects by resolving a SharedPreferences from
 * its provider and passing it to the cache constructor. create() makes the factory, and get()
 * routes through newInstance.
 */
package com.evtetec.wdpro.mmdp.data.cache;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MmdpEnrollmentInformationPreferencesCache_Factory implements Factory<MmdpEnrollmentInformationPreferencesCache> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public MmdpEnrollmentInformationPreferencesCache_Factory(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public MmdpEnrollmentInformationPreferencesCache get() {
    // A new cache is made on every call; nothing is stored here, so reuse of one cache relies on
    // the provider's scoping.
    return newInstance(sharedPreferencesProvider.get());
  }

  public static MmdpEnrollmentInformationPreferencesCache_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new MmdpEnrollmentInformationPreferencesCache_Factory(sharedPreferencesProvider);
  }

  public static MmdpEnrollmentInformationPreferencesCache newInstance(
      SharedPreferences sharedPreferences) {
    return new MmdpEnrollmentInformationPreferencesCache(sharedPreferences);
  }
}
