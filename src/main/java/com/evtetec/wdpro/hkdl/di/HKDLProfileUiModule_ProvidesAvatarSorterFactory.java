/*
 * Supplies an AvatarSorter to a Dagger graph. provideInstance takes a DefaultAvatarSorter from its
 * provider and passes it to HKDLProfileUiModule.providesAvatarSorter, whose result is checked for
 * null before being returned. get() follows that path on every call and keeps no copy of the
 * sorter.
 */
package com.evtetec.wdpro.hkdl.di;

import com.evtetec.wdpro.profile_ui.model.AvatarSorter;
import com.evtetec.wdpro.profile_ui.model.DefaultAvatarSorter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HKDLProfileUiModule_ProvidesAvatarSorterFactory implements Factory<AvatarSorter> {
  private final HKDLProfileUiModule module;

  private final Provider<DefaultAvatarSorter> sorterProvider;

  public HKDLProfileUiModule_ProvidesAvatarSorterFactory(HKDLProfileUiModule module,
      Provider<DefaultAvatarSorter> sorterProvider) {
    this.module = module;
    this.sorterProvider = sorterProvider;
  }

  @Override
  public AvatarSorter get() {
    return provideInstance(module, sorterProvider);
  }

  public static AvatarSorter provideInstance(HKDLProfileUiModule module,
      Provider<DefaultAvatarSorter> sorterProvider) {
    // The concrete sorter is obtained first, so the module only ever sees an already built
    // DefaultAvatarSorter.
    return proxyProvidesAvatarSorter(module, sorterProvider.get());
  }

  public static HKDLProfileUiModule_ProvidesAvatarSorterFactory create(HKDLProfileUiModule module,
      Provider<DefaultAvatarSorter> sorterProvider) {
    return new HKDLProfileUiModule_ProvidesAvatarSorterFactory(module, sorterProvider);
  }

  public static AvatarSorter proxyProvidesAvatarSorter(HKDLProfileUiModule instance,
      DefaultAvatarSorter sorter) {
    // A null return from the module throws a NullPointerException with the message below.
    return Preconditions.checkNotNull(instance.providesAvatarSorter(sorter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
