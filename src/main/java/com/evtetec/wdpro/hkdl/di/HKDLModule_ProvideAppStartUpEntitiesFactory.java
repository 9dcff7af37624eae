/*
 * Produces AppStartUpEntities by taking an HkdlStartUpEntities from its provider and passing it to
 * HKDLModule.provideAppStartUpEntities. Control runs from get() through provideInstance to the
 * static proxy, and the module result is null-checked there before it is returned.
 */
package com.evtetec.wdpro.hkdl.di;

import com.evtetec.wdpro.hkdl.HkdlStartUpEntities;
import com.evtetec.wdpro.park.AppStartUpEntities;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HKDLModule_ProvideAppStartUpEntitiesFactory implements Factory<AppStartUpEntities> {
  private final HKDLModule module;
  
  private final Provider<HkdlStartUpEntities> hkdlStartUpEntitiesProvider;

  public HKDLModule_ProvideAppStartUpEntitiesFactory(HKDLModule module, Provider<HkdlStartUpEntities> hkdlStartUpEntitiesProvider) {
    this.module = module;
    this.hkdlStartUpEntitiesProvider = hkdlStartUpEntitiesProvider;
  }

  @Override
  public AppStartUpEntities get() {
    return provideInstance(module, hkdlStartUpEntitiesProvider);
  }

  public static AppStartUpEntities provideInstance(HKDLModule module, Provider<HkdlStartUpEntities> hkdlStartUpEntitiesProvider) {
    // The provider is asked again on every call, so no HkdlStartUpEntities is kept here between
    // calls; any reuse depends on that provider's own scope.
    return proxyProvideAppStartUpEntities(module, hkdlStartUpEntitiesProvider.get());
  }

  public static HKDLModule_ProvideAppStartUpEntitiesFactory create(HKDLModule module, Provider<HkdlStartUpEntities> hkdlStartUpEntitiesProvider) {
    return new HKDLModule_ProvideAppStartUpEntitiesFactory(module, hkdlStartUpEntitiesProvider);
  }

  public static AppStartUpEntities proxyProvideAppStartUpEntities(HKDLModule instance, HkdlStartUpEntities hkdlStartUpEntities) {
    // A null from the module method makes checkNotNull throw a NullPointerException with this
    // message, so null never reaches the injection site.
    return Preconditions.checkNotNull(instance.provideAppStartUpEntities(hkdlStartUpEntities), "Cannot return null from a non-@Nullable @Provides method");
  }
}
