/*
 * Constructs ProfileManagerAsyncApiCallsImpl from three dependencies, an AppConfig, a
 * UserApiClient and a PaymentApiClient, each pulled from its own provider on every get call. The
 * field and parameter named parkAppConfiguration hold the AppConfig binding. newInstance is the
 * single place the constructor is called, so get and any direct caller share one argument order.
 */
package com.evtetec.wdpro.profile_ui.manager;

import dagger.internal.Factory;

import com.evtetec.wdpro.commons.AppConfig;
import com.evtetec.wdpro.service.business.PaymentApiClient;
import com.evtetec.wdpro.service.business.UserApiClient;

import javax.inject.Provider;

public final class ProfileManagerAsyncApiCallsImpl_Factory implements Factory<ProfileManagerAsyncApiCallsImpl> {
  private final Provider<AppConfig> parkAppConfigurationProvider;

  private final Provider<UserApiClient> userApiClientProvider;

  private final Provider<PaymentApiClient> paymentApiClientProvider;

  public ProfileManagerAsyncApiCallsImpl_Factory(
      Provider<AppConfig> parkAppConfigurationProvider,
      Provider<UserApiClient> userApiClientProvider,
      Provider<PaymentApiClient> paymentApiClientProvider) {
    this.parkAppConfigurationProvider = parkAppConfigurationProvider;
    this.userApiClientProvider = userApiClientProvider;
    this.paymentApiClientProvider = paymentApiClientProvider;
  }

  @Override
  public ProfileManagerAsyncApiCallsImpl get() {
    // The arguments follow the constructor order: configuration, then user client, then payment
    // client. Swapping the two clients would not compile, because their types differ.
    return newInstance(parkAppConfigurationProvider.get(), userApiClientProvider.get(), paymentApiClientProvider.get());
  }

  public static ProfileManagerAsyncApiCallsImpl_Factory create(
      Provider<AppConfig> parkAppConfigurationProvider,
      Provider<UserApiClient> userApiClientProvider,
      Provider<PaymentApiClient> paymentApiClientProvider) {
    return new ProfileManagerAsyncApiCallsImpl_Factory(parkAppConfigurationProvider, userApiClientProvider, paymentApiClientProvider);
  }

  public static ProfileManagerAsyncApiCallsImpl newInstance(AppConfig parkAppConfiguration,
      UserApiClient userApiClient, PaymentApiClient paymentApiClient) {
    return new ProfileManagerAsyncApiCallsImpl(parkAppConfiguration, userApiClient, paymentApiClient);
  }
}
