/*
 * Builds the ProfileDeepLinkNavigationProvider binding from a Context and a ProfileConfiguration.
 * Both are resolved on each get and passed, in that order, to the module's
 * provideDeepLinkNavigationProvider.
 */
package com.evtetec.wdpro.profile_ui.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.profile_ui.ProfileConfiguration;

import javax.inject.Provider;

public final class ProfileUIModule_ProvideDeepLinkNavigationProviderFactory implements Factory<ProfileDeepLinkNavigationProvider> {
  private final ProfileUIModule module;

  private final Provider<Context> contextProvider;

  /**
   * Kept as a provider so the configuration is read only when get runs, not when the factory is
   * created.
   */
  private final Provider<ProfileConfiguration> profileConfigurationProvider;

  public ProfileUIModule_ProvideDeepLinkNavigationProviderFactory(ProfileUIModule module,
      Provider<Context> contextProvider,
      Provider<ProfileConfiguration> profileConfigurationProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.profileConfigurationProvider = profileConfigurationProvider;
  }

  @Override
  public ProfileDeepLinkNavigationProvider get() {
    return provideDeepLinkNavigationProvider(module, contextProvider.get(), profileConfigurationProvider.get());
  }

  public static ProfileUIModule_ProvideDeepLinkNavigationProviderFactory create(
      ProfileUIModule module, Provider<Context> contextProvider,
      Provider<ProfileConfiguration> profileConfigurationProvider) {
    return new ProfileUIModule_ProvideDeepLinkNavigationProviderFactory(module, contextProvider, profileConfigurationProvider);
  }

  /**
   * Lets callers that already hold a Context and configuration run the module method and null
   * check without providers.
   */
  public static ProfileDeepLinkNavigationProvider provideDeepLinkNavigationProvider(
      ProfileUIModule instance, Context context,
      ProfileConfiguration profileConfiguration) {
    // The module must not return null; if it does, checkNotNullFromProvides throws a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDeepLinkNavigationProvider(context, profileConfiguration));
  }
}
