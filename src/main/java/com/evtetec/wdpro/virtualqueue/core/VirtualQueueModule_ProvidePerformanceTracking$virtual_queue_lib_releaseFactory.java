/*
 * Builds PerformanceTracking for Dagger from a CrashHelper. get calls provideInstance, which
 * resolves the CrashHelper and passes it to the proxy. The proxy calls the module's provide method
 * and throws a NullPointerException with the shown message if that returns null. The module and
 * provider are only stored at construction.
 */
package com.evtetec.wdpro.virtualqueue.core;

import com.evtetec.wdpro.virtualqueue.core.manager.PerformanceTracking;

import app.tracking.CrashHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VirtualQueueModule_ProvidePerformanceTracking$virtual_queue_lib_releaseFactory implements Factory<PerformanceTracking> {
  private final VirtualQueueModule module;

  private final Provider<CrashHelper> crashHelperProvider;

  public VirtualQueueModule_ProvidePerformanceTracking$virtual_queue_lib_releaseFactory(
      VirtualQueueModule module, Provider<CrashHelper> crashHelperProvider) {
    this.module = module;
    this.crashHelperProvider = crashHelperProvider;
  }

  @Override
  public PerformanceTracking get() {
    return provideInstance(module, crashHelperProvider);
  }

  public static VirtualQueueModule_ProvidePerformanceTracking$virtual_queue_lib_releaseFactory create(
      VirtualQueueModule module, Provider<CrashHelper> crashHelperProvider) {
    return new VirtualQueueModule_ProvidePerformanceTracking$virtual_queue_lib_releaseFactory(module, crashHelperProvider);
  }

  public static PerformanceTracking provideInstance(VirtualQueueModule module,
      Provider<CrashHelper> crashHelperProvider) {
    // CrashHelper is resolved at call time rather than in the constructor, so each get uses
    // whatever crashHelperProvider currently yields.
    return proxyProvidePerformanceTracking$virtual_queue_lib_release(module, crashHelperProvider.get());
  }

  public static PerformanceTracking proxyProvidePerformanceTracking$virtual_queue_lib_release(
      VirtualQueueModule instance, CrashHelper crashHelper) {
    // Being public and static, it can be called with a CrashHelper directly, bypassing
    // crashHelperProvider.
    return Preconditions.checkNotNull(instance.providePerformanceTracking$virtual_queue_lib_release(crashHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
