/*
 * Dagger factory that supplies a NotificationTracker built from an AnalyticsHelper. Each get call
 * pulls a helper from the stored provider and hands it to provideAnalytics, which constructs the
 * tracker.
 */
package analytics4;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.evtetec.wdpro.analytics.AnalyticsHelper;

public final class AnalyticsFactory implements Factory<NotificationTracker> {
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public AnalyticsFactory(Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  public static AnalyticsFactory create(Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new AnalyticsFactory(analyticsHelperProvider);
  }

  public static NotificationTracker provideAnalytics(AnalyticsHelper analyticsHelper) {
    return new NotificationTracker(analyticsHelper);
  }

  @Override
  public NotificationTracker get() {
    // No instance is cached here, so every get returns a new tracker.
    return provideAnalytics(analyticsHelperProvider.get());
  }
}
