package com.evtetec.wdpro.profile_ui.di;

import dagger.android.AndroidInjector;

/**
 * Binds the injector factory of the profile second level activity subcomponent.
 */
public abstract class ProfileUIInjectorModule_ContributeProfileSecondLevelActivity {
  /**
   * The private constructor keeps this class from being created. It only declares the binding and
   * the nested subcomponent types.
   */
  private ProfileUIInjectorModule_ContributeProfileSecondLevelActivity() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProfileSecondLevelActivitySubcomponent.Factory builder);

  /**
   * inject is typed to Object, so any instance is accepted. The Factory builds a subcomponent per
   * created instance.
   */
  public interface ProfileSecondLevelActivitySubcomponent extends
      AndroidInjector {
    @Override
    void inject(Object instance);

    public interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
