/*
 * Builds MAParkAppConfiguration objects for Dagger from two providers, one for AppConfig and one
 * for CrashHelper. create() only stores the providers, so nothing is resolved until get() runs.
 * Each get() call reads AppConfig first, then CrashHelper, and passes both to newInstance, which
 * constructs a new configuration every time. Whether the two dependencies are shared between
 * configurations depends on how their providers are scoped.
 */
package com.evtetec.wdpro.ma.support.core.configuration;

import dagger.internal.Factory;

import com.evtetec.wdpro.commons.AppConfig;

import javax.inject.Provider;

import app.tracking.CrashHelper;

public final class MAParkAppConfiguration_Factory implements Factory<MAParkAppConfiguration> {
  private final Provider<AppConfig> parkAppConfigurationProvider;

  private final Provider<CrashHelper> crashHelperProvider;

  public MAParkAppConfiguration_Factory(
      Provider<AppConfig> parkAppConfigurationProvider,
      Provider<CrashHelper> crashHelperProvider) {
    this.parkAppConfigurationProvider = parkAppConfigurationProvider;
    this.crashHelperProvider = crashHelperProvider;
  }

  @Override
  public MAParkAppConfiguration get() {
    return newInstance(parkAppConfigurationProvider.get(), crashHelperProvider.get());
  }

  public static MAParkAppConfiguration_Factory create(
      Provider<AppConfig> parkAppConfigurationProvider,
      Provider<CrashHelper> crashHelperProvider) {
    return new MAParkAppConfiguration_Factory(parkAppConfigurationProvider, crashHelperProvider);
  }

  public static MAParkAppConfiguration newInstance(AppConfig parkAppConfiguration,
      CrashHelper crashHelper) {
    return new MAParkAppConfiguration(parkAppConfiguration, crashHelper);
  }
}
