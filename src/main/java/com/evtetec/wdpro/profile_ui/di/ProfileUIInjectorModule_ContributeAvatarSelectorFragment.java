package com.evtetec.wdpro.profile_ui.di;

import dagger.android.AndroidInjector;

/**
 * Binds the injector factory of the avatar selector fragment subcomponent.
 */
public abstract class ProfileUIInjectorModule_ContributeAvatarSelectorFragment {
  /**
   * The private constructor keeps this holder from being instantiated. It only carries the binding
   * and the subcomponent types.
   */
  private ProfileUIInjectorModule_ContributeAvatarSelectorFragment() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AvatarSelectorFragmentSubcomponent.Factory builder);

  /**
   * The subcomponent's inject accepts any Object, and its Factory creates one subcomponent per
   * instance to be injected.
   */
  public interface AvatarSelectorFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    public interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
