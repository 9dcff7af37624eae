/*
 * Supplies the VirtualQueueServiceApi binding by giving a ProxyFactory and a
 * VirtualQueueServiceApiImpl to VQCommonModules.provideVirtualQueueApi$virtual_queue_lib_release.
 * Both come from providers held since construction; get() resolves them and routes through the
 * static provide method, which calls the module and throws on null. The concrete implementation is
 * only an input here: the caller receives whatever the module method returns, typed as the
 * interface.
 */
package com.evtetec.wdpro.virtualqueue.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.midichlorian.ProxyFactory;
import com.evtetec.wdpro.virtualqueue.service.VirtualQueueServiceApi;
import com.evtetec.wdpro.virtualqueue.service.VirtualQueueServiceApiImpl;

import javax.inject.Provider;

public final class VQCommonModules_ProvideVirtualQueueApi$virtual_queue_lib_releaseFactory implements Factory<VirtualQueueServiceApi> {
  private final VQCommonModules module;

  private final Provider<ProxyFactory> proxyFactoryProvider;

  /**
   * Yields the concrete VirtualQueueServiceApiImpl that reaches the module as defaultImpl.
   */
  private final Provider<VirtualQueueServiceApiImpl> virtualQueueApiProvider;

  public VQCommonModules_ProvideVirtualQueueApi$virtual_queue_lib_releaseFactory(
      VQCommonModules module, Provider<ProxyFactory> proxyFactoryProvider,
      Provider<VirtualQueueServiceApiImpl> virtualQueueApiProvider) {
    this.module = module;
    this.proxyFactoryProvider = proxyFactoryProvider;
    this.virtualQueueApiProvider = virtualQueueApiProvider;
  }

  @Override
  public VirtualQueueServiceApi get() {
    // Resolves the proxy factory before the implementation and repeats both lookups on every call.
    return provideVirtualQueueApi$virtual_queue_lib_release(module, proxyFactoryProvider.get(), virtualQueueApiProvider.get());
  }

  public static VQCommonModules_ProvideVirtualQueueApi$virtual_queue_lib_releaseFactory create(
      VQCommonModules module, Provider<ProxyFactory> proxyFactoryProvider,
      Provider<VirtualQueueServiceApiImpl> virtualQueueApiProvider) {
    return new VQCommonModules_ProvideVirtualQueueApi$virtual_queue_lib_releaseFactory(module, proxyFactoryProvider, virtualQueueApiProvider);
  }

  public static VirtualQueueServiceApi provideVirtualQueueApi$virtual_queue_lib_release(
      VQCommonModules instance, ProxyFactory proxyFactory, VirtualQueueServiceApiImpl defaultImpl) {
    return Preconditions.checkNotNullFromProvides(instance.provideVirtualQueueApi$virtual_queue_lib_release(proxyFactory, defaultImpl));
  }
}
