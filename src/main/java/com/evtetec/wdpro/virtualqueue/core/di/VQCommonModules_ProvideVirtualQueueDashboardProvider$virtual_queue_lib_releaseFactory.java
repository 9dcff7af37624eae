/*
 * Supplies a VirtualQueueDashboardProvider by calling
 * VQCommonModules.provideVirtualQueueDashboardProvider$virtual_queue_lib_release with a
 * ProxyFactory and a VirtualQueueDashboardProviderImpl, both taken from injected providers. get()
 * resolves the two providers and delegates to the static provide method, the single place where
 * the module is called and its result null-checked. State is limited to the final fields set in
 * the constructor.
 */
package com.evtetec.wdpro.virtualqueue.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.midichlorian.ProxyFactory;
import com.evtetec.wdpro.virtualqueue.core.manager.dashboard.VirtualQueueDashboardProvider;
import com.evtetec.wdpro.virtualqueue.core.manager.dashboard.VirtualQueueDashboardProviderImpl;

import javax.inject.Provider;

public final class VQCommonModules_ProvideVirtualQueueDashboardProvider$virtual_queue_lib_releaseFactory implements Factory<VirtualQueueDashboardProvider> {
  private final VQCommonModules module;

  private final Provider<ProxyFactory> proxyFactoryProvider;

  /**
   * Yields the concrete VirtualQueueDashboardProviderImpl handed to the module as defaultImpl; the
   * field holds a provider of that implementation.
   */
  private final Provider<VirtualQueueDashboardProviderImpl> virtualQueueDashboardProvider;

  public VQCommonModules_ProvideVirtualQueueDashboardProvider$virtual_queue_lib_releaseFactory(
      VQCommonModules module, Provider<ProxyFactory> proxyFactoryProvider,
      Provider<VirtualQueueDashboardProviderImpl> virtualQueueDashboardProvider) {
    this.module = module;
    this.proxyFactoryProvider = proxyFactoryProvider;
    this.virtualQueueDashboardProvider = virtualQueueDashboardProvider;
  }

  @Override
  public VirtualQueueDashboardProvider get() {
    // Lookups happen on every call, proxy factory before implementation, so a failure in the first
    // provider stops the second from being asked.
    return provideVirtualQueueDashboardProvider$virtual_queue_lib_release(module, proxyFactoryProvider.get(), virtualQueueDashboardProvider.get());
  }

  public static VQCommonModules_ProvideVirtualQueueDashboardProvider$virtual_queue_lib_releaseFactory create(
      VQCommonModules module, Provider<ProxyFactory> proxyFactoryProvider,
      Provider<VirtualQueueDashboardProviderImpl> virtualQueueDashboardProvider) {
    return new VQCommonModules_ProvideVirtualQueueDashboardProvider$virtual_queue_lib_releaseFactory(module, proxyFactoryProvider, virtualQueueDashboardProvider);
  }

  /**
   * Callers holding the module and both values can use this directly and skip the providers; a
   * null from the module throws NullPointerException.
   */
  public static VirtualQueueDashboardProvider provideVirtualQueueDashboardProvider$virtual_queue_lib_release(
      VQCommonModules instance, ProxyFactory proxyFactory,
      VirtualQueueDashboardProviderImpl defaultImpl) {
    return Preconditions.checkNotNullFromProvides(instance.provideVirtualQueueDashboardProvider$virtual_queue_lib_release(proxyFactory, defaultImpl));
  }
}
