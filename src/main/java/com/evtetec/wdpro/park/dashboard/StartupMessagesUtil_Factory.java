/*
 * Builds StartupMessagesUtil objects from a Context provider and a ParkAppConfiguration provider,
 * using Dagger's Factory interface. The factory only stores both providers and resolves them when
 * get() runs. Each get() call therefore creates a new instance from whatever the providers return
 * at that moment.
 */
package com.evtetec.wdpro.park.dashboard;

import android.content.Context;

import com.evtetec.wdpro.commons.ParkAppConfiguration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StartupMessagesUtil_Factory implements Factory<StartupMessagesUtil> {
  private final Provider<Context> contextProvider;

  private final Provider<ParkAppConfiguration> parkAppConfigurationProvider;

  public StartupMessagesUtil_Factory(Provider<Context> contextProvider,
      Provider<ParkAppConfiguration> parkAppConfigurationProvider) {
    this.contextProvider = contextProvider;
    this.parkAppConfigurationProvider = parkAppConfigurationProvider;
  }

  @Override
  public StartupMessagesUtil get() {
    return provideInstance(contextProvider, parkAppConfigurationProvider);
  }

  /**
   * This is static so callers that already hold the providers can build an instance without a
   * factory. The Context is resolved before the configuration.
   */
  public static StartupMessagesUtil provideInstance(Provider<Context> contextProvider,
      Provider<ParkAppConfiguration> parkAppConfigurationProvider) {
    return new StartupMessagesUtil(contextProvider.get(), parkAppConfigurationProvider.get());
  }

  public static StartupMessagesUtil_Factory create(Provider<Context> contextProvider,
      Provider<ParkAppConfiguration> parkAppConfigurationProvider) {
    return new StartupMessagesUtil_Factory(contextProvider, parkAppConfigurationProvider);
  }
}
