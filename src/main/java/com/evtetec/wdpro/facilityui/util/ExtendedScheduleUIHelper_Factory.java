/*
 * Gives Dagger ExtendedScheduleUIHelper objects. Each one is built from an
 * EarlyAdmissionNavigationProvider and an ExtraMagicHoursAnalytics, each taken from its own
 * provider. get() delegates to the static provideInstance, and create wraps the two providers in a
 * new factory.
 */
package com.evtetec.wdpro.facilityui.util;

import com.evtetec.wdpro.facilityui.analytics.ExtraMagicHoursAnalytics;
import com.evtetec.wdpro.facilityui.model.brivania.EarlyAdmissionNavigationProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExtendedScheduleUIHelper_Factory implements Factory<ExtendedScheduleUIHelper> {
  /**
   * This holds a javax Provider, and calling get() on it returns an
   * EarlyAdmissionNavigationProvider.
   */
  private final Provider<EarlyAdmissionNavigationProvider> navigationProvider;

  private final Provider<ExtraMagicHoursAnalytics> extraMagicHoursAnalyticsProvider;

  public ExtendedScheduleUIHelper_Factory(
      Provider<EarlyAdmissionNavigationProvider> navigationProvider,
      Provider<ExtraMagicHoursAnalytics> extraMagicHoursAnalyticsProvider) {
    this.navigationProvider = navigationProvider;
    this.extraMagicHoursAnalyticsProvider = extraMagicHoursAnalyticsProvider;
  }

  @Override
  public ExtendedScheduleUIHelper get() {
    return provideInstance(navigationProvider, extraMagicHoursAnalyticsProvider);
  }

  public static ExtendedScheduleUIHelper provideInstance(
      Provider<EarlyAdmissionNavigationProvider> navigationProvider,
      Provider<ExtraMagicHoursAnalytics> extraMagicHoursAnalyticsProvider) {
    // Both providers are queried on every call, in this argument order, so each call yields a new
    // helper.
    return new ExtendedScheduleUIHelper(navigationProvider.get(), extraMagicHoursAnalyticsProvider.get());
  }

  public static ExtendedScheduleUIHelper_Factory create(
      Provider<EarlyAdmissionNavigationProvider> navigationProvider,
      Provider<ExtraMagicHoursAnalytics> extraMagicHoursAnalyticsProvider) {
    return new ExtendedScheduleUIHelper_Factory(navigationProvider, extraMagicHoursAnalyticsProvider);
  }
}
