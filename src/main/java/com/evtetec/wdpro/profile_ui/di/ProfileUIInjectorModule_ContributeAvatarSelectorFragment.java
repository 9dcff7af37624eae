/*
 * Registers how AvatarSelectorFragment instances get their dependencies: a subcomponent dedicated
 * to that fragment, whose factory goes into a map of injector factories keyed by class.
 */
package com.evtetec.wdpro.profile_ui.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import com.evtetec.wdpro.profile_ui.avatar_selector.presentation.view.AvatarSelectorFragment;

/**
 * Binds the injector factory of the avatar selector fragment subcomponent.
 */
@Module(subcomponents = ProfileUIInjectorModule_ContributeAvatarSelectorFragment.AvatarSelectorFragmentSubcomponent.class)
public abstract class ProfileUIInjectorModule_ContributeAvatarSelectorFragment {
  /**
   * Private constructor keeps the module from being instantiated.
   */
  private ProfileUIInjectorModule_ContributeAvatarSelectorFragment() {}

  /**
   * Lookups use the fragment's exact runtime class, so a subclass without its own entry finds no
   * injector here.
   */
  @Binds
  @IntoMap
  @ClassKey(AvatarSelectorFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AvatarSelectorFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface AvatarSelectorFragmentSubcomponent extends AndroidInjector<AvatarSelectorFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AvatarSelectorFragment> {
    }
  }
}
