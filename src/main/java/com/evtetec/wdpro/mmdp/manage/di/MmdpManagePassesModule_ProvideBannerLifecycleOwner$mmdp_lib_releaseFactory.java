/*
 * Turns the provideBannerLifecycleOwner$mmdp_lib_release method of MmdpManagePassesModule into a
 * Dagger factory for a Lifecycle. The module is its only dependency, and get delegates to the
 * static method, which calls the module on each request.
 */
package com.evtetec.wdpro.mmdp.manage.di;

import androidx.lifecycle.Lifecycle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MmdpManagePassesModule_ProvideBannerLifecycleOwner$mmdp_lib_releaseFactory implements Factory<Lifecycle> {
  private final MmdpManagePassesModule module;

  public MmdpManagePassesModule_ProvideBannerLifecycleOwner$mmdp_lib_releaseFactory(
      MmdpManagePassesModule module) {
    this.module = module;
  }

  @Override
  public Lifecycle get() {
    return provideBannerLifecycleOwner$mmdp_lib_release(module);
  }

  public static MmdpManagePassesModule_ProvideBannerLifecycleOwner$mmdp_lib_releaseFactory create(
      MmdpManagePassesModule module) {
    return new MmdpManagePassesModule_ProvideBannerLifecycleOwner$mmdp_lib_releaseFactory(module);
  }

  public static Lifecycle provideBannerLifecycleOwner$mmdp_lib_release(
      MmdpManagePassesModule instance) {
    // A null Lifecycle from the module throws NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideBannerLifecycleOwner$mmdp_lib_release());
  }
}
