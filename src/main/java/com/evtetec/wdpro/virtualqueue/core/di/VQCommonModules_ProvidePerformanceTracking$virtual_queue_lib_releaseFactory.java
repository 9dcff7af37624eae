/*
 * Supplies a PerformanceTracking object by passing a CrashHelper, resolved from its provider, to
 * VQCommonModules.providePerformanceTracking$virtual_queue_lib_release. get() resolves the
 * provider and goes through the static provide method, which adds the null check; create() and the
 * constructor build the same object.
 */
package com.evtetec.wdpro.virtualqueue.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.virtualqueue.core.manager.PerformanceTracking;

import javax.inject.Provider;

import app.tracking.CrashHelper;

public final class VQCommonModules_ProvidePerformanceTracking$virtual_queue_lib_releaseFactory implements Factory<PerformanceTracking> {
  private final VQCommonModules module;

  private final Provider<CrashHelper> crashHelperProvider;

  public VQCommonModules_ProvidePerformanceTracking$virtual_queue_lib_releaseFactory(
      VQCommonModules module, Provider<CrashHelper> crashHelperProvider) {
    this.module = module;
    this.crashHelperProvider = crashHelperProvider;
  }

  @Override
  public PerformanceTracking get() {
    // The CrashHelper provider is resolved on each call and nothing is kept, so repeated get()
    // calls repeat the module call.
    return providePerformanceTracking$virtual_queue_lib_release(module, crashHelperProvider.get());
  }

  public static VQCommonModules_ProvidePerformanceTracking$virtual_queue_lib_releaseFactory create(
      VQCommonModules module, Provider<CrashHelper> crashHelperProvider) {
    return new VQCommonModules_ProvidePerformanceTracking$virtual_queue_lib_releaseFactory(module, crashHelperProvider);
  }

  /**
   * Callers that already hold the module and a CrashHelper can use this directly. A null return
   * from the module method becomes a NullPointerException here.
   */
  public static PerformanceTracking providePerformanceTracking$virtual_queue_lib_release(
      VQCommonModules instance, CrashHelper crashHelper) {
    return Preconditions.checkNotNullFromProvides(instance.providePerformanceTracking$virtual_queue_lib_release(crashHelper));
  }
}
