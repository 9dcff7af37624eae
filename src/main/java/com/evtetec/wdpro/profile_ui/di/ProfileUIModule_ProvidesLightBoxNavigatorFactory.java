/*
 * Supplies a LightBoxNavigator by fetching a LightBoxSessionManager and an AuthenticationManager
 * from their providers and handing both to the module's providesLightBoxNavigator. The instance
 * keeps the module and both providers. The static helper makes the actual module call, so code
 * that already holds the two managers can use it without building a factory.
 */
package com.evtetec.wdpro.profile_ui.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.profile_ui.lightbox.LightBoxNavigator;
import com.evtetec.wdpro.profile_ui.lightbox.LightBoxSessionManager;

import javax.inject.Provider;

public final class ProfileUIModule_ProvidesLightBoxNavigatorFactory implements Factory<LightBoxNavigator> {
  private final ProfileUIModule module;
  private final Provider<LightBoxSessionManager> lightBoxSessionManagerProvider;
  private final Provider<AuthenticationManager> authenticationManagerProvider;

  public ProfileUIModule_ProvidesLightBoxNavigatorFactory(ProfileUIModule module,
      Provider<LightBoxSessionManager> lightBoxSessionManagerProvider,
      Provider<AuthenticationManager> authenticationManagerProvider) {
    this.module = module;
    this.lightBoxSessionManagerProvider = lightBoxSessionManagerProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
  }

  @Override
  public LightBoxNavigator get() {
    // Both providers are asked on every call, the session manager first, and their results reach
    // the module in that same argument order.
    return providesLightBoxNavigator(module, lightBoxSessionManagerProvider.get(), authenticationManagerProvider.get());
  }

  public static ProfileUIModule_ProvidesLightBoxNavigatorFactory create(ProfileUIModule module,
      Provider<LightBoxSessionManager> lightBoxSessionManagerProvider,
      Provider<AuthenticationManager> authenticationManagerProvider) {
    return new ProfileUIModule_ProvidesLightBoxNavigatorFactory(module, lightBoxSessionManagerProvider, authenticationManagerProvider);
  }

  public static LightBoxNavigator providesLightBoxNavigator(ProfileUIModule instance,
      LightBoxSessionManager lightBoxSessionManager, AuthenticationManager authenticationManager) {
    // The module method must not return null, because a null result throws here rather than being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.providesLightBoxNavigator(lightBoxSessionManager, authenticationManager));
  }
}
