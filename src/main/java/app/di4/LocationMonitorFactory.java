/*
 * Dagger factory that supplies a LocationMonitor from FinderModule.provideLocationMonitor, which
 * receives an AppConfig, a DeviceLocationMonitor and a FakeLocationManager. The factory does not
 * choose between the two location types itself: it resolves all three providers and leaves the
 * choice to the module method. Each get call repeats this, with no caching.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.commons.monitor.FakeLocationManager;
import com.evtetec.wdpro.commons.monitor.DeviceLocationMonitor;
import com.evtetec.wdpro.commons.monitor.LocationMonitor;

import javax.inject.Provider;

import app.dashboard3.AppConfig;

public final class LocationMonitorFactory implements Factory<LocationMonitor> {
  private final FinderModule module;

  private final Provider<AppConfig> secretConfigProvider;

  private final Provider<DeviceLocationMonitor> locationManagerMonitorProvider;

  private final Provider<FakeLocationManager> fakeLocationManagerProvider;

  public LocationMonitorFactory(FinderModule module,
      Provider<AppConfig> secretConfigProvider,
      Provider<DeviceLocationMonitor> locationManagerMonitorProvider,
      Provider<FakeLocationManager> fakeLocationManagerProvider) {
    this.module = module;
    this.secretConfigProvider = secretConfigProvider;
    this.locationManagerMonitorProvider = locationManagerMonitorProvider;
    this.fakeLocationManagerProvider = fakeLocationManagerProvider;
  }

  @Override
  public LocationMonitor get() {
    // All three providers are asked, left to right, before the module method runs, so both the
    // device and the fake location types are requested on every call, whichever one the module
    // ends up using.
    return provideLocationMonitor(module, secretConfigProvider.get(), locationManagerMonitorProvider.get(), fakeLocationManagerProvider.get());
  }

  public static LocationMonitorFactory create(FinderModule module,
      Provider<AppConfig> secretConfigProvider,
      Provider<DeviceLocationMonitor> locationManagerMonitorProvider,
      Provider<FakeLocationManager> fakeLocationManagerProvider) {
    return new LocationMonitorFactory(module, secretConfigProvider, locationManagerMonitorProvider, fakeLocationManagerProvider);
  }

  /**
   * A null result from the module is rejected with a NullPointerException by
   * checkNotNullFromProvides.
   */
  public static LocationMonitor provideLocationMonitor(FinderModule instance,
      AppConfig secretConfig, DeviceLocationMonitor locationManagerMonitor,
      FakeLocationManager fakeLocationManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocationMonitor(secretConfig, locationManagerMonitor, fakeLocationManager));
  }
}
