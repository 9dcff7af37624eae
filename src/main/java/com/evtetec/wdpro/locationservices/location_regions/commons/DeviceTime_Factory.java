/*
 * Builds DeviceTime objects from a Locale and a TimeZone, each taken from its own provider. create
 * stores both providers, and get resolves them and passes them to the DeviceTime constructor,
 * locale first.
 */
package com.evtetec.wdpro.locationservices.location_regions.commons;

import dagger.internal.Factory;
import javax.inject.Provider;

import java.util.Locale;
import java.util.TimeZone;

public final class DeviceTime_Factory implements Factory<DeviceTime> {
  private final Provider<Locale> localeProvider;

  private final Provider<TimeZone> deviceTimeZoneProvider;

  private DeviceTime_Factory(Provider<Locale> localeProvider,
      Provider<TimeZone> deviceTimeZoneProvider) {
    this.localeProvider = localeProvider;
    this.deviceTimeZoneProvider = deviceTimeZoneProvider;
  }

  @Override
  public DeviceTime get() {
    // Both values are fetched on every call, so each new DeviceTime gets whatever the providers
    // return at that moment.
    return newInstance(localeProvider.get(), deviceTimeZoneProvider.get());
  }

  public static DeviceTime_Factory create(Provider<Locale> localeProvider,
      Provider<TimeZone> deviceTimeZoneProvider) {
    return new DeviceTime_Factory(localeProvider, deviceTimeZoneProvider);
  }

  public static DeviceTime newInstance(Locale locale, TimeZone deviceTimeZone) {
    return new DeviceTime(locale, deviceTimeZone);
  }
}
