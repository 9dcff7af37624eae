/*
 * Builds LocationMonitorEventListener instances from a bus provider; get reads the provider each
 * time and returns a new listener that posts to that bus.
 */
package com.evtetec.wdpro.commons.monitor;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationMonitorEventListener_Factory implements Factory<LocationMonitorEventListener> {
  private final Provider<Bus> busProvider;

  public LocationMonitorEventListener_Factory(Provider<Bus> busProvider) {
    this.busProvider = busProvider;
  }

  @Override
  public LocationMonitorEventListener get() {
    return provideInstance(busProvider);
  }

  public static LocationMonitorEventListener provideInstance(Provider<Bus> busProvider) {
    // Each call builds a fresh listener; no single instance is kept here.
    return new LocationMonitorEventListener(busProvider.get());
  }

  public static LocationMonitorEventListener_Factory create(Provider<Bus> busProvider) {
    return new LocationMonitorEventListener_Factory(busProvider);
  }
}
