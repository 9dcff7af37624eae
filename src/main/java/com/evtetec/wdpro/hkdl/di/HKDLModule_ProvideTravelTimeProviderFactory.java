/*
 * Supplies a TravelTimeProvider to the injection graph by calling the module's
 * provideTravelTimeProvider, which takes no inputs. get, provideInstance and
 * proxyProvideTravelTimeProvider form one chain, so every get() asks the module again. A null
 * result becomes a NullPointerException instead of reaching callers.
 */
package com.evtetec.wdpro.hkdl.di;

import com.evtetec.wdpro.facilityui.maps.provider.TravelTimeProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HKDLModule_ProvideTravelTimeProviderFactory implements Factory<TravelTimeProvider> {
  private final HKDLModule module;

  public HKDLModule_ProvideTravelTimeProviderFactory(HKDLModule module) {
    this.module = module;
  }

  @Override
  public TravelTimeProvider get() {
    return provideInstance(module);
  }

  public static TravelTimeProvider provideInstance(HKDLModule module) {
    return proxyProvideTravelTimeProvider(module);
  }

  public static HKDLModule_ProvideTravelTimeProviderFactory create(HKDLModule module) {
    return new HKDLModule_ProvideTravelTimeProviderFactory(module);
  }

  public static TravelTimeProvider proxyProvideTravelTimeProvider(HKDLModule instance) {
    return Preconditions.checkNotNull(instance.provideTravelTimeProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
