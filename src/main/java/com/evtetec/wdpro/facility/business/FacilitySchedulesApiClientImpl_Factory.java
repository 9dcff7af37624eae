/*
 * Builds FacilitySchedulesApiClientImpl instances from three providers, one per constructor
 * argument. create only wraps the providers. Each get call pulls a value from every provider and
 * passes them to the constructor through provideInstance. Whether instances or their dependencies
 * are shared depends on what the providers return, not on this class.
 */
package com.evtetec.wdpro.facility.business;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.facility.model.FacilityEnvironment;
import com.evtetec.wdpro.httpclient.OAuthApiClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FacilitySchedulesApiClientImpl_Factory implements
    Factory<FacilitySchedulesApiClientImpl> {
  private final Provider<OAuthApiClient> httpApiClientProvider;

  private final Provider<FacilityEnvironment> environmentProvider;

  private final Provider<Time> timeProvider;

  public FacilitySchedulesApiClientImpl_Factory(
      Provider<OAuthApiClient> httpApiClientProvider,
      Provider<FacilityEnvironment> environmentProvider, Provider<Time> timeProvider) {
    this.httpApiClientProvider = httpApiClientProvider;
    this.environmentProvider = environmentProvider;
    this.timeProvider = timeProvider;
  }

  @Override
  public FacilitySchedulesApiClientImpl get() {
    return provideInstance(httpApiClientProvider, environmentProvider, timeProvider);
  }

  public static FacilitySchedulesApiClientImpl provideInstance(
      Provider<OAuthApiClient> httpApiClientProvider,
      Provider<FacilityEnvironment> environmentProvider, Provider<Time> timeProvider) {
    // Providers are read in constructor order: HTTP client, environment, time. A null from any of
    // them makes the constructor throw.
    return new FacilitySchedulesApiClientImpl(httpApiClientProvider.get(),
        environmentProvider.get(), timeProvider.get());
  }

  public static FacilitySchedulesApiClientImpl_Factory create(
      Provider<OAuthApiClient> httpApiClientProvider,
      Provider<FacilityEnvironment> environmentProvider, Provider<Time> timeProvider) {
    return new FacilitySchedulesApiClientImpl_Factory(httpApiClientProvider, environmentProvider,
        timeProvider);
  }
}
