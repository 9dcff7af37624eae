/*
 * Builds FakeLocationManager instances for dependency injection from a context provider and a
 * location listener provider. get delegates to provideInstance, which asks both providers for
 * values on every call, so each get yields a new instance; create only wraps the two providers.
 */
package com.evtetec.wdpro.commons.monitor;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FakeLocationManager_Factory implements Factory<FakeLocationManager> {
  private final Provider<Context> contextProvider;

  private final Provider<LocationMonitor.LocationMonitorListener> listenerProvider;

  public FakeLocationManager_Factory(
      Provider<Context> contextProvider, Provider<LocationMonitor.LocationMonitorListener> listenerProvider) {
    this.contextProvider = contextProvider;
    this.listenerProvider = listenerProvider;
  }

  @Override
  public FakeLocationManager get() {
    return provideInstance(contextProvider, listenerProvider);
  }

  public static FakeLocationManager provideInstance(
      Provider<Context> contextProvider, Provider<LocationMonitor.LocationMonitorListener> listenerProvider) {
    // The providers are read in argument order, context first, then listener.
    return new FakeLocationManager(contextProvider.get(), listenerProvider.get());
  }

  public static FakeLocationManager_Factory create(
      Provider<Context> contextProvider, Provider<LocationMonitor.LocationMonitorListener> listenerProvider) {
    return new FakeLocationManager_Factory(contextProvider, listenerProvider);
  }
}
