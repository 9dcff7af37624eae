/*
 * Builds DeviceTime objects from a locale and a time zone taken from injected providers. get
 * delegates to provideInstance, which reads both providers on every call, so each result is a new
 * object built from whatever the providers return at that moment.
 */
package com.evtetec.wdpro.ma.services.commons;

import dagger.internal.Factory;

import java.util.Locale;
import java.util.TimeZone;

import javax.inject.Provider;

public final class DeviceTime_Factory implements Factory<DeviceTime> {
  private final Provider<Locale> localeProvider;

  private final Provider<TimeZone> deviceTimeZoneProvider;

  @Override
  public DeviceTime get() {
    return provideInstance(localeProvider, deviceTimeZoneProvider);
  }

  public DeviceTime_Factory(Provider<Locale> localeProvider,
      Provider<TimeZone> deviceTimeZoneProvider) {
    this.localeProvider = localeProvider;
    this.deviceTimeZoneProvider = deviceTimeZoneProvider;
  }

  public static DeviceTime_Factory create(Provider<Locale> localeProvider,
      Provider<TimeZone> deviceTimeZoneProvider) {
    return new DeviceTime_Factory(localeProvider, deviceTimeZoneProvider);
  }

  /**
   * Takes values the caller has already resolved, skipping the providers; the locale comes first,
   * matching the DeviceTime constructor.
   */
  public static DeviceTime newDeviceTime(Locale locale, TimeZone zone) {
    return new DeviceTime(locale, zone);
  }

  /**
   * Reads the locale provider before the time zone provider, and keeps no result between calls.
   */
  public static DeviceTime provideInstance(Provider<Locale> localeProvider,
      Provider<TimeZone> deviceTimeZoneProvider) {
    return new DeviceTime(localeProvider.get(), deviceTimeZoneProvider.get());
  }
}
