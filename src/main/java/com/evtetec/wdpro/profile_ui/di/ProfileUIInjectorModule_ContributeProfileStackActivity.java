package com.evtetec.wdpro.profile_ui.di;

import dagger.android.AndroidInjector;

/**
 * Binds the injector factory of the profile stack activity subcomponent.
 */
public abstract class ProfileUIInjectorModule_ContributeProfileStackActivity {
  /**
   * The private constructor blocks instantiation. The class only holds the abstract binding and
   * the subcomponent declarations.
   */
  private ProfileUIInjectorModule_ContributeProfileStackActivity() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProfileStackActivitySubcomponent.Factory builder);

  /**
   * inject accepts any Object. The nested Factory creates one subcomponent for each instance
   * handed to create.
   */
  public interface ProfileStackActivitySubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    public interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
