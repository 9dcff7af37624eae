/*
 * Supplies an AvatarSorter by taking a DefaultAvatarSorter from its provider and passing it to the
 * module's providesAvatarSorter method. Each get call asks the provider again, so whether the
 * sorter is shared depends on the provider handed to create.
 */
package com.evtetec.wdpro.profile_ui.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.profile_ui.model.AvatarSorter;
import com.evtetec.wdpro.profile_ui.model.DefaultAvatarSorter;

import javax.inject.Provider;

public final class ProfileUIModule_ProvidesAvatarSorterFactory implements Factory<AvatarSorter> {
  private final ProfileUIModule module;
  private final Provider<DefaultAvatarSorter> sorterProvider;

  public ProfileUIModule_ProvidesAvatarSorterFactory(ProfileUIModule module,
      Provider<DefaultAvatarSorter> sorterProvider) {
    this.module = module;
    this.sorterProvider = sorterProvider;
  }

  @Override
  public AvatarSorter get() {
    return providesAvatarSorter(module, sorterProvider.get());
  }

  public static ProfileUIModule_ProvidesAvatarSorterFactory create(ProfileUIModule module,
      Provider<DefaultAvatarSorter> sorterProvider) {
    return new ProfileUIModule_ProvidesAvatarSorterFactory(module, sorterProvider);
  }

  public static AvatarSorter providesAvatarSorter(ProfileUIModule instance,
      DefaultAvatarSorter sorter) {
    // If the module method returns null, an exception is thrown here instead of null being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.providesAvatarSorter(sorter));
  }
}
