/*
 * Supplies a UserApiClient to a Dagger graph by handing a ProxyFactory and a UserApiClientImpl to
 * HKDLProfileUiModule.provideUserApiClient. Each get() call pulls both dependencies from their
 * providers and passes them through provideInstance to proxyProvideUserApiClient. The module's
 * result is returned only if it is non-null. The class keeps no client of its own, so any reuse of
 * the client depends on the providers and the module method.
 */
package com.evtetec.wdpro.hkdl.di;

import com.evtetec.wdpro.midichlorian.ProxyFactory;
import com.evtetec.wdpro.service.business.UserApiClient;
import com.evtetec.wdpro.service.business.UserApiClientImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HKDLProfileUiModule_ProvideUserApiClientFactory implements Factory<UserApiClient> {
  private final HKDLProfileUiModule module;

  private final Provider<ProxyFactory> proxyFactoryProvider;

  private final Provider<UserApiClientImpl> userApiClientProvider;

  public HKDLProfileUiModule_ProvideUserApiClientFactory(HKDLProfileUiModule module,
      Provider<ProxyFactory> proxyFactoryProvider, Provider<UserApiClientImpl> userApiClientProvider) {
    this.module = module;
    this.proxyFactoryProvider = proxyFactoryProvider;
    this.userApiClientProvider = userApiClientProvider;
  }

  @Override
  public UserApiClient get() {
    return provideInstance(module, proxyFactoryProvider, userApiClientProvider);
  }

  public static UserApiClient provideInstance(HKDLProfileUiModule module,
      Provider<ProxyFactory> proxyFactoryProvider, Provider<UserApiClientImpl> userApiClientProvider) {
    // Both providers are asked before the module runs, the ProxyFactory first; if either throws,
    // the module method is never called.
    return proxyProvideUserApiClient(module, proxyFactoryProvider.get(), userApiClientProvider.get());
  }

  public static HKDLProfileUiModule_ProvideUserApiClientFactory create(HKDLProfileUiModule module,
      Provider<ProxyFactory> proxyFactoryProvider, Provider<UserApiClientImpl> userApiClientProvider) {
    return new HKDLProfileUiModule_ProvideUserApiClientFactory(module, proxyFactoryProvider, userApiClientProvider);
  }

  public static UserApiClient proxyProvideUserApiClient(HKDLProfileUiModule instance,
      ProxyFactory proxyFactory, UserApiClientImpl userApiClient) {
    // checkNotNull throws a NullPointerException carrying this message when the module returns
    // null.
    return Preconditions.checkNotNull(instance.provideUserApiClient(proxyFactory, userApiClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
