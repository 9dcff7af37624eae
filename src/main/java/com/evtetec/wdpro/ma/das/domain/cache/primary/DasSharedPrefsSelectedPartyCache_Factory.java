/*
 * Builds DasSharedPrefsSelectedPartyCache objects for Dagger from providers of SharedPreferences,
 * DateUtils and CrashHelper. get() resolves all three and passes them through newInstance() to the
 * cache's constructor, which gives a new cache object on each call.
 */
package com.evtetec.wdpro.ma.das.domain.cache.primary;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import com.evtetec.wdpro.commons.DateUtils;

import javax.inject.Provider;

import app.tracking.CrashHelper;

public final class DasSharedPrefsSelectedPartyCache_Factory implements Factory<DasSharedPrefsSelectedPartyCache> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Supplies the DateUtils dependency, which newInstance() receives as its time parameter.
   */
  private final Provider<DateUtils> timeProvider;

  private final Provider<CrashHelper> crashHelperProvider;

  public DasSharedPrefsSelectedPartyCache_Factory(
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<DateUtils> timeProvider,
      Provider<CrashHelper> crashHelperProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.timeProvider = timeProvider;
    this.crashHelperProvider = crashHelperProvider;
  }

  @Override
  public DasSharedPrefsSelectedPartyCache get() {
    // SharedPreferences is resolved first, then DateUtils, then CrashHelper, matching the
    // constructor's parameter order.
    return newInstance(sharedPreferencesProvider.get(), timeProvider.get(), crashHelperProvider.get());
  }

  public static DasSharedPrefsSelectedPartyCache_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<DateUtils> timeProvider,
      Provider<CrashHelper> crashHelperProvider) {
    return new DasSharedPrefsSelectedPartyCache_Factory(sharedPreferencesProvider, timeProvider, crashHelperProvider);
  }

  /**
   * Direct construction path for callers that already hold the three dependencies.
   */
  public static DasSharedPrefsSelectedPartyCache newInstance(
      SharedPreferences sharedPreferences, DateUtils time, CrashHelper crashHelper) {
    return new DasSharedPrefsSelectedPartyCache(sharedPreferences, time, crashHelper);
  }
}
