/*
 * Supplies a MobileOrderManager by calling DashboardModule.provideMobileOrderManager, which takes
 * no dependencies, so the factory holds only the module. Each get() calls the module again and
 * receives a new anonymous manager.
 */
package com.evtetec.wdpro.hkdl.di;

import com.evtetec.wdpro.park.dashboard.manager.MobileOrderManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DashboardModule_ProvideMobileOrderManagerFactory implements Factory<MobileOrderManager> {
  private final DashboardModule module;

  public DashboardModule_ProvideMobileOrderManagerFactory(DashboardModule module) {
    this.module = module;
  }

  @Override
  public MobileOrderManager get() {
    return provideInstance(module);
  }

  public static MobileOrderManager provideInstance(DashboardModule module) {
    return proxyProvideMobileOrderManager(module);
  }

  public static DashboardModule_ProvideMobileOrderManagerFactory create(DashboardModule module) {
    return new DashboardModule_ProvideMobileOrderManagerFactory(module);
  }

  public static MobileOrderManager proxyProvideMobileOrderManager(DashboardModule instance) {
    // The null check covers only the manager object itself; that manager's
    // getLastMobileOrderStatus still returns null and is not checked here.
    return Preconditions.checkNotNull(instance.provideMobileOrderManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
