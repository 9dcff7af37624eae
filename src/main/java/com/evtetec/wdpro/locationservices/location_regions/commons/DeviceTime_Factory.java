package com.evtetec.wdpro.locationservices.location_regions.commons;

import cc0.e_2;
import cc0.j_2;

import java.util.Locale;
import java.util.TimeZone;

public final class DeviceTime_Factory implements e_2<DeviceTime> {
  private final j_2<Locale> localeProvider;

  private final j_2<TimeZone> deviceTimeZoneProvider;

  private DeviceTime_Factory(j_2<Locale> localeProvider,
      j_2<TimeZone> deviceTimeZoneProvider) {
    this.localeProvider = localeProvider;
    this.deviceTimeZoneProvider = deviceTimeZoneProvider;
  }

  @Override
  public DeviceTime get() {
    // Locale and time zone are fetched on every call, so each DeviceTime gets whatever the two
    // held objects return at that moment.
    return newInstance(localeProvider.get(), deviceTimeZoneProvider.get());
  }

  public static DeviceTime_Factory create(j_2<Locale> localeProvider,
      j_2<TimeZone> deviceTimeZoneProvider) {
    return new DeviceTime_Factory(localeProvider, deviceTimeZoneProvider);
  }

  /**
   * Arguments are passed straight through. The types differ, so a swapped order will not compile.
   */
  public static DeviceTime newInstance(Locale locale, TimeZone deviceTimeZone) {
    return new DeviceTime(locale, deviceTimeZone);
  }
}
