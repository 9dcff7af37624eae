/*
 * Dagger factory for FacilityDataService whose get() resolves a ProxyFactory and a
 * FacilityDataManager and hands them to the module's createProxyInstance through a static helper
 * that throws NullPointerException on a null result.
 */
package app.di4;

import dagger.internal.Factory;

import com.evtetec.wdpro.midichlorian.ProxyFactory;

import app.facility.FacilityDataManager;
import app.facility.FacilityDataService;

import javax.inject.Provider;

/**
 * Supplies FacilityDataService from FinderModule.createProxyInstance, which combines the
 * ProxyFactory with the FacilityDataManager.
 */
@SuppressWarnings("ALL")
public final class InvocationProxyFactory implements Factory<FacilityDataService> {
  private final FinderModule module;

  private final Provider<ProxyFactory> factoryProvider;

  private final Provider<FacilityDataManager> cbFacilityUIManagerProvider;

  public InvocationProxyFactory(FinderModule module, Provider<ProxyFactory> factoryProvider,
      Provider<FacilityDataManager> cbFacilityUIManagerProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
    this.cbFacilityUIManagerProvider = cbFacilityUIManagerProvider;
  }

  @Override
  public FacilityDataService get() {
  	// Both providers are called on every get(), ProxyFactory first; no service instance is cached
  	// here.
  	return provideInvocationProxy(module, factoryProvider.get(), cbFacilityUIManagerProvider.get());
    }

  public static InvocationProxyFactory create(FinderModule module, Provider<ProxyFactory> factoryProvider,
      Provider<FacilityDataManager> cbFacilityUIManagerProvider) {
    return new InvocationProxyFactory(module, factoryProvider, cbFacilityUIManagerProvider);
  }

  /**
   * Callers that already hold both inputs can use this directly and skip the providers.
   */
  public static FacilityDataService provideInvocationProxy(FinderModule instance,
      ProxyFactory factory, FacilityDataManager cbFacilityUIManager) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createProxyInstance(factory, cbFacilityUIManager));
  }
}
