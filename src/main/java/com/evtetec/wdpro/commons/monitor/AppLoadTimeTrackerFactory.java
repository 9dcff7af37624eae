/*
 * Builds AppLoadTimeTracker instances for dependency injection, reading the AnalyticsHelper from
 * its provider each time get() runs.
 */
package com.evtetec.wdpro.commons.monitor;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppLoadTimeTrackerFactory implements Factory<AppLoadTimeTracker> {
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public AppLoadTimeTrackerFactory(Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public AppLoadTimeTracker get() {
    // Each call asks the provider again and constructs a new tracker; nothing is cached here.
    return newInstance(analyticsHelperProvider.get());
  }

  public static AppLoadTimeTrackerFactory create(
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new AppLoadTimeTrackerFactory(analyticsHelperProvider);
  }

  /**
   * Proxies {@link AppLoadTimeTracker#AppLoadTimeTracker}.
   */
  public static AppLoadTimeTracker newInstance(AnalyticsHelper analyticsHelper) {
    // Plain constructor call, usable without wrapping the helper in a Provider.
    return new AppLoadTimeTracker(analyticsHelper);
  }
}
