/*
 * Provides the PaymentApiClient interface by passing a ProxyFactory and the concrete
 * PaymentApiClientImpl to HKDLProfileUiModule.providePaymentApiClient, and how the two are
 * combined is decided in the module. Both Providers are stored unresolved and read again on every
 * get(), and each get() calls the module method.
 */
package com.evtetec.wdpro.hkdl.di;

import com.evtetec.wdpro.midichlorian.ProxyFactory;
import com.evtetec.wdpro.service.business.PaymentApiClient;
import com.evtetec.wdpro.service.business.PaymentApiClientImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HKDLProfileUiModule_ProvidePaymentApiClientFactory implements Factory<PaymentApiClient> {
  private final HKDLProfileUiModule module;

  private final Provider<ProxyFactory> proxyFactoryProvider;

  /**
   * This is the concrete client type the module receives, while the factory itself exposes only
   * the PaymentApiClient interface.
   */
  private final Provider<PaymentApiClientImpl> paymentApiClientProvider;

  public HKDLProfileUiModule_ProvidePaymentApiClientFactory(HKDLProfileUiModule module,
      Provider<ProxyFactory> proxyFactoryProvider,
      Provider<PaymentApiClientImpl> paymentApiClientProvider) {
    this.module = module;
    this.proxyFactoryProvider = proxyFactoryProvider;
    this.paymentApiClientProvider = paymentApiClientProvider;
  }

  @Override
  public PaymentApiClient get() {
    return provideInstance(module, proxyFactoryProvider, paymentApiClientProvider);
  }

  public static PaymentApiClient provideInstance(HKDLProfileUiModule module,
      Provider<ProxyFactory> proxyFactoryProvider,
      Provider<PaymentApiClientImpl> paymentApiClientProvider) {
    // The ProxyFactory is resolved before the implementation, following Java's left-to-right
    // argument order, and both are resolved before the module method runs.
    return proxyProvidePaymentApiClient(module, proxyFactoryProvider.get(), paymentApiClientProvider.get());
  }

  public static HKDLProfileUiModule_ProvidePaymentApiClientFactory create(
      HKDLProfileUiModule module, Provider<ProxyFactory> proxyFactoryProvider,
      Provider<PaymentApiClientImpl> paymentApiClientProvider) {
    return new HKDLProfileUiModule_ProvidePaymentApiClientFactory(module, proxyFactoryProvider, paymentApiClientProvider);
  }

  public static PaymentApiClient proxyProvidePaymentApiClient(HKDLProfileUiModule instance,
      ProxyFactory proxyFactory, PaymentApiClientImpl paymentApiClient) {
    // The module must return non-null, or checkNotNull throws a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.providePaymentApiClient(proxyFactory, paymentApiClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
