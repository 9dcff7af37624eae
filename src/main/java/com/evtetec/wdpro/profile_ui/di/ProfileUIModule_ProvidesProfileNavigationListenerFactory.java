/*
 * Supplies a ProfileNavigationListener by pulling a LightBoxNavigator from its provider and
 * handing it to the module's providesProfileNavigationListener method. A navigator is requested
 * anew on each get call, and create is only a static shortcut for the constructor.
 */
package com.evtetec.wdpro.profile_ui.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.profile_ui.lightbox.LightBoxNavigator;
import com.evtetec.wdpro.profile_ui.listeners.ProfileNavigationListener;

import javax.inject.Provider;

public final class ProfileUIModule_ProvidesProfileNavigationListenerFactory implements Factory<ProfileNavigationListener> {
  private final ProfileUIModule module;
  private final Provider<LightBoxNavigator> lightBoxNavigatorProvider;

  public ProfileUIModule_ProvidesProfileNavigationListenerFactory(ProfileUIModule module,
      Provider<LightBoxNavigator> lightBoxNavigatorProvider) {
    this.module = module;
    this.lightBoxNavigatorProvider = lightBoxNavigatorProvider;
  }

  @Override
  public ProfileNavigationListener get() {
    // The navigator is resolved at this point, not when the factory is built, so it reflects
    // whatever its provider returns at call time.
    return providesProfileNavigationListener(module, lightBoxNavigatorProvider.get());
  }

  public static ProfileUIModule_ProvidesProfileNavigationListenerFactory create(ProfileUIModule module,
      Provider<LightBoxNavigator> lightBoxNavigatorProvider) {
    return new ProfileUIModule_ProvidesProfileNavigationListenerFactory(module, lightBoxNavigatorProvider);
  }

  public static ProfileNavigationListener providesProfileNavigationListener(
      ProfileUIModule instance, LightBoxNavigator lightBoxNavigator) {
    // A null listener from the module method throws here rather than reaching injection sites.
    return Preconditions.checkNotNullFromProvides(instance.providesProfileNavigationListener(lightBoxNavigator));
  }
}
