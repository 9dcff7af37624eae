/*
 * Builds a LocationEventPublisher for Dagger. get() takes a Bus from the injected provider and
 * hands it to newInstance, which constructs a new publisher on every call. create and newInstance
 * are static entry points to the same construction.
 */
package com.evtetec.wdpro.commons.monitor;

import com.squareup.otto.Bus;

import javax.inject.Provider;

public final class MonitorBusFactory implements dagger.internal.Factory<LocationEventPublisher> {
  private final Provider<Bus> busProvider;

  public MonitorBusFactory(Provider<Bus> busProvider) {
    this.busProvider = busProvider;
  }

  public static MonitorBusFactory create(Provider<Bus> busProvider) {
    return new MonitorBusFactory(busProvider);
  }

  public static LocationEventPublisher newInstance(Bus bus) {
    return new LocationEventPublisher(bus);
  }

  @Override
  public LocationEventPublisher get() {
    return newInstance(busProvider.get());
  }
}
