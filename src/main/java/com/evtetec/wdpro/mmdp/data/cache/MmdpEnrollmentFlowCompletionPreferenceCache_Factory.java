/*
 * Supplies MmdpEnrollmentFlowCompletionPreferenceCache objects by taking a SharedPreferences from
 * the injected provider and handing it to the cache constructor. The factory keeps no built cache,
 * so sharing a single cache depends on how the provider is scoped.
 */
package com.evtetec.wdpro.mmdp.data.cache;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MmdpEnrollmentFlowCompletionPreferenceCache_Factory implements Factory<MmdpEnrollmentFlowCompletionPreferenceCache> {
  private final Provider<SharedPreferences> preferencesProvider;

  public MmdpEnrollmentFlowCompletionPreferenceCache_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public MmdpEnrollmentFlowCompletionPreferenceCache get() {
    // Goes through newInstance so that this path and direct static callers build the cache the
    // same way; each call builds a fresh cache.
    return newInstance(preferencesProvider.get());
  }

  public static MmdpEnrollmentFlowCompletionPreferenceCache_Factory create(Provider<SharedPreferences> preferencesProvider) {
    return new MmdpEnrollmentFlowCompletionPreferenceCache_Factory(preferencesProvider);
  }

  public static MmdpEnrollmentFlowCompletionPreferenceCache newInstance(SharedPreferences preferences) {
    return new MmdpEnrollmentFlowCompletionPreferenceCache(preferences);
  }
}
