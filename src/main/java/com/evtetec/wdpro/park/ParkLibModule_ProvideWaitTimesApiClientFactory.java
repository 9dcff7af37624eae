/*
 * Dagger factory that supplies WaitTimesApiClient by passing a ProxyFactory and the concrete
 * WaitTimesApiClientImpl to ParkLibModule.provideWaitTimesApiClient. Each get() call resolves both
 * providers again.
 */
package com.evtetec.wdpro.park;

import com.evtetec.wdpro.facility.business.WaitTimesApiClient;
import com.evtetec.wdpro.facility.business.WaitTimesApiClientImpl;
import com.evtetec.wdpro.midichlorian.ProxyFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ParkLibModule_ProvideWaitTimesApiClientFactory implements Factory<WaitTimesApiClient> {
  private final ParkLibModule module;

  private final Provider<ProxyFactory> proxyFactoryProvider;

  private final Provider<WaitTimesApiClientImpl> waitTimesApiClientProvider;

  public ParkLibModule_ProvideWaitTimesApiClientFactory(
      ParkLibModule module, 
      Provider<ProxyFactory> proxyFactoryProvider, 
      Provider<WaitTimesApiClientImpl> waitTimesApiClientProvider) {  
    // The null checks work only with assertions enabled; without them a null provider surfaces
    // later as a failure in get().
    assert module != null;
    this.module = module;
    assert proxyFactoryProvider != null;
    this.proxyFactoryProvider = proxyFactoryProvider;
    assert waitTimesApiClientProvider != null;
    this.waitTimesApiClientProvider = waitTimesApiClientProvider;
  }

  @Override
  public WaitTimesApiClient get() {  
    // The proxy factory and the concrete client are both resolved on every call, and the module
    // returns the interface type.
    WaitTimesApiClient provided = module.provideWaitTimesApiClient(proxyFactoryProvider.get(), waitTimesApiClientProvider.get());
    // A null return from the module throws here rather than passing null to whatever injects
    // WaitTimesApiClient.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static Factory<WaitTimesApiClient> create(
      ParkLibModule module, 
      Provider<ProxyFactory> proxyFactoryProvider, 
      Provider<WaitTimesApiClientImpl> waitTimesApiClientProvider) {  
    return new ParkLibModule_ProvideWaitTimesApiClientFactory(module, proxyFactoryProvider, waitTimesApiClientProvider);
  }
}
