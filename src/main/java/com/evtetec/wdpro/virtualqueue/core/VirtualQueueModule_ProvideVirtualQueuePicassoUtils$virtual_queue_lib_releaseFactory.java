/*
 * Supplies PicassoUtils by calling VirtualQueueModule's provider method with a Context taken from
 * the stored provider. Both get() and provideInstance resolve the Context on each call and route
 * it through the static proxy, which throws instead of returning null. create() is a static
 * equivalent of the constructor.
 */
package com.evtetec.wdpro.virtualqueue.core;

import android.content.Context;

import com.evtetec.wdpro.virtualqueue.ui.common.PicassoUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VirtualQueueModule_ProvideVirtualQueuePicassoUtils$virtual_queue_lib_releaseFactory implements Factory<PicassoUtils> {
  private final VirtualQueueModule module;

  private final Provider<Context> contextProvider;

  public VirtualQueueModule_ProvideVirtualQueuePicassoUtils$virtual_queue_lib_releaseFactory(
      VirtualQueueModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PicassoUtils get() {
    // The Context is fetched again on every call, so the module receives whatever the provider
    // returns at that moment.
    return proxyProvideVirtualQueuePicassoUtils$virtual_queue_lib_release(module, contextProvider.get());
  }

  public static VirtualQueueModule_ProvideVirtualQueuePicassoUtils$virtual_queue_lib_releaseFactory create(VirtualQueueModule module,
      Provider<Context> contextProvider) {   
    return new VirtualQueueModule_ProvideVirtualQueuePicassoUtils$virtual_queue_lib_releaseFactory(module, contextProvider);
  }

  public static PicassoUtils provideInstance(VirtualQueueModule module,
      Provider<Context> contextProvider) {
    return proxyProvideVirtualQueuePicassoUtils$virtual_queue_lib_release(module, contextProvider.get());
  }

  /** Calls the module's provider method and rejects a null result. */
  public static PicassoUtils proxyProvideVirtualQueuePicassoUtils$virtual_queue_lib_release(
      VirtualQueueModule instance, Context context) {
    // A null from the module becomes a NullPointerException here, so it is never injected into a
    // consumer.
    return Preconditions.checkNotNull(instance.provideVirtualQueuePicassoUtils$virtual_queue_lib_release(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
