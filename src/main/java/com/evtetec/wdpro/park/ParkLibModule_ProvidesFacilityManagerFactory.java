/*
 * Supplies the FacilityUIManager interface by passing a proxy factory and the concrete
 * FacilityUIManagerImpl to the park module's provider method. The constructor and create() only
 * store references. Each get() resolves both providers and lets the static proxy call the module
 * and reject a null result.
 */
package com.evtetec.wdpro.park;

import com.evtetec.wdpro.facilityui.manager.FacilityUIManager;
import com.evtetec.wdpro.facilityui.manager.FacilityUIManagerImpl;
import com.evtetec.wdpro.midichlorian.ProxyFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ParkLibModule_ProvidesFacilityManagerFactory implements Factory<FacilityUIManager> {
  private final ParkLibModule module;

  private final Provider<ProxyFactory> factoryProvider;

  /**
   * Provides the concrete implementation; the module method decides what it returns from it and
   * the proxy factory.
   */
  private final Provider<FacilityUIManagerImpl> cbFacilityUIManagerProvider;

  public ParkLibModule_ProvidesFacilityManagerFactory(
      ParkLibModule module,
      Provider<ProxyFactory> factoryProvider,
      Provider<FacilityUIManagerImpl> cbFacilityUIManagerProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
    this.cbFacilityUIManagerProvider = cbFacilityUIManagerProvider;
  }

  @Override
  public FacilityUIManager get() {
    return provideInstance(module, factoryProvider, cbFacilityUIManagerProvider);
  }

  public static FacilityUIManager provideInstance(
      ParkLibModule module,
      Provider<ProxyFactory> factoryProvider,
      Provider<FacilityUIManagerImpl> cbFacilityUIManagerProvider) {
    // The factory provider is asked before the implementation provider; if the first throws, the
    // second is not called.
    return proxyProvidesFacilityManager(
        module, factoryProvider.get(), cbFacilityUIManagerProvider.get());
  }

  public static ParkLibModule_ProvidesFacilityManagerFactory create(
      ParkLibModule module,
      Provider<ProxyFactory> factoryProvider,
      Provider<FacilityUIManagerImpl> cbFacilityUIManagerProvider) {
    return new ParkLibModule_ProvidesFacilityManagerFactory(
        module, factoryProvider, cbFacilityUIManagerProvider);
  }

  public static FacilityUIManager proxyProvidesFacilityManager(
      ParkLibModule instance,
      ProxyFactory factory,
      FacilityUIManagerImpl cbFacilityUIManager) {
    // Null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.providesFacilityManager(factory, cbFacilityUIManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
