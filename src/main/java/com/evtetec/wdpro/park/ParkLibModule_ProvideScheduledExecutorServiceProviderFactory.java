/*
 * Supplies a ScheduledExecutorService through Dagger's Factory interface by calling the module's
 * provideScheduledExecutorServiceProvider. That method takes no arguments, so this factory holds
 * only the module.
 */
package com.evtetec.wdpro.park;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.ScheduledExecutorService;

public final class ParkLibModule_ProvideScheduledExecutorServiceProviderFactory implements Factory<ScheduledExecutorService> {
  private final ParkLibModule module;

  public ParkLibModule_ProvideScheduledExecutorServiceProviderFactory(ParkLibModule module) {
    this.module = module;
  }

  @Override
  public ScheduledExecutorService get() {
    return provideInstance(module);
  }

  /**
   * No providers are involved and every call goes straight to the module, so whether this yields a
   * new executor or a shared one is up to the module.
   */
  public static ScheduledExecutorService provideInstance(ParkLibModule module) {
    return proxyProvideScheduledExecutorServiceProvider(module);
  }

  public static ParkLibModule_ProvideScheduledExecutorServiceProviderFactory create(
      ParkLibModule module) {
    return new ParkLibModule_ProvideScheduledExecutorServiceProviderFactory(module);
  }

  public static ScheduledExecutorService proxyProvideScheduledExecutorServiceProvider(
      ParkLibModule instance) {
    return Preconditions.checkNotNull(instance.provideScheduledExecutorServiceProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
