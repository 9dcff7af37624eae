/*
 * Registers a subcomponent that injects MembershipsAndPassesFragment, and publishes its factory in
 * the class-keyed map of Android injector factories.
 */
package com.evtetec.wdpro.profile_ui.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import com.evtetec.wdpro.profile_ui.ui.fragments.MembershipsAndPassesFragment;

/**
 * Binds the injector factory of the memberships and passes fragment subcomponent.
 */
@Module(subcomponents = ProfileUIInjectorModule_ContributeMembershipsAndPassesFragment.MembershipsAndPassesFragmentSubcomponent.class)
public abstract class ProfileUIInjectorModule_ContributeMembershipsAndPassesFragment {
  private ProfileUIInjectorModule_ContributeMembershipsAndPassesFragment() {}

  @Binds
  @IntoMap
  @ClassKey(MembershipsAndPassesFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MembershipsAndPassesFragmentSubcomponent.Factory builder);

  /**
   * inject, inherited from AndroidInjector, fills one fragment's members after the factory creates
   * the subcomponent for it.
   */
  @Subcomponent
  public interface MembershipsAndPassesFragmentSubcomponent extends AndroidInjector<MembershipsAndPassesFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MembershipsAndPassesFragment> {
    }
  }
}
