/*
 * Gives the injector a GuestStageManager by calling DashboardModule.provideGuestStageManager. That
 * method needs no dependencies, so the factory holds only the module. Each get() calls the module
 * again, gets a new HKDLGuestStageManager and rejects null.
 */
package com.evtetec.wdpro.hkdl.di;

import com.evtetec.wdpro.park.dashboard.module.onboarding.GuestStageManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DashboardModule_ProvideGuestStageManagerFactory implements Factory<GuestStageManager> {
  private final DashboardModule module;

  public DashboardModule_ProvideGuestStageManagerFactory(DashboardModule module) {
    this.module = module;
  }

  @Override
  public GuestStageManager get() {
    return provideInstance(module);
  }

  public static GuestStageManager provideInstance(DashboardModule module) {
    return proxyProvideGuestStageManager(module);
  }

  public static DashboardModule_ProvideGuestStageManagerFactory create(DashboardModule module) {
    return new DashboardModule_ProvideGuestStageManagerFactory(module);
  }

  public static GuestStageManager proxyProvideGuestStageManager(DashboardModule instance) {
    // Throws NullPointerException with this message if the module method returns null.
    return Preconditions.checkNotNull(instance.provideGuestStageManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
