/*
 * Supplies a VirtualQueueContentProvider by passing a ProxyFactory and a
 * VirtualQueueContentProviderImpl to
 * VQCommonModules.provideVirtualQueueContentProvider$virtual_queue_lib_release. The class holds
 * the module and two providers from construction onward. Its only work is resolving those
 * providers in get() and null-checking the module's return in the static provide method. create()
 * is a static alternative to the constructor and takes the same arguments.
 */
package com.evtetec.wdpro.virtualqueue.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.midichlorian.ProxyFactory;
import com.evtetec.wdpro.virtualqueue.core.interfaces.VirtualQueueContentProvider;
import com.evtetec.wdpro.virtualqueue.core.interfaces.VirtualQueueContentProviderImpl;

import javax.inject.Provider;

public final class VQCommonModules_ProvideVirtualQueueContentProvider$virtual_queue_lib_releaseFactory implements Factory<VirtualQueueContentProvider> {
  private final VQCommonModules module;

  private final Provider<ProxyFactory> proxyFactoryProvider;

  /**
   * Gives the VirtualQueueContentProviderImpl that the module receives as defaultImpl. The field
   * is a javax.inject.Provider of that implementation, not the content provider itself.
   */
  private final Provider<VirtualQueueContentProviderImpl> virtualQueueContentProvider;

  public VQCommonModules_ProvideVirtualQueueContentProvider$virtual_queue_lib_releaseFactory(
      VQCommonModules module, Provider<ProxyFactory> proxyFactoryProvider,
      Provider<VirtualQueueContentProviderImpl> virtualQueueContentProvider) {
    this.module = module;
    this.proxyFactoryProvider = proxyFactoryProvider;
    this.virtualQueueContentProvider = virtualQueueContentProvider;
  }

  @Override
  public VirtualQueueContentProvider get() {
    // Each get() resolves the proxy factory, then the implementation, and asks the module again;
    // no result is stored.
    return provideVirtualQueueContentProvider$virtual_queue_lib_release(module, proxyFactoryProvider.get(), virtualQueueContentProvider.get());
  }

  public static VQCommonModules_ProvideVirtualQueueContentProvider$virtual_queue_lib_releaseFactory create(
      VQCommonModules module, Provider<ProxyFactory> proxyFactoryProvider,
      Provider<VirtualQueueContentProviderImpl> virtualQueueContentProvider) {
    return new VQCommonModules_ProvideVirtualQueueContentProvider$virtual_queue_lib_releaseFactory(module, proxyFactoryProvider, virtualQueueContentProvider);
  }

  public static VirtualQueueContentProvider provideVirtualQueueContentProvider$virtual_queue_lib_release(
      VQCommonModules instance, ProxyFactory proxyFactory,
      VirtualQueueContentProviderImpl defaultImpl) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException here
    // rather than at the consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideVirtualQueueContentProvider$virtual_queue_lib_release(proxyFactory, defaultImpl));
  }
}
