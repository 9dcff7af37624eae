/*
 * Supplies an android.graphics.Point for injection by asking
 * VQCommonModules.provideScreenSize$virtual_queue_lib_release, passing a Context taken from the
 * context provider, and fails at once if that call returns null.
 */
package com.evtetec.wdpro.virtualqueue.core.di;

import android.content.Context;
import android.graphics.Point;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VQCommonModules_ProvideScreenSize$virtual_queue_lib_releaseFactory implements Factory<Point> {
  private final VQCommonModules module;

  private final Provider<Context> contextProvider;

  public VQCommonModules_ProvideScreenSize$virtual_queue_lib_releaseFactory(
      VQCommonModules module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Point get() {
    // A Context is requested anew on each get() and the module is asked again each time, since
    // this class keeps no Point.
    return provideScreenSize$virtual_queue_lib_release(module, contextProvider.get());
  }

  public static VQCommonModules_ProvideScreenSize$virtual_queue_lib_releaseFactory create(
      VQCommonModules module, Provider<Context> contextProvider) {
    return new VQCommonModules_ProvideScreenSize$virtual_queue_lib_releaseFactory(module, contextProvider);
  }

  public static Point provideScreenSize$virtual_queue_lib_release(VQCommonModules instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideScreenSize$virtual_queue_lib_release(context));
  }
}
