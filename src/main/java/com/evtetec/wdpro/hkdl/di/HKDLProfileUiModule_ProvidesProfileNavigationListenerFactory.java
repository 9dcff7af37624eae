/*
 * Supplies an HKDLProfileNavigationListener to a Dagger graph by handing a LightBoxNavigator to
 * HKDLProfileUiModule.providesProfileNavigationListener. get() resolves the navigator through
 * provideInstance. It returns the module's listener only after
 * proxyProvidesProfileNavigationListener confirms the listener is non-null. The listener therefore
 * cannot be built until a LightBoxNavigator, and through it whatever that navigator needs, can be
 * built.
 */
package com.evtetec.wdpro.hkdl.di;

import com.evtetec.hkdlprofile.LightBoxNavigator;
import com.evtetec.hkdlprofile.listeners.HKDLProfileNavigationListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HKDLProfileUiModule_ProvidesProfileNavigationListenerFactory implements Factory<HKDLProfileNavigationListener> {
  private final HKDLProfileUiModule module;

  private final Provider<LightBoxNavigator> lightBoxNavigatorProvider;

  public HKDLProfileUiModule_ProvidesProfileNavigationListenerFactory(HKDLProfileUiModule module,
      Provider<LightBoxNavigator> lightBoxNavigatorProvider) {
    this.module = module;
    this.lightBoxNavigatorProvider = lightBoxNavigatorProvider;
  }

  @Override
  public HKDLProfileNavigationListener get() {
    return provideInstance(module, lightBoxNavigatorProvider);
  }

  public static HKDLProfileNavigationListener provideInstance(HKDLProfileUiModule module,
      Provider<LightBoxNavigator> lightBoxNavigatorProvider) {
    // The navigator is fetched anew on each call; this factory holds no listener between calls.
    return proxyProvidesProfileNavigationListener(module, lightBoxNavigatorProvider.get());
  }

  public static HKDLProfileUiModule_ProvidesProfileNavigationListenerFactory create(
      HKDLProfileUiModule module, Provider<LightBoxNavigator> lightBoxNavigatorProvider) {
    return new HKDLProfileUiModule_ProvidesProfileNavigationListenerFactory(module, lightBoxNavigatorProvider);
  }

  public static HKDLProfileNavigationListener proxyProvidesProfileNavigationListener(
      HKDLProfileUiModule instance, LightBoxNavigator lightBoxNavigator) {
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.providesProfileNavigationListener(lightBoxNavigator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
