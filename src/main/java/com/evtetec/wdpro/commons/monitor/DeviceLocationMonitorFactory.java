/*
 * Supplies DeviceLocationMonitor instances for dependency injection, pulling a Context, a listener
 * and a LocationManager from three providers on each get().
 */
package com.evtetec.wdpro.commons.monitor;

import android.content.Context;
import android.location.LocationManager;

import dagger.internal.Factory;
import com.evtetec.wdpro.commons.monitor.LocationMonitor.LocationMonitorListener;

import javax.inject.Provider;

public final class DeviceLocationMonitorFactory implements Factory<DeviceLocationMonitor> {
  private final Provider<Context> contextProvider;

  private final Provider<LocationMonitorListener> listenerProvider;

  private final Provider<LocationManager> mgrProvider;

  public DeviceLocationMonitorFactory(Provider<Context> contextProvider,
      Provider<LocationMonitorListener> listenerProvider, Provider<LocationManager> mgrProvider) {
    this.contextProvider = contextProvider;
    this.listenerProvider = listenerProvider;
    this.mgrProvider = mgrProvider;
  }

  @Override
  public DeviceLocationMonitor get() {
    // Every call builds a new monitor, and its constructor checks permission at once and may
    // request a location, so get() has side effects.
    return newInstance(contextProvider.get(), listenerProvider.get(), mgrProvider.get());
  }

  public static DeviceLocationMonitorFactory create(Provider<Context> contextProvider,
      Provider<LocationMonitorListener> listenerProvider, Provider<LocationManager> mgrProvider) {
    // Only stores the providers; nothing is resolved until get().
    return new DeviceLocationMonitorFactory(contextProvider, listenerProvider, mgrProvider);
  }

  /**
   * Proxies {@link DeviceLocationMonitor#DeviceLocationMonitor}.
   */
  public static DeviceLocationMonitor newInstance(Context context,
      LocationMonitorListener listener, LocationManager mgr) {
    // The constructor rejects null arguments through Preconditions.checkNotNull, so each provider
    // must return a non-null value.
    return new DeviceLocationMonitor(context, listener, mgr);
  }
}
