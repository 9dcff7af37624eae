/*
 * Supplies LinkedGuestUtils for Dagger by passing a Context and a ParkAppConfiguration to the
 * module's provide method. get goes through provideInstance, which resolves both providers and
 * calls the proxy. The proxy calls the module and throws a NullPointerException with the shown
 * message if it returns null. Only references are stored at construction, and nothing is cached
 * between calls.
 */
package com.evtetec.wdpro.virtualqueue.core;

import android.content.Context;

import com.evtetec.wdpro.virtualqueue.ui.common.LinkedGuestUtils;

import lib.shared.app.commons.ParkAppConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VirtualQueueModule_ProvideVirtualQueueLinkedGuestUtils$virtual_queue_lib_releaseFactory implements Factory<LinkedGuestUtils> {
  private final VirtualQueueModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ParkAppConfiguration> parkAppConfigurationProvider;

  /**
   * Both providers are kept unresolved, so neither the Context nor the configuration is obtained
   * until get runs.
   */
  public VirtualQueueModule_ProvideVirtualQueueLinkedGuestUtils$virtual_queue_lib_releaseFactory(
      VirtualQueueModule module, Provider<Context> contextProvider,
      Provider<ParkAppConfiguration> parkAppConfigurationProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.parkAppConfigurationProvider = parkAppConfigurationProvider;
  }

  @Override
  public LinkedGuestUtils get() {
    return provideInstance(module, contextProvider, parkAppConfigurationProvider);
  }

  public static VirtualQueueModule_ProvideVirtualQueueLinkedGuestUtils$virtual_queue_lib_releaseFactory create(
      VirtualQueueModule module, Provider<Context> contextProvider,
      Provider<ParkAppConfiguration> parkAppConfigurationProvider) {
    return new VirtualQueueModule_ProvideVirtualQueueLinkedGuestUtils$virtual_queue_lib_releaseFactory(module, contextProvider, parkAppConfigurationProvider);
  }

  public static LinkedGuestUtils provideInstance(VirtualQueueModule module,
      Provider<Context> contextProvider,
      Provider<ParkAppConfiguration> parkAppConfigurationProvider) {
    // contextProvider is resolved before parkAppConfigurationProvider because Java evaluates
    // arguments left to right. The results are passed in the order the module's method declares.
    return proxyProvideVirtualQueueLinkedGuestUtils$virtual_queue_lib_release(module, contextProvider.get(), parkAppConfigurationProvider.get());
  }

  public static LinkedGuestUtils proxyProvideVirtualQueueLinkedGuestUtils$virtual_queue_lib_release(
      VirtualQueueModule instance, Context context,
      ParkAppConfiguration parkAppConfiguration) {
    return Preconditions.checkNotNull(instance.provideVirtualQueueLinkedGuestUtils$virtual_queue_lib_release(context, parkAppConfiguration), "Cannot return null from a non-@Nullable @Provides method");
  }
}
