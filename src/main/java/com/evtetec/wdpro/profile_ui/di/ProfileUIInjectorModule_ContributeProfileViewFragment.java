/*
 * Connects ProfileViewFragment to its own injection subcomponent by placing the subcomponent
 * factory in the class-keyed injector factory map.
 */
package com.evtetec.wdpro.profile_ui.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import com.evtetec.wdpro.profile_ui.ui.fragments.ProfileViewFragment;

/**
 * Binds the injector factory of the profile view fragment subcomponent.
 */
@Module(subcomponents = ProfileUIInjectorModule_ContributeProfileViewFragment.ProfileViewFragmentSubcomponent.class)
public abstract class ProfileUIInjectorModule_ContributeProfileViewFragment {
  /**
   * Not instantiable: the module only declares abstract bindings.
   */
  private ProfileUIInjectorModule_ContributeProfileViewFragment() {}

  /**
   * Lookup is by exact runtime class, so only ProfileViewFragment itself, not a subclass, resolves
   * to this factory.
   */
  @Binds
  @IntoMap
  @ClassKey(ProfileViewFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProfileViewFragmentSubcomponent.Factory builder);

  /**
   * The inherited inject method fills the fragment's members.
   */
  @Subcomponent
  public interface ProfileViewFragmentSubcomponent extends AndroidInjector<ProfileViewFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProfileViewFragment> {
    }
  }
}
