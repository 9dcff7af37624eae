/*
 * Builds PaymentApiClientImpl from an HTTP client and a profile environment, either from the two
 * stored providers through get() or from ready values through newPaymentApiClientImpl.
 */
package com.evtetec.wdpro.service.business;

import com.evtetec.wdpro.httpclient.HttpApiClient;
import com.evtetec.wdpro.service.model.ProfileEnvironment;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PaymentApiClientImpl_Factory implements Factory<PaymentApiClientImpl> {
  private final Provider<HttpApiClient> clientProvider;


  private final Provider<ProfileEnvironment> environmentProvider;

  public PaymentApiClientImpl_Factory(
      Provider<HttpApiClient> clientProvider,
      Provider<ProfileEnvironment> environmentProvider) {
    this.clientProvider = clientProvider;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public PaymentApiClientImpl get() {
    // Creates a new client on every call, and nothing here caches it, so any single-instance
    // behaviour must come from whatever wraps this factory.
    return provideInstance(clientProvider, environmentProvider);
  }

  public static PaymentApiClientImpl_Factory create(
      Provider<HttpApiClient> clientProvider,
      Provider<ProfileEnvironment> environmentProvider) {
    return new PaymentApiClientImpl_Factory(clientProvider, environmentProvider);
  }

  public static PaymentApiClientImpl newPaymentApiClientImpl(
      HttpApiClient httpApiClient,
      ProfileEnvironment environment) {
    return new PaymentApiClientImpl(httpApiClient, environment);
  }

  public static PaymentApiClientImpl provideInstance(
      Provider<HttpApiClient> clientProvider,
      Provider<ProfileEnvironment> environmentProvider) {
    // Arguments are evaluated left to right, so the HTTP client is obtained before the
    // environment.
    return new PaymentApiClientImpl(clientProvider.get(), environmentProvider.get());
  }
}
