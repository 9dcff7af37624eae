/*
 * Builds MmdpAllSetAnalyticsHelper from a String and an AnalyticsHelper. It resolves both
 * providers on every get() and passes them to newInstance, so each call yields a new helper.
 */
package com.evtetec.wdpro.mmdp.allset.analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.evtetec.wdpro.analytics.AnalyticsHelper;

public final class MmdpAllSetAnalyticsHelper_Factory implements Factory<MmdpAllSetAnalyticsHelper> {
  /**
   * Whatever String the graph binds for this dependency becomes the helper's callingClass, passed
   * as the first constructor argument.
   */
  private final Provider<String> callingClassProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public MmdpAllSetAnalyticsHelper_Factory(Provider<String> callingClassProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.callingClassProvider = callingClassProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public MmdpAllSetAnalyticsHelper get() {
    return newInstance(callingClassProvider.get(), analyticsHelperProvider.get());
  }

  public static MmdpAllSetAnalyticsHelper_Factory create(Provider<String> callingClassProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new MmdpAllSetAnalyticsHelper_Factory(callingClassProvider, analyticsHelperProvider);
  }

  public static MmdpAllSetAnalyticsHelper newInstance(String callingClass,
      AnalyticsHelper analyticsHelper) {
    return new MmdpAllSetAnalyticsHelper(callingClass, analyticsHelper);
  }
}
