/*
 * Produces the profile_ui PaymentManager interface from HKDLProfileUiModule.providePaymentManager,
 * which is given a ProxyFactory and the concrete PaymentManagerImpl. Neither Provider is touched
 * at construction, and each get() reads both afresh and invokes the module method once.
 */
package com.evtetec.wdpro.hkdl.di;

import com.evtetec.wdpro.midichlorian.ProxyFactory;
import com.evtetec.wdpro.profile_ui.manager.PaymentManager;
import com.evtetec.wdpro.profile_ui.manager.PaymentManagerImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HKDLProfileUiModule_ProvidePaymentManagerFactory implements Factory<PaymentManager> {
  private final HKDLProfileUiModule module;

  private final Provider<ProxyFactory> proxyFactoryProvider;

  /**
   * Supplies the implementation class, whereas the binding this factory offers is the
   * PaymentManager interface.
   */
  private final Provider<PaymentManagerImpl> paymentManagerProvider;

  public HKDLProfileUiModule_ProvidePaymentManagerFactory(HKDLProfileUiModule module,
      Provider<ProxyFactory> proxyFactoryProvider,
      Provider<PaymentManagerImpl> paymentManagerProvider) {
    this.module = module;
    this.proxyFactoryProvider = proxyFactoryProvider;
    this.paymentManagerProvider = paymentManagerProvider;
  }

  @Override
  public PaymentManager get() {
    return provideInstance(module, proxyFactoryProvider, paymentManagerProvider);
  }

  public static PaymentManager provideInstance(HKDLProfileUiModule module,
      Provider<ProxyFactory> proxyFactoryProvider,
      Provider<PaymentManagerImpl> paymentManagerProvider) {
    // The argument order fixes the resolution order: the ProxyFactory first, then
    // PaymentManagerImpl, and only then the module call. A throwing Provider stops the chain
    // before the module runs.
    return proxyProvidePaymentManager(module, proxyFactoryProvider.get(), paymentManagerProvider.get());
  }

  public static HKDLProfileUiModule_ProvidePaymentManagerFactory create(
      HKDLProfileUiModule module, Provider<ProxyFactory> proxyFactoryProvider,
      Provider<PaymentManagerImpl> paymentManagerProvider) {
    return new HKDLProfileUiModule_ProvidePaymentManagerFactory(module, proxyFactoryProvider, paymentManagerProvider);
  }

  public static PaymentManager proxyProvidePaymentManager(HKDLProfileUiModule instance,
      ProxyFactory proxyFactory, PaymentManagerImpl paymentManager) {
    // A null result from providePaymentManager ends in a NullPointerException with this message
    // rather than a null injection.
    return Preconditions.checkNotNull(instance.providePaymentManager(proxyFactory, paymentManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
