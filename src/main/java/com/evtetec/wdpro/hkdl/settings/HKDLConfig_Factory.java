/*
 * Builds HKDLConfig for dependency injection from four providers stored at construction. get
 * delegates to provideInstance. provideInstance reads the vendomatic, context and configuration
 * providers at once, but wraps the speed-monitor provider in a Lazy, so no NetworkSpeedMonitor is
 * created until that Lazy is first read. create only stores the providers.
 */
package com.evtetec.wdpro.hkdl.settings;

import android.content.Context;

import com.evtetec.wdpro.commons.ParkAppConfiguration;
import com.evtetec.wdpro.commons.config.Vendomatic;
import com.evtetec.wdpro.park.monitor.NetworkSpeedMonitor;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class HKDLConfig_Factory implements Factory<HKDLConfig> {
  private final Provider<Vendomatic> vendomaticProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ParkAppConfiguration> parkAppConfigurationProvider;

  private final Provider<NetworkSpeedMonitor> speedMonitorProvider;

  public HKDLConfig_Factory(Provider<Vendomatic> vendomaticProvider,
      Provider<Context> contextProvider,
      Provider<ParkAppConfiguration> parkAppConfigurationProvider,
      Provider<NetworkSpeedMonitor> speedMonitorProvider) {
    this.vendomaticProvider = vendomaticProvider;
    this.contextProvider = contextProvider;
    this.parkAppConfigurationProvider = parkAppConfigurationProvider;
    this.speedMonitorProvider = speedMonitorProvider;
  }

  /**
   * Each call builds a new HKDLConfig; this factory keeps no instance of its own.
   */
  @Override
  public HKDLConfig get() {
    return provideInstance(vendomaticProvider, contextProvider, parkAppConfigurationProvider,
        speedMonitorProvider);
  }

  public static HKDLConfig provideInstance(Provider<Vendomatic> vendomaticProvider,
      Provider<Context> contextProvider,
      Provider<ParkAppConfiguration> parkAppConfigurationProvider,
      Provider<NetworkSpeedMonitor> speedMonitorProvider) {
    // DoubleCheck.lazy returns a Lazy that calls the provider at most once and caches the result,
    // with thread-safe double-checked locking.
    return new HKDLConfig(vendomaticProvider.get(), contextProvider.get(), parkAppConfigurationProvider.get(), DoubleCheck.lazy(speedMonitorProvider));
  }

  public static HKDLConfig_Factory create(Provider<Vendomatic> vendomaticProvider,
      Provider<Context> contextProvider,
      Provider<ParkAppConfiguration> parkAppConfigurationProvider,
      Provider<NetworkSpeedMonitor> speedMonitorProvider) {
    return new HKDLConfig_Factory(vendomaticProvider, contextProvider, parkAppConfigurationProvider, speedMonitorProvider);
  }
}
