/*
 * Exposes the module's AuthenticationDataProvider binding, built from a LightBoxSession that is
 * resolved on every get and handed to provideAuthenticationDataProvider.
 */
package com.evtetec.wdpro.profile_ui.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.httpclient.authentication.AuthenticationDataProvider;
import com.evtetec.wdpro.profile_ui.lightbox.LightBoxSession;

import javax.inject.Provider;

public final class ProfileUIModule_ProvideAuthenticationDataProviderFactory implements Factory<AuthenticationDataProvider> {
  /**
   * The module instance whose method does the construction; any state it keeps is seen by every
   * call through this factory.
   */
  private final ProfileUIModule module;

  private final Provider<LightBoxSession> lightBoxSessionProvider;

  public ProfileUIModule_ProvideAuthenticationDataProviderFactory(ProfileUIModule module,
      Provider<LightBoxSession> lightBoxSessionProvider) {
    this.module = module;
    this.lightBoxSessionProvider = lightBoxSessionProvider;
  }

  @Override
  public AuthenticationDataProvider get() {
    return provideAuthenticationDataProvider(module, lightBoxSessionProvider.get());
  }

  public static ProfileUIModule_ProvideAuthenticationDataProviderFactory create(ProfileUIModule module,
      Provider<LightBoxSession> lightBoxSessionProvider) {
    // Only stores references; the session provider is not touched until get.
    return new ProfileUIModule_ProvideAuthenticationDataProviderFactory(module, lightBoxSessionProvider);
  }

  public static AuthenticationDataProvider provideAuthenticationDataProvider(ProfileUIModule instance,
      LightBoxSession lightBoxSession) {
    // Null from the module method is turned into a NullPointerException here, so injection sites
    // never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthenticationDataProvider(lightBoxSession));
  }
}
