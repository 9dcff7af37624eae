/*
 * Builds MAAnalyticsSearchDataFactory objects for Dagger from a DateUtils provider stored at
 * construction. Each get reads the provider again and constructs a new object, so results share a
 * DateUtils only when the provider itself returns a shared one.
 */
package com.evtetec.wdpro.ma.support.analytics;

import dagger.internal.Factory;

import com.evtetec.wdpro.commons.DateUtils;

import javax.inject.Provider;

public final class MAAnalyticsSearchDataFactory_Factory implements Factory<MAAnalyticsSearchDataFactory> {
  private final Provider<DateUtils> timeProvider;

  @Override
  public MAAnalyticsSearchDataFactory get() {
    return newInstance(timeProvider.get());
  }

  public MAAnalyticsSearchDataFactory_Factory(Provider<DateUtils> timeProvider) {
    this.timeProvider = timeProvider;
  }

  public static MAAnalyticsSearchDataFactory_Factory create(Provider<DateUtils> timeProvider) {
    return new MAAnalyticsSearchDataFactory_Factory(timeProvider);
  }

  /**
   * Builds the object directly from a DateUtils the caller already holds, bypassing the provider.
   */
  public static MAAnalyticsSearchDataFactory newInstance(DateUtils time) {
    return new MAAnalyticsSearchDataFactory(time);
  }
}
