/*
 * Produces the facility schedules API client on every get(). It resolves the ProxyFactory and then
 * the Impl from their providers, passes both to the module method, and returns the proxy that
 * method builds. A null result raises a NullPointerException with the supplied message. Nothing is
 * cached, so each call yields whatever a fresh createProxy call returns.
 */
package com.evtetec.wdpro.facilityui;

import com.evtetec.wdpro.facility.business.FacilitySchedulesApiClient;
import com.evtetec.wdpro.facility.business.FacilitySchedulesApiClientImpl;
import com.evtetec.wdpro.midichlorian.ProxyFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FacilityUIModule_ProvideFacilitySchedulesApiClientFactory implements Factory<FacilitySchedulesApiClient> {
  private final FacilityUIModule module;

  private final Provider<ProxyFactory> proxyFactoryProvider;

  /**
   * Supplies the concrete client that the module hands to createProxy; callers of get() never
   * receive it directly.
   */
  private final Provider<FacilitySchedulesApiClientImpl> facilitySchedulesApiClientProvider;

  public FacilityUIModule_ProvideFacilitySchedulesApiClientFactory(FacilityUIModule module,
      Provider<ProxyFactory> proxyFactoryProvider,
      Provider<FacilitySchedulesApiClientImpl> facilitySchedulesApiClientProvider) {
    this.module = module;
    this.proxyFactoryProvider = proxyFactoryProvider;
    this.facilitySchedulesApiClientProvider = facilitySchedulesApiClientProvider;
  }

  @Override
  public FacilitySchedulesApiClient get() {
    return provideInstance(module, proxyFactoryProvider, facilitySchedulesApiClientProvider);
  }

  public static FacilitySchedulesApiClient provideInstance(FacilityUIModule module,
      Provider<ProxyFactory> proxyFactoryProvider,
      Provider<FacilitySchedulesApiClientImpl> facilitySchedulesApiClientProvider) {
    // Arguments are evaluated left to right, so the proxy factory is obtained before the Impl on
    // every call.
    return proxyProvideFacilitySchedulesApiClient(module, proxyFactoryProvider.get(), facilitySchedulesApiClientProvider.get());
  }

  public static FacilityUIModule_ProvideFacilitySchedulesApiClientFactory create(
      FacilityUIModule module, Provider<ProxyFactory> proxyFactoryProvider,
      Provider<FacilitySchedulesApiClientImpl> facilitySchedulesApiClientProvider) {
    return new FacilityUIModule_ProvideFacilitySchedulesApiClientFactory(module, proxyFactoryProvider, facilitySchedulesApiClientProvider);
  }

  public static FacilitySchedulesApiClient proxyProvideFacilitySchedulesApiClient(
      FacilityUIModule instance, ProxyFactory proxyFactory,
      FacilitySchedulesApiClientImpl facilitySchedulesApiClient) {
    // The module method's only step is proxyFactory.createProxy, so a failure here means
    // createProxy returned null for the given Impl.
    return Preconditions.checkNotNull(instance.provideFacilitySchedulesApiClient(proxyFactory, facilitySchedulesApiClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
