/*
 * Builds CacheTTlConfigUtil objects for Dagger from two providers: get() pulls a Context and a
 * SharedPreferenceUtilityWrapper from them and passes both through newInstance to the constructor.
 */
package com.evtetec.wdpro.commons.config;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import util.SharedPreferenceUtilityWrapper;

public final class CacheTTlConfigUtil_Factory implements Factory<CacheTTlConfigUtil> {
  private final Provider<Context> appContextProvider;

  private final Provider<SharedPreferenceUtilityWrapper> sharedPreferenceUtilityWrapperProvider;

  /**
   * Private, so instances come only from create(); the providers are kept unread until get() runs.
   */
  private CacheTTlConfigUtil_Factory(Provider<Context> appContextProvider,
      Provider<SharedPreferenceUtilityWrapper> sharedPreferenceUtilityWrapperProvider) {
    this.appContextProvider = appContextProvider;
    this.sharedPreferenceUtilityWrapperProvider = sharedPreferenceUtilityWrapperProvider;
  }

  @Override
  public CacheTTlConfigUtil get() {
    // Each call asks both providers again and builds a fresh CacheTTlConfigUtil, because nothing
    // is cached in this class.
    return newInstance(appContextProvider.get(), sharedPreferenceUtilityWrapperProvider.get());
  }

  public static CacheTTlConfigUtil_Factory create(Provider<Context> appContextProvider,
      Provider<SharedPreferenceUtilityWrapper> sharedPreferenceUtilityWrapperProvider) {
    return new CacheTTlConfigUtil_Factory(appContextProvider, sharedPreferenceUtilityWrapperProvider);
  }

  public static CacheTTlConfigUtil newInstance(Context appContext,
      SharedPreferenceUtilityWrapper sharedPreferenceUtilityWrapper) {
    return new CacheTTlConfigUtil(appContext, sharedPreferenceUtilityWrapper);
  }
}
