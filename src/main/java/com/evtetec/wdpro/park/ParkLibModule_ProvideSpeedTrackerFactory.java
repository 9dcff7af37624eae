/*
 * Supplies a NetworkSpeedMonitor through Dagger's Factory interface by calling the module's
 * provideSpeedTracker, which takes no arguments, and null-checks the result.
 */
package com.evtetec.wdpro.park;

import com.evtetec.wdpro.park.monitor.NetworkSpeedMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ParkLibModule_ProvideSpeedTrackerFactory implements Factory<NetworkSpeedMonitor> {
  private final ParkLibModule module;

  public ParkLibModule_ProvideSpeedTrackerFactory(ParkLibModule module) {
    this.module = module;
  }

  @Override
  public NetworkSpeedMonitor get() {
    return provideInstance(module);
  }

  /**
   * Each call reaches the module directly, so whether one monitor is shared across calls is
   * decided by the module.
   */
  public static NetworkSpeedMonitor provideInstance(ParkLibModule module) {
    return proxyProvideSpeedTracker(module);
  }

  public static ParkLibModule_ProvideSpeedTrackerFactory create(ParkLibModule module) {
    return new ParkLibModule_ProvideSpeedTrackerFactory(module);
  }

  public static NetworkSpeedMonitor proxyProvideSpeedTracker(ParkLibModule instance) {
    // A null monitor becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSpeedTracker(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
