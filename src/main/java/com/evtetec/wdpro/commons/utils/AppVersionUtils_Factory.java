/*
 * Dagger Factory for AppVersionUtils: get() reads the ParkAppConfiguration provider and constructs
 * a new AppVersionUtils from it on every call, with no caching.
 */
package com.evtetec.wdpro.commons.utils;

import com.evtetec.wdpro.commons.ParkAppConfiguration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppVersionUtils_Factory implements Factory<AppVersionUtils> {
  private final Provider<ParkAppConfiguration> parkAppConfigurationProvider;

  public AppVersionUtils_Factory(Provider<ParkAppConfiguration> parkAppConfigurationProvider) {
    this.parkAppConfigurationProvider = parkAppConfigurationProvider;
  }

  @Override // javax.inject.Provider
  public AppVersionUtils get() {
    return provideInstance(this.parkAppConfigurationProvider);
  }

  public static AppVersionUtils provideInstance(Provider<ParkAppConfiguration> parkAppConfigurationProvider) {
    // The configuration is resolved at call time, so each instance gets whatever the provider
    // returns then.
    return new AppVersionUtils(parkAppConfigurationProvider.get());
  }

  /**
   * create only stores the provider; nothing is built until get().
   */
  public static AppVersionUtils_Factory create(Provider<ParkAppConfiguration> parkAppConfigurationProvider) {
    return new AppVersionUtils_Factory(parkAppConfigurationProvider);
  }
}
