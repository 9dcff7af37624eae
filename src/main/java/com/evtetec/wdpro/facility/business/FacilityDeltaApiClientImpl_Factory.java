/*
 * Dagger factory for FacilityDeltaApiClientImpl. It keeps one provider per constructor parameter,
 * and on each get() it fetches all four and builds a new client, so nothing is cached here.
 * create() only wraps the constructor. The client's constructor null-checks each value, so a
 * provider that returns null fails at get() rather than at factory creation.
 */
package com.evtetec.wdpro.facility.business;

import com.evtetec.wdpro.facility.dao.FacilityUpdateDAO;
import com.evtetec.wdpro.facility.model.FacilityEnvironment;
import com.evtetec.wdpro.httpclient.OAuthApiClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FacilityDeltaApiClientImpl_Factory implements Factory<FacilityDeltaApiClientImpl> {
  private final Provider<OAuthApiClient> httpApiClientProvider;
  private final Provider<FacilityUpdateDAO> daoProvider;
  private final Provider<FacilityDeltaDecoder> facilityDeltaDecoderProvider;
  private final Provider<FacilityEnvironment> environmentProvider;

  public FacilityDeltaApiClientImpl_Factory(Provider<OAuthApiClient> httpApiClientProvider, Provider<FacilityUpdateDAO> daoProvider, Provider<FacilityDeltaDecoder> facilityDeltaDecoderProvider, Provider<FacilityEnvironment> environmentProvider) {  
    // Assertions run only when enabled on the JVM, so without them a null provider is stored and
    // fails on its first get().
    assert httpApiClientProvider != null;
    this.httpApiClientProvider = httpApiClientProvider;
    assert daoProvider != null;
    this.daoProvider = daoProvider;
    assert facilityDeltaDecoderProvider != null;
    this.facilityDeltaDecoderProvider = facilityDeltaDecoderProvider;
    assert environmentProvider != null;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public FacilityDeltaApiClientImpl get() {    
    // Arguments follow the constructor's parameter order: HTTP client, DAO, decoder, environment.
    return new FacilityDeltaApiClientImpl(httpApiClientProvider.get(), daoProvider.get(), facilityDeltaDecoderProvider.get(), environmentProvider.get());
  }

  public static Factory<FacilityDeltaApiClientImpl> create(Provider<OAuthApiClient> httpApiClientProvider, Provider<FacilityUpdateDAO> daoProvider, Provider<FacilityDeltaDecoder> facilityDeltaDecoderProvider, Provider<FacilityEnvironment> environmentProvider) {   
    return new FacilityDeltaApiClientImpl_Factory(httpApiClientProvider, daoProvider, facilityDeltaDecoderProvider, environmentProvider);
  }
}
