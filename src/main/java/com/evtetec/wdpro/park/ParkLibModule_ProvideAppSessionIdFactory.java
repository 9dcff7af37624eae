/*
 * Supplies a UUID by calling the module's provideAppSessionId on every get call; the factory keeps
 * no copy of it.
 */
package com.evtetec.wdpro.park;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.UUID;

public final class ParkLibModule_ProvideAppSessionIdFactory implements Factory<UUID> {
  private final ParkLibModule module;

  public ParkLibModule_ProvideAppSessionIdFactory(ParkLibModule module) {
    this.module = module;
  }

  @Override
  public UUID get() {
    return provideInstance(module);
  }

  public static UUID provideInstance(ParkLibModule module) {
    return proxyProvideAppSessionId(module);
  }

  public static ParkLibModule_ProvideAppSessionIdFactory create(ParkLibModule module) {
    return new ParkLibModule_ProvideAppSessionIdFactory(module);
  }

  public static UUID proxyProvideAppSessionId(ParkLibModule instance) {
    // A null from the module raises a NullPointerException with this message instead of returning
    // a null UUID.
    return Preconditions.checkNotNull(instance.provideAppSessionId(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
