/*
 * Supplies VirtualQueueRegions by delegating to VirtualQueueModule with three dependencies: a
 * location regions monitor, a Context and a LocationManager. The factory keeps the module and the
 * three providers. Both get() and provideInstance resolve all three on each call and pass them, in
 * that order, to the static helper, which calls the module and throws if it returns null. Unlike
 * the two other factories shown, this helper carries the module method's own name rather than a
 * proxy prefix.
 */
package com.evtetec.wdpro.virtualqueue.core;

import android.content.Context;
import android.location.LocationManager;

import com.evtetec.wdpro.locationservices.location_regions.DisneyLocationRegionsMonitor;
import com.evtetec.wdpro.virtualqueue.regions.VirtualQueueRegions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VirtualQueueModule_ProvideVirtualQueueRegions$virtual_queue_lib_releaseFactory implements Factory<VirtualQueueRegions> {
  private final VirtualQueueModule module;

  private final Provider<DisneyLocationRegionsMonitor> disneyLocationMonitorProvider;

  private final Provider<Context> contextProvider;

  /**
   * The LocationManager comes through its own provider rather than being looked up from the
   * Context, so the graph decides which instance the module receives.
   */
  private final Provider<LocationManager> locationManagerProvider;

  public VirtualQueueModule_ProvideVirtualQueueRegions$virtual_queue_lib_releaseFactory(
      VirtualQueueModule module,
      Provider<DisneyLocationRegionsMonitor> disneyLocationMonitorProvider,
      Provider<Context> contextProvider, Provider<LocationManager> locationManagerProvider) {
    this.module = module;
    this.disneyLocationMonitorProvider = disneyLocationMonitorProvider;
    this.contextProvider = contextProvider;
    this.locationManagerProvider = locationManagerProvider;
  }

  @Override
  public VirtualQueueRegions get() {
    // The arguments are resolved left to right, starting with the monitor. If any provider throws,
    // the remaining ones are not called and the module is never invoked.
    return provideVirtualQueueRegions$virtual_queue_lib_release(
        module, 
        disneyLocationMonitorProvider.get(), 
        contextProvider.get(), 
        locationManagerProvider.get());
  }

  public static VirtualQueueModule_ProvideVirtualQueueRegions$virtual_queue_lib_releaseFactory create(VirtualQueueModule module,
      Provider<DisneyLocationRegionsMonitor> disneyLocationMonitorProvider,
      Provider<Context> contextProvider, Provider<LocationManager> locationManagerProvider) {   
    return new VirtualQueueModule_ProvideVirtualQueueRegions$virtual_queue_lib_releaseFactory(module, disneyLocationMonitorProvider, contextProvider, locationManagerProvider);
  }

  public static VirtualQueueRegions provideInstance(VirtualQueueModule module,
      Provider<DisneyLocationRegionsMonitor> disneyLocationMonitorProvider,
      Provider<Context> contextProvider, Provider<LocationManager> locationManagerProvider) {
    // Does the same work as get() but takes the providers as arguments instead of reading them
    // from fields.
    return provideVirtualQueueRegions$virtual_queue_lib_release(module, disneyLocationMonitorProvider.get(), contextProvider.get(), locationManagerProvider.get());
  }

  /** Calls the module's provider method and rejects a null result. */
  public static VirtualQueueRegions provideVirtualQueueRegions$virtual_queue_lib_release(
      VirtualQueueModule instance, DisneyLocationRegionsMonitor disneyLocationMonitor,
      Context applicationContext, LocationManager locationManager) {
    // The Context is received under the name applicationContext, but nothing here checks what kind
    // of Context it is; it is whatever the Context provider returned.
    return Preconditions.checkNotNull(instance.provideVirtualQueueRegions$virtual_queue_lib_release(disneyLocationMonitor, applicationContext, locationManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
