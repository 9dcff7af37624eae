/*
 * Creates FdsUserEligibilityCache instances from shared preferences, a DateUtils value and dynamic
 * configuration data typed by FdsConfigDocument. The providers are stored as given at
 * construction. get resolves them in that order and forwards the three values to newInstance,
 * which calls the cache constructor. Every get resolves the providers again, so two calls can
 * yield two separate caches unless the providers return shared instances.
 */
package com.evtetec.wdpro.ma.das.domain.repositories.eligibility.cache;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import com.evtetec.wdpro.commons.DateUtils;
import com.evtetec.wdpro.ma.das.cms.dynamicdata.FdsConfigDocument;
import com.evtetec.wdpro.ma.support.couchbase.dynamicdata.MagicAccessDynamicData;

import javax.inject.Provider;

public final class FdsUserEligibilityCache_Factory implements Factory<FdsUserEligibilityCache> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Supplies a DateUtils, which is passed to the cache as its time argument.
   */
  private final Provider<DateUtils> timeProvider;

  private final Provider<MagicAccessDynamicData<FdsConfigDocument>> configDynamicDataProvider;

  public FdsUserEligibilityCache_Factory(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<DateUtils> timeProvider,
      Provider<MagicAccessDynamicData<FdsConfigDocument>> configDynamicDataProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.timeProvider = timeProvider;
    this.configDynamicDataProvider = configDynamicDataProvider;
  }

  @Override
  public FdsUserEligibilityCache get() {
    return newInstance(sharedPreferencesProvider.get(), timeProvider.get(), configDynamicDataProvider.get());
  }

  public static FdsUserEligibilityCache_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<DateUtils> timeProvider,
      Provider<MagicAccessDynamicData<FdsConfigDocument>> configDynamicDataProvider) {
    return new FdsUserEligibilityCache_Factory(sharedPreferencesProvider, timeProvider, configDynamicDataProvider);
  }

  /**
   * Positional arguments must follow the cache constructor's order: preferences, time,
   * configuration data.
   */
  public static FdsUserEligibilityCache newInstance(SharedPreferences sharedPreferences,
      DateUtils time, MagicAccessDynamicData<FdsConfigDocument> configDynamicData) {
    return new FdsUserEligibilityCache(sharedPreferences, time, configDynamicData);
  }
}
