/*
 * Supplies a DeepLinkNavigationProvider for Dagger by handing a Context to the module's provide
 * method. get goes through the static provideInstance, which pulls the Context from
 * contextProvider and calls the proxy method. The proxy turns a null from the module into a
 * NullPointerException with the shown message. Construction and create only store the module and
 * provider, so nothing is resolved until get runs.
 */
package com.evtetec.wdpro.virtualqueue.core;

import android.content.Context;

import lib.shared.app.commons.deeplink.DeepLinkNavigationProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VirtualQueueModule_ProvideDeepLinkNavigationProvider$virtual_queue_lib_releaseFactory implements Factory<DeepLinkNavigationProvider> {
  private final VirtualQueueModule module;

  private final Provider<Context> contextProvider;

  public VirtualQueueModule_ProvideDeepLinkNavigationProvider$virtual_queue_lib_releaseFactory(
      VirtualQueueModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DeepLinkNavigationProvider get() {
    // Nothing is cached here: each call resolves a Context and asks the module again.
    return provideInstance(module, contextProvider);
  }

  public static VirtualQueueModule_ProvideDeepLinkNavigationProvider$virtual_queue_lib_releaseFactory create(
      VirtualQueueModule module, Provider<Context> contextProvider) {
    return new VirtualQueueModule_ProvideDeepLinkNavigationProvider$virtual_queue_lib_releaseFactory(module, contextProvider);
  }

  public static DeepLinkNavigationProvider provideInstance(VirtualQueueModule module,
      Provider<Context> contextProvider) {
    return proxyProvideDeepLinkNavigationProvider$virtual_queue_lib_release(module, contextProvider.get());
  }

  public static DeepLinkNavigationProvider proxyProvideDeepLinkNavigationProvider$virtual_queue_lib_release(
      VirtualQueueModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideDeepLinkNavigationProvider$virtual_queue_lib_release(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
