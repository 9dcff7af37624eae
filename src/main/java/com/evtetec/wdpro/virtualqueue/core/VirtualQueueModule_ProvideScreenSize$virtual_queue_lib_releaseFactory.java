/*
 * Supplies a Point for Dagger by giving a Context to the module's provideScreenSize method. get,
 * provideInstance and the proxy form a chain that resolves the Context, calls the module and
 * rejects a null Point with a NullPointerException.
 */
package com.evtetec.wdpro.virtualqueue.core;

import android.content.Context;
import android.graphics.Point;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VirtualQueueModule_ProvideScreenSize$virtual_queue_lib_releaseFactory implements Factory<Point> {
  private final VirtualQueueModule module;

  private final Provider<Context> contextProvider;

  public VirtualQueueModule_ProvideScreenSize$virtual_queue_lib_releaseFactory(
      VirtualQueueModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Point get() {
    return provideInstance(module, contextProvider);
  }

  public static VirtualQueueModule_ProvideScreenSize$virtual_queue_lib_releaseFactory create(
      VirtualQueueModule module, Provider<Context> contextProvider) {
    return new VirtualQueueModule_ProvideScreenSize$virtual_queue_lib_releaseFactory(module, contextProvider);
  }

  public static Point provideInstance(VirtualQueueModule module,
      Provider<Context> contextProvider) {
    // The Context is taken from contextProvider on every call and the module is asked again, so
    // this factory caches no Point.
    return proxyProvideScreenSize$virtual_queue_lib_release(module, contextProvider.get());
  }

  public static Point proxyProvideScreenSize$virtual_queue_lib_release(
      VirtualQueueModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideScreenSize$virtual_queue_lib_release(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
