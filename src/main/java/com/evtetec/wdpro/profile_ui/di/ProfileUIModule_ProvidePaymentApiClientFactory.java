/*
 * Exposes a PaymentApiClient by giving ProfileUIModule both a ProxyFactory and the concrete
 * PaymentApiClientImpl, then returning whatever the module builds under the interface type.
 * Consumers asking for PaymentApiClient therefore receive the module's result rather than the Impl
 * binding directly. The Impl is still resolved through its own Provider.
 */
package com.evtetec.wdpro.profile_ui.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.midichlorian.ProxyFactory;
import com.evtetec.wdpro.service.business.PaymentApiClient;
import com.evtetec.wdpro.service.business.PaymentApiClientImpl;

import javax.inject.Provider;

public final class ProfileUIModule_ProvidePaymentApiClientFactory implements Factory<PaymentApiClient> {
  private final ProfileUIModule module;

  private final Provider<ProxyFactory> proxyFactoryProvider;

  /**
   * Typed to the concrete class while get() returns the interface; the module method decides how
   * the two are combined.
   */
  private final Provider<PaymentApiClientImpl> paymentApiClientProvider;

  public ProfileUIModule_ProvidePaymentApiClientFactory(ProfileUIModule module, Provider<ProxyFactory> proxyFactoryProvider, Provider<PaymentApiClientImpl> paymentApiClientProvider) {
    this.module = module;
    this.proxyFactoryProvider = proxyFactoryProvider;
    this.paymentApiClientProvider = paymentApiClientProvider;
  }

  @Override
  public PaymentApiClient get() {
    // The ProxyFactory is resolved before the implementation, and both are resolved again on each
    // call.
    return providePaymentApiClient(module, proxyFactoryProvider.get(), paymentApiClientProvider.get());
  }

  public static ProfileUIModule_ProvidePaymentApiClientFactory create(ProfileUIModule module, Provider<ProxyFactory> proxyFactoryProvider, Provider<PaymentApiClientImpl> paymentApiClientProvider) {
    return new ProfileUIModule_ProvidePaymentApiClientFactory(module, proxyFactoryProvider, paymentApiClientProvider);
  }
  public static PaymentApiClient providePaymentApiClient(ProfileUIModule instance, ProxyFactory proxyFactory, PaymentApiClientImpl paymentApiClient) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providePaymentApiClient(proxyFactory, paymentApiClient));
  }
}
