/*
 * Supplies ParkCalendarApiClientImpl instances to Dagger by taking an OAuth client and a facility
 * environment from their providers and passing them to the constructor.
 */
package com.evtetec.wdpro.facility.business;

import com.evtetec.wdpro.facility.model.FacilityEnvironment;
import com.evtetec.wdpro.httpclient.OAuthApiClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ParkCalendarApiClientImpl_Factory implements Factory<ParkCalendarApiClientImpl> {
  private final Provider<OAuthApiClient> httpApiClientProvider;
  private final Provider<FacilityEnvironment> facilityEnvironmentProvider;

  public ParkCalendarApiClientImpl_Factory(final Provider<OAuthApiClient> httpApiClientProvider, final Provider<FacilityEnvironment> facilityEnvironmentProvider) {
    // These null checks run only when assertions are enabled in the JVM.
    assert httpApiClientProvider != null;
    this.httpApiClientProvider = httpApiClientProvider;
    assert facilityEnvironmentProvider != null;
    this.facilityEnvironmentProvider = facilityEnvironmentProvider;
  }

  @Override
  public ParkCalendarApiClientImpl get() {
    // Each call builds a new client and asks both providers again, so any sharing of instances
    // depends on the providers.
    return new ParkCalendarApiClientImpl(httpApiClientProvider.get(), facilityEnvironmentProvider.get());
  }

  public static Factory<ParkCalendarApiClientImpl> create(final Provider<OAuthApiClient> httpApiClientProvider, final Provider<FacilityEnvironment> facilityEnvironmentProvider) {
    return new ParkCalendarApiClientImpl_Factory(httpApiClientProvider, facilityEnvironmentProvider);
  }
}
