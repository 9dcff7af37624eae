/*
 * Produces Vendomatic objects for Dagger from providers of a Context, a ParkAppConfiguration and
 * an AppVersionUtils. create() stores the three providers, and every get() reads all of them and
 * passes the values through newInstance to the Vendomatic constructor.
 */
package com.evtetec.wdpro.commons.config;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.evtetec.wdpro.commons.ParkAppConfiguration;

import util.AppVersionUtils;

public final class Vendomatic_Factory implements Factory<Vendomatic> {
  private final Provider<Context> contextProvider;

  private final Provider<ParkAppConfiguration> parkAppConfigurationProvider;

  private final Provider<AppVersionUtils> appVersionUtilsProvider;

  private Vendomatic_Factory(Provider<Context> contextProvider,
      Provider<ParkAppConfiguration> parkAppConfigurationProvider,
      Provider<AppVersionUtils> appVersionUtilsProvider) {
    this.contextProvider = contextProvider;
    this.parkAppConfigurationProvider = parkAppConfigurationProvider;
    this.appVersionUtilsProvider = appVersionUtilsProvider;
  }

  @Override
  public Vendomatic get() {
    // Providers are read in constructor order, context first, and a new Vendomatic is built on
    // every call because this class keeps no instance.
    return newInstance(contextProvider.get(), parkAppConfigurationProvider.get(), appVersionUtilsProvider.get());
  }

  public static Vendomatic_Factory create(Provider<Context> contextProvider,
      Provider<ParkAppConfiguration> parkAppConfigurationProvider,
      Provider<AppVersionUtils> appVersionUtilsProvider) {
    return new Vendomatic_Factory(contextProvider, parkAppConfigurationProvider, appVersionUtilsProvider);
  }

  /**
   * Static path that skips the providers, for callers that already hold all three dependencies.
   */
  public static Vendomatic newInstance(Context context, ParkAppConfiguration parkAppConfiguration,
      AppVersionUtils appVersionUtils) {
    return new Vendomatic(context, parkAppConfiguration, appVersionUtils);
  }
}
