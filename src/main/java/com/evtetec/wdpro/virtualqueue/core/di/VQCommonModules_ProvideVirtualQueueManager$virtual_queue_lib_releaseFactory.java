/*
 * Supplies the VirtualQueueManager binding by giving a ProxyFactory and a VirtualQueueManagerImpl
 * to VQCommonModules.provideVirtualQueueManager$virtual_queue_lib_release. Both are read from
 * providers held since construction. get() resolves them and goes through the static provide
 * method, which calls the module and throws on a null result. Consumers see only the interface
 * type the module returns.
 */
package com.evtetec.wdpro.virtualqueue.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.midichlorian.ProxyFactory;
import com.evtetec.wdpro.virtualqueue.core.manager.VirtualQueueManager;
import com.evtetec.wdpro.virtualqueue.core.manager.VirtualQueueManagerImpl;

import javax.inject.Provider;

public final class VQCommonModules_ProvideVirtualQueueManager$virtual_queue_lib_releaseFactory implements Factory<VirtualQueueManager> {
  private final VQCommonModules module;

  private final Provider<ProxyFactory> proxyFactoryProvider;

  /**
   * Gives the concrete VirtualQueueManagerImpl that reaches the module as defaultImpl.
   */
  private final Provider<VirtualQueueManagerImpl> virtualQueueManagerProvider;

  public VQCommonModules_ProvideVirtualQueueManager$virtual_queue_lib_releaseFactory(
      VQCommonModules module, Provider<ProxyFactory> proxyFactoryProvider,
      Provider<VirtualQueueManagerImpl> virtualQueueManagerProvider) {
    this.module = module;
    this.proxyFactoryProvider = proxyFactoryProvider;
    this.virtualQueueManagerProvider = virtualQueueManagerProvider;
  }

  @Override
  public VirtualQueueManager get() {
    // The proxy factory is resolved first, then the implementation, and both lookups and the
    // module call repeat on every get().
    return provideVirtualQueueManager$virtual_queue_lib_release(module, proxyFactoryProvider.get(), virtualQueueManagerProvider.get());
  }

  public static VQCommonModules_ProvideVirtualQueueManager$virtual_queue_lib_releaseFactory create(
      VQCommonModules module, Provider<ProxyFactory> proxyFactoryProvider,
      Provider<VirtualQueueManagerImpl> virtualQueueManagerProvider) {
    return new VQCommonModules_ProvideVirtualQueueManager$virtual_queue_lib_releaseFactory(module, proxyFactoryProvider, virtualQueueManagerProvider);
  }

  public static VirtualQueueManager provideVirtualQueueManager$virtual_queue_lib_release(
      VQCommonModules instance, ProxyFactory proxyFactory, VirtualQueueManagerImpl defaultImpl) {
    return Preconditions.checkNotNullFromProvides(instance.provideVirtualQueueManager$virtual_queue_lib_release(proxyFactory, defaultImpl));
  }
}
