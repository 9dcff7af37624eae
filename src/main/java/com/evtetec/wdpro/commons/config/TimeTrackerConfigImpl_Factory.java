/*
 * Supplies TimeTrackerConfigImpl objects to Dagger: create() wraps a LiveConfigurations provider,
 * and each get() reads that provider and hands the value to newInstance, which calls the
 * constructor.
 */
package com.evtetec.wdpro.commons.config;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TimeTrackerConfigImpl_Factory implements Factory<TimeTrackerConfigImpl> {
  private final Provider<LiveConfigurations> liveConfigurationsProvider;

  private TimeTrackerConfigImpl_Factory(Provider<LiveConfigurations> liveConfigurationsProvider) {
    this.liveConfigurationsProvider = liveConfigurationsProvider;
  }

  @Override
  public TimeTrackerConfigImpl get() {
    return newInstance(liveConfigurationsProvider.get());
  }

  public static TimeTrackerConfigImpl_Factory create(
      Provider<LiveConfigurations> liveConfigurationsProvider) {
    return new TimeTrackerConfigImpl_Factory(liveConfigurationsProvider);
  }

  /**
   * Lets a caller that already holds a LiveConfigurations build the config without a provider.
   */
  public static TimeTrackerConfigImpl newInstance(LiveConfigurations liveConfigurations) {
    return new TimeTrackerConfigImpl(liveConfigurations);
  }
}
