/*
 * Builds the ScheduleApiClient that Dagger injects. It passes a ProxyFactory and a
 * ScheduleApiStreamClientImpl to the module's provideScheduleApiClient, so the module chooses how
 * the stream implementation is exposed through the interface. Each get() call resolves both
 * providers and calls the module afresh, and a null result is rejected.
 */
package com.evtetec.wdpro.facilityui;

import com.evtetec.wdpro.facility.business.ScheduleApiClient;
import com.evtetec.wdpro.facility.business.ScheduleApiStreamClientImpl;
import com.evtetec.wdpro.midichlorian.ProxyFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FacilityUIModule_ProvideScheduleApiClientFactory implements Factory<ScheduleApiClient> {
  private final FacilityUIModule module;

  private final Provider<ProxyFactory> proxyFactoryProvider;

  /**
   * Source of the streaming implementation that the module turns into the ScheduleApiClient
   * result.
   */
  private final Provider<ScheduleApiStreamClientImpl> scheduleApiStreamClientImplProvider;

  public FacilityUIModule_ProvideScheduleApiClientFactory(FacilityUIModule module,
      Provider<ProxyFactory> proxyFactoryProvider, Provider<ScheduleApiStreamClientImpl> scheduleApiStreamClientImplProvider) {
    // The null checks depend on assertions being enabled at run time; without them the fields may
    // hold null.
    assert module != null;
    this.module = module;
    assert proxyFactoryProvider != null;
    this.proxyFactoryProvider = proxyFactoryProvider;
    assert scheduleApiStreamClientImplProvider != null;
    this.scheduleApiStreamClientImplProvider = scheduleApiStreamClientImplProvider;
  }

  @Override
  public ScheduleApiClient get() {
    // The module receives the proxy factory first and the stream implementation second, matching
    // its parameter order.
    ScheduleApiClient provided = module.provideScheduleApiClient(proxyFactoryProvider.get(), scheduleApiStreamClientImplProvider.get());
    // Null is not an allowed result here, so it becomes an exception at the point of injection.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Returns a new factory for the given module and providers, typed as Factory.
   */
  public static Factory<ScheduleApiClient> create(FacilityUIModule module,
      Provider<ProxyFactory> proxyFactoryProvider, Provider<ScheduleApiStreamClientImpl> scheduleApiStreamClientImplProvider) {
    return new FacilityUIModule_ProvideScheduleApiClientFactory(module, proxyFactoryProvider, scheduleApiStreamClientImplProvider);
  }
}
