/*
 * Supplies a LocationMonitor from ParkLibModule.provideLocationMonitor, which receives the secret
 * configuration, a LocationManagerMonitor and a FakeLocationManager. get() calls provideInstance,
 * which resolves the three providers in that order. proxyProvideLocationMonitor then calls the
 * module and rejects a null result. All three inputs are resolved before the module runs, so both
 * the LocationManagerMonitor and the FakeLocationManager are requested on every get(), whichever
 * one the module returns.
 */
package com.evtetec.wdpro.park;

import com.evtetec.wdpro.commons.monitor.FakeLocationManager;
import com.evtetec.wdpro.commons.monitor.LocationManagerMonitor;
import com.evtetec.wdpro.commons.monitor.LocationMonitor;
import com.evtetec.wdpro.park.settings.ParkLibSecretConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ParkLibModule_ProvideLocationMonitorFactory implements Factory<LocationMonitor> {
  private final ParkLibModule module;

  private final Provider<ParkLibSecretConfig> secretConfigProvider;

  private final Provider<LocationManagerMonitor> locationManagerMonitorProvider;

  /**
   * Asked on every get() together with locationManagerMonitorProvider, so this binding has to
   * resolve even when the module does not return it.
   */
  private final Provider<FakeLocationManager> fakeLocationManagerProvider;

  public ParkLibModule_ProvideLocationMonitorFactory(ParkLibModule module,
      Provider<ParkLibSecretConfig> secretConfigProvider,
      Provider<LocationManagerMonitor> locationManagerMonitorProvider,
      Provider<FakeLocationManager> fakeLocationManagerProvider) {
    this.module = module;
    this.secretConfigProvider = secretConfigProvider;
    this.locationManagerMonitorProvider = locationManagerMonitorProvider;
    this.fakeLocationManagerProvider = fakeLocationManagerProvider;
  }

  @Override
  public LocationMonitor get() {
    return provideInstance(module, secretConfigProvider, locationManagerMonitorProvider, fakeLocationManagerProvider);
  }

  /**
   * Left-to-right evaluation fixes the order: secretConfig, then LocationManagerMonitor, then
   * FakeLocationManager. An exception from an earlier get() leaves the later providers unasked.
   */
  public static LocationMonitor provideInstance(ParkLibModule module,
      Provider<ParkLibSecretConfig> secretConfigProvider,
      Provider<LocationManagerMonitor> locationManagerMonitorProvider,
      Provider<FakeLocationManager> fakeLocationManagerProvider) {
    return proxyProvideLocationMonitor(module, secretConfigProvider.get(), locationManagerMonitorProvider.get(), fakeLocationManagerProvider.get());
  }

  public static ParkLibModule_ProvideLocationMonitorFactory create(ParkLibModule module,
      Provider<ParkLibSecretConfig> secretConfigProvider,
      Provider<LocationManagerMonitor> locationManagerMonitorProvider,
      Provider<FakeLocationManager> fakeLocationManagerProvider) {
    return new ParkLibModule_ProvideLocationMonitorFactory(module, secretConfigProvider, locationManagerMonitorProvider, fakeLocationManagerProvider);
  }

  /**
   * Static form taking objects already resolved; checkNotNull throws a NullPointerException with
   * the quoted message if the module returns null.
   */
  public static LocationMonitor proxyProvideLocationMonitor(ParkLibModule instance,
      ParkLibSecretConfig secretConfig, LocationManagerMonitor locationManagerMonitor,
      FakeLocationManager fakeLocationManager) {
    return Preconditions.checkNotNull(instance.provideLocationMonitor(secretConfig, locationManagerMonitor, fakeLocationManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
