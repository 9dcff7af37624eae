/*
 * Builds FacilitySearchApiClientImpl instances from three providers, one per constructor argument.
 * create only wraps the providers. Each get call pulls a value from every provider and passes them
 * to the constructor through provideInstance. Sharing of instances or dependencies is decided by
 * the providers, not by this class.
 */
package com.evtetec.wdpro.facility.business;

import com.evtetec.wdpro.commons.i18n.DisneyLocale;
import com.evtetec.wdpro.facility.model.FacilityEnvironment;
import com.evtetec.wdpro.httpclient.OAuthApiClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FacilitySearchApiClientImpl_Factory implements
    Factory<FacilitySearchApiClientImpl> {
  private final Provider<OAuthApiClient> httpApiClientProvider;

  private final Provider<FacilityEnvironment> environmentProvider;

  private final Provider<DisneyLocale> localeProvider;

  public FacilitySearchApiClientImpl_Factory(
      Provider<OAuthApiClient> httpApiClientProvider,
      Provider<FacilityEnvironment> environmentProvider, Provider<DisneyLocale> localeProvider) {
    this.httpApiClientProvider = httpApiClientProvider;
    this.environmentProvider = environmentProvider;
    this.localeProvider = localeProvider;
  }

  @Override
  public FacilitySearchApiClientImpl get() {
    return provideInstance(httpApiClientProvider, environmentProvider, localeProvider);
  }

  public static FacilitySearchApiClientImpl provideInstance(
      Provider<OAuthApiClient> httpApiClientProvider,
      Provider<FacilityEnvironment> environmentProvider, Provider<DisneyLocale> localeProvider) {
    // Providers are read in constructor order: HTTP client, environment, locale. A null from any
    // of them makes the constructor throw.
    return new FacilitySearchApiClientImpl(httpApiClientProvider.get(), environmentProvider.get(),
        localeProvider.get());
  }

  public static FacilitySearchApiClientImpl_Factory create(
      Provider<OAuthApiClient> httpApiClientProvider,
      Provider<FacilityEnvironment> environmentProvider, Provider<DisneyLocale> localeProvider) {
    return new FacilitySearchApiClientImpl_Factory(httpApiClientProvider, environmentProvider,
        localeProvider);
  }
}
