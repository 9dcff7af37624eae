/*
 * Builds LocationManagerMonitor instances for dependency injection from providers of a context, a
 * location listener and the system LocationManager. get delegates to the static provideInstance,
 * which reads every provider on each call and constructs a new monitor, so this factory itself
 * caches nothing.
 */
package com.evtetec.wdpro.commons.monitor;

import android.content.Context;
import android.location.LocationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationManagerMonitor_Factory implements Factory<LocationManagerMonitor> {
  private final Provider<Context> contextProvider;

  private final Provider<LocationMonitor.LocationMonitorListener> listenerProvider;

  private final Provider<LocationManager> mgrProvider;

  public LocationManagerMonitor_Factory(
      Provider<Context> contextProvider,
      Provider<LocationMonitor.LocationMonitorListener> listenerProvider,
      Provider<LocationManager> mgrProvider) {
    this.contextProvider = contextProvider;
    this.listenerProvider = listenerProvider;
    this.mgrProvider = mgrProvider;
  }

  @Override
  public LocationManagerMonitor get() {
    return provideInstance(contextProvider, listenerProvider, mgrProvider);
  }

  public static LocationManagerMonitor provideInstance(
      Provider<Context> contextProvider,
      Provider<LocationMonitor.LocationMonitorListener> listenerProvider,
      Provider<LocationManager> mgrProvider) {
    // Construction runs the monitor's init, which may read last known locations and schedule a
    // location request right away, so each get carries those side effects.
    return new LocationManagerMonitor(contextProvider.get(), listenerProvider.get(), mgrProvider.get());
  }

  public static LocationManagerMonitor_Factory create(
      Provider<Context> contextProvider,
      Provider<LocationMonitor.LocationMonitorListener> listenerProvider,
      Provider<LocationManager> mgrProvider) {
    // Only stores the providers; nothing is read until get is called.
    return new LocationManagerMonitor_Factory(contextProvider, listenerProvider, mgrProvider);
  }
}
