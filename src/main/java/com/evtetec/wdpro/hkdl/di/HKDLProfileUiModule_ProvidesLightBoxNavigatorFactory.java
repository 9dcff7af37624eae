/*
 * Supplies a LightBoxNavigator to a Dagger graph by passing a LightBoxSessionManager to
 * HKDLProfileUiModule.providesLightBoxNavigator. Each get() resolves the session manager through
 * provideInstance. It returns the module's navigator after a null check in
 * proxyProvidesLightBoxNavigator. LightBoxNavigator is also the type that the profile navigation
 * listener factory in this package takes as its input.
 */
package com.evtetec.wdpro.hkdl.di;

import com.evtetec.hkdlprofile.LightBoxNavigator;
import com.evtetec.hkdlprofile.lightbox.LightBoxSessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HKDLProfileUiModule_ProvidesLightBoxNavigatorFactory implements Factory<LightBoxNavigator> {
  private final HKDLProfileUiModule module;

  private final Provider<LightBoxSessionManager> lightBoxSessionManagerProvider;

  public HKDLProfileUiModule_ProvidesLightBoxNavigatorFactory(HKDLProfileUiModule module,
      Provider<LightBoxSessionManager> lightBoxSessionManagerProvider) {
    this.module = module;
    this.lightBoxSessionManagerProvider = lightBoxSessionManagerProvider;
  }

  @Override
  public LightBoxNavigator get() {
    return provideInstance(module, lightBoxSessionManagerProvider);
  }

  public static LightBoxNavigator provideInstance(HKDLProfileUiModule module,
      Provider<LightBoxSessionManager> lightBoxSessionManagerProvider) {
    // The session manager is fetched on every call; whether it is shared across calls is decided
    // by its provider.
    return proxyProvidesLightBoxNavigator(module, lightBoxSessionManagerProvider.get());
  }

  public static HKDLProfileUiModule_ProvidesLightBoxNavigatorFactory create(HKDLProfileUiModule module,
      Provider<LightBoxSessionManager> lightBoxSessionManagerProvider) {
    return new HKDLProfileUiModule_ProvidesLightBoxNavigatorFactory(module, lightBoxSessionManagerProvider);
  }

  public static LightBoxNavigator proxyProvidesLightBoxNavigator(HKDLProfileUiModule instance,
      LightBoxSessionManager lightBoxSessionManager) {
    // A null navigator from the module throws a NullPointerException.
    return Preconditions.checkNotNull(instance.providesLightBoxNavigator(lightBoxSessionManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
