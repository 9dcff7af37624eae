/*
 * Supplies a ParkCalendarApiClient to Dagger. get() resolves a ProxyFactory and a concrete
 * ParkCalendarApiClientImpl, then passes both to the module's provideParkCalendarApiClient, whose
 * return value is the client handed out. A null return raises NullPointerException instead of
 * reaching the caller.
 */
package com.evtetec.wdpro.facilityui;

import com.evtetec.wdpro.facility.business.ParkCalendarApiClient;
import com.evtetec.wdpro.facility.business.ParkCalendarApiClientImpl;
import com.evtetec.wdpro.midichlorian.ProxyFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FacilityUIModule_ProvideParkCalendarApiClientFactory implements Factory<ParkCalendarApiClient> {
  private final FacilityUIModule module;

  private final Provider<ProxyFactory> proxyFactoryProvider;

  /**
   * Yields the concrete implementation; the module decides how the interface is built from it and
   * the proxy factory.
   */
  private final Provider<ParkCalendarApiClientImpl> parkCalendarApiClientProvider;

  public FacilityUIModule_ProvideParkCalendarApiClientFactory(FacilityUIModule module,
                                                              Provider<ProxyFactory> proxyFactoryProvider, Provider<ParkCalendarApiClientImpl> parkCalendarApiClientProvider) {
    // These checks only fire with assertions enabled, so in normal runs a null provider would
    // surface later, inside get().
    assert module != null;
    this.module = module;
    assert proxyFactoryProvider != null;
    this.proxyFactoryProvider = proxyFactoryProvider;
    assert parkCalendarApiClientProvider != null;
    this.parkCalendarApiClientProvider = parkCalendarApiClientProvider;
  }

  @Override
  public ParkCalendarApiClient get() {
    // The proxy factory is resolved before the implementation, and each call resolves both again
    // and calls the module again.
    ParkCalendarApiClient provided = module.provideParkCalendarApiClient(proxyFactoryProvider.get(), parkCalendarApiClientProvider.get());
    // The module method is treated as non-null, so a null result fails fast with this message.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Convenience constructor wrapper that returns the factory as its Factory interface.
   */
  public static Factory<ParkCalendarApiClient> create(FacilityUIModule module,
                                                      Provider<ProxyFactory> proxyFactoryProvider, Provider<ParkCalendarApiClientImpl> parkCalendarApiClientProvider) {
    return new FacilityUIModule_ProvideParkCalendarApiClientFactory(module, proxyFactoryProvider, parkCalendarApiClientProvider);
  }
}
