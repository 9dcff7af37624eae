/*
 * Supplies the RemoteConfigManager interface by passing a proxy factory and the concrete
 * RemoteConfigManagerImpl to the park module's provider method. Both dependencies come from
 * providers and are resolved anew on each get(), not at construction. The static proxy then
 * rejects a null result, so callers of get() always receive a non-null manager or an exception.
 */
package com.evtetec.wdpro.park;

import com.evtetec.wdpro.commons.config.manager.RemoteConfigManager;
import com.evtetec.wdpro.commons.config.manager.RemoteConfigManagerImpl;
import com.evtetec.wdpro.midichlorian.ProxyFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ParkLibModule_ProvideVendomaticManagerFactory implements Factory<RemoteConfigManager> {
  private final ParkLibModule module;

  private final Provider<ProxyFactory> proxyFactoryProvider;

  /**
   * Supplies the concrete implementation that the module receives alongside the proxy factory; how
   * the two are combined is left entirely to the module method.
   */
  private final Provider<RemoteConfigManagerImpl> vendomaticManagerProvider;

  public ParkLibModule_ProvideVendomaticManagerFactory(
      ParkLibModule module,
      Provider<ProxyFactory> proxyFactoryProvider,
      Provider<RemoteConfigManagerImpl> vendomaticManagerProvider) {
    this.module = module;
    this.proxyFactoryProvider = proxyFactoryProvider;
    this.vendomaticManagerProvider = vendomaticManagerProvider;
  }

  @Override
  public RemoteConfigManager get() {
    return provideInstance(module, proxyFactoryProvider, vendomaticManagerProvider);
  }

  public static RemoteConfigManager provideInstance(
      ParkLibModule module,
      Provider<ProxyFactory> proxyFactoryProvider,
      Provider<RemoteConfigManagerImpl> vendomaticManagerProvider) {
    // The proxy factory is fetched before the implementation because of left-to-right argument
    // evaluation.
    return proxyProvideVendomaticManager(
        module, proxyFactoryProvider.get(), vendomaticManagerProvider.get());
  }

  public static ParkLibModule_ProvideVendomaticManagerFactory create(
      ParkLibModule module,
      Provider<ProxyFactory> proxyFactoryProvider,
      Provider<RemoteConfigManagerImpl> vendomaticManagerProvider) {
    return new ParkLibModule_ProvideVendomaticManagerFactory(
        module, proxyFactoryProvider, vendomaticManagerProvider);
  }

  public static RemoteConfigManager proxyProvideVendomaticManager(
      ParkLibModule instance,
      ProxyFactory proxyFactory,
      RemoteConfigManagerImpl vendomaticManager) {
    // A null return from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideVendomaticManager(proxyFactory, vendomaticManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
