/*
 * Builds ProfileNavEntriesBuilderProviderImpl objects for dependency injection by taking a
 * ProfilePluginProvider from a held provider and passing it to the constructor.
 */
package com.evtetec.wdpro.profile_ui;

import dagger.internal.Factory;

import com.evtetec.wdpro.profile_ui.manager.ProfilePluginProvider;

import javax.inject.Provider;

public final class ProfileNavEntriesBuilderProviderImpl_Factory implements Factory<ProfileNavEntriesBuilderProviderImpl> {
  private final Provider<ProfilePluginProvider> profilePluginProvider;

  public ProfileNavEntriesBuilderProviderImpl_Factory(Provider<ProfilePluginProvider> profilePluginProvider) {
    this.profilePluginProvider = profilePluginProvider;
  }

  @Override
  public ProfileNavEntriesBuilderProviderImpl get() {
    // Each call fetches the plugin provider again and constructs a new object, so no instance is
    // cached here.
    return newInstance(profilePluginProvider.get());
  }

  /**
   * create only wraps the provider; nothing is resolved until get.
   */
  public static ProfileNavEntriesBuilderProviderImpl_Factory create(
      Provider<ProfilePluginProvider> profilePluginProvider) {
    return new ProfileNavEntriesBuilderProviderImpl_Factory(profilePluginProvider);
  }

  public static ProfileNavEntriesBuilderProviderImpl newInstance(ProfilePluginProvider profilePluginProvider) {
    return new ProfileNavEntriesBuilderProviderImpl(profilePluginProvider);
  }
}
