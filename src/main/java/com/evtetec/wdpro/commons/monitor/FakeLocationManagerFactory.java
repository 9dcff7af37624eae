/*
 * Supplies FakeLocationManager instances for dependency injection, reading a Context and a
 * LocationMonitorListener from their providers each time get() runs.
 */
package com.evtetec.wdpro.commons.monitor;

import android.content.Context;

import dagger.internal.Factory;
import com.evtetec.wdpro.commons.monitor.LocationMonitor.LocationMonitorListener;

import javax.inject.Provider;

public final class FakeLocationManagerFactory implements Factory<FakeLocationManager> {
  private final Provider<Context> contextProvider;

  private final Provider<LocationMonitorListener> listenerProvider;

  public FakeLocationManagerFactory(Provider<Context> contextProvider,
      Provider<LocationMonitorListener> listenerProvider) {
    this.contextProvider = contextProvider;
    this.listenerProvider = listenerProvider;
  }

  @Override
  public FakeLocationManager get() {
    // No caching: each call resolves both providers again and constructs a fresh instance.
    return newInstance(contextProvider.get(), listenerProvider.get());
  }

  public static FakeLocationManagerFactory create(Provider<Context> contextProvider,
      Provider<LocationMonitorListener> listenerProvider) {
    // Only wraps the providers; no instance is built until get() is called.
    return new FakeLocationManagerFactory(contextProvider, listenerProvider);
  }

  /**
   * Proxies {@link FakeLocationManager#FakeLocationManager}.
   */
  public static FakeLocationManager newInstance(Context context, LocationMonitorListener listener) {
    // Arguments are passed in constructor order, context first and then listener.
    return new FakeLocationManager(context, listener);
  }
}
