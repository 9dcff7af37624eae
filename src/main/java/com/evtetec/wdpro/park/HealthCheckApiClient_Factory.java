/*
 * Supplies HealthCheckApiClient objects to Dagger by combining three providers: the preferences
 * environment, the preferences API client and a time source. Each call to get or provideInstance
 * reads every provider once and builds a new client, so any sharing of instances depends on the
 * providers themselves. create stores the providers in a factory instance for later calls.
 */
package com.evtetec.wdpro.park;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.facility.business.PreferencesApiClient;
import com.evtetec.wdpro.park.environment.PreferencesEnvironment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HealthCheckApiClient_Factory implements Factory<HealthCheckApiClient> {
  private final Provider<PreferencesEnvironment> preferencesEnvironmentProvider;
  private final Provider<PreferencesApiClient> preferencesApiClientProvider;
  private final Provider<Time> timeProvider;

  public HealthCheckApiClient_Factory(Provider<PreferencesEnvironment> preferencesEnvironmentProvider, Provider<PreferencesApiClient> preferencesApiClientProvider, Provider<Time> timeProvider) {  
    this.preferencesEnvironmentProvider = preferencesEnvironmentProvider;
    this.preferencesApiClientProvider = preferencesApiClientProvider;
    this.timeProvider = timeProvider;
  }

  @Override
  public HealthCheckApiClient get() {  
    // The arguments follow the constructor's parameter order: environment, API client, then time.
    return new HealthCheckApiClient(preferencesEnvironmentProvider.get(), preferencesApiClientProvider.get(), timeProvider.get());  
  }

  public static HealthCheckApiClient provideInstance(Provider<PreferencesEnvironment> preferencesEnvironmentProvider, Provider<PreferencesApiClient> preferencesApiClientProvider, Provider<Time> timeProvider) {
    return new HealthCheckApiClient(preferencesEnvironmentProvider.get(), preferencesApiClientProvider.get(), timeProvider.get());
  }

  public static HealthCheckApiClient_Factory create(Provider<PreferencesEnvironment> preferencesEnvironmentProvider, Provider<PreferencesApiClient> preferencesApiClientProvider, Provider<Time> timeProvider) {  
    return new HealthCheckApiClient_Factory(preferencesEnvironmentProvider, preferencesApiClientProvider, timeProvider);
  }
}
