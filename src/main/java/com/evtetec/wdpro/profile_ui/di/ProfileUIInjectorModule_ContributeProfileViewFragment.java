package com.evtetec.wdpro.profile_ui.di;

import dagger.android.AndroidInjector;

/**
 * Binds the injector factory of the profile view fragment subcomponent.
 */
public abstract class ProfileUIInjectorModule_ContributeProfileViewFragment {
  /**
   * The private constructor stops this holder from being instantiated. Only the binding and the
   * subcomponent types live here.
   */
  private ProfileUIInjectorModule_ContributeProfileViewFragment() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProfileViewFragmentSubcomponent.Factory builder);

  /**
   * inject takes any Object. The nested Factory builds one subcomponent for each instance passed
   * to create.
   */
  public interface ProfileViewFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    public interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
