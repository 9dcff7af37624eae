/*
 * Builds DateTimeHelperImpl from a DeviceTime source and a millisecond limit that is supplied
 * through a boxed Long provider.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.storage.common;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.evtetec.wdpro.locationservices.location_regions.commons.DeviceTime;

public final class DateTimeHelperImpl_Factory implements Factory<DateTimeHelperImpl> {
  private final Provider<DeviceTime> deviceTimeProvider;

  private final Provider<Long> millisTimeLimitProvider;

  /**
   * Both providers are read on every call. newInstance takes a primitive long, so the Long from
   * the provider is unboxed here, and a null Long would throw NullPointerException.
   */
  @Override
  public DateTimeHelperImpl get() {
    return newInstance(deviceTimeProvider.get(), millisTimeLimitProvider.get());
  }

  private DateTimeHelperImpl_Factory(Provider<DeviceTime> deviceTimeProvider,
      Provider<Long> millisTimeLimitProvider) {
    this.deviceTimeProvider = deviceTimeProvider;
    this.millisTimeLimitProvider = millisTimeLimitProvider;
  }

  public static DateTimeHelperImpl_Factory create(Provider<DeviceTime> deviceTimeProvider,
      Provider<Long> millisTimeLimitProvider) {
    return new DateTimeHelperImpl_Factory(deviceTimeProvider, millisTimeLimitProvider);
  }

  /**
   * For example, a provider returning 60000L gives a helper built with millisTimeLimit 60000. The
   * value passes through unchanged.
   */
  public static DateTimeHelperImpl newInstance(DeviceTime deviceTime, long millisTimeLimit) {
    return new DateTimeHelperImpl(deviceTime, millisTimeLimit);
  }
}
