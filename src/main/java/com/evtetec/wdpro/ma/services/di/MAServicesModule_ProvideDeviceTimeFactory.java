/*
 * Obtains a DeviceTime from a module's provider method rather than from a constructor. get passes
 * the stored module and providers to provideInstance, which resolves the time zone and locale and
 * hands them to proxyProvideDeviceTime. That method calls the module's provideDeviceTime and
 * rejects a null result. Nothing is cached, so each get asks the module again.
 */
package com.evtetec.wdpro.ma.services.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.ma.services.commons.DeviceTime;

import java.util.Locale;
import java.util.TimeZone;

import javax.inject.Provider;

public final class MAServicesModule_ProvideDeviceTimeFactory implements Factory<DeviceTime> {
  private final MAServicesModule module;

  private final Provider<TimeZone> timeZoneProvider;

  private final Provider<Locale> localeProvider;

  @Override
  public DeviceTime get() {
    return provideInstance(module, timeZoneProvider, localeProvider);
  }

  public MAServicesModule_ProvideDeviceTimeFactory(MAServicesModule module,
      Provider<TimeZone> timeZoneProvider, Provider<Locale> localeProvider) {
    this.module = module;
    this.timeZoneProvider = timeZoneProvider;
    this.localeProvider = localeProvider;
  }

  public static MAServicesModule_ProvideDeviceTimeFactory create(MAServicesModule module,
      Provider<TimeZone> timeZoneProvider, Provider<Locale> localeProvider) {
    return new MAServicesModule_ProvideDeviceTimeFactory(module, timeZoneProvider, localeProvider);
  }

  public static DeviceTime provideInstance(MAServicesModule module,
      Provider<TimeZone> timeZoneProvider, Provider<Locale> localeProvider) {
    // Reads the time zone provider before the locale provider, and passes the values in the module
    // method's time zone, locale order.
    return proxyProvideDeviceTime(module, timeZoneProvider.get(), localeProvider.get());
  }

  public static DeviceTime proxyProvideDeviceTime(MAServicesModule instance, TimeZone timeZone,
      Locale locale) {
    // checkNotNull throws a NullPointerException with this message when the module returns null,
    // so a null DeviceTime never reaches callers.
    return Preconditions.checkNotNull(instance.provideDeviceTime(timeZone, locale), "Cannot return null from a non-@Nullable @Provides method");
  }
}
