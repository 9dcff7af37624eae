package com.evtetec.wdpro.profile_ui.di;

import dagger.android.AndroidInjector;

/**
 * Binds the injector factory of the profile view activity subcomponent.
 */
public abstract class ProfileUIInjectorModule_ContributeProfileViewActivity {
  /**
   * The private constructor prevents instances. This class only declares the binding and the
   * nested subcomponent.
   */
  private ProfileUIInjectorModule_ContributeProfileViewActivity() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProfileViewActivitySubcomponent.Factory builder);

  /**
   * inject is typed to Object rather than a specific class. The Factory makes one subcomponent per
   * instance passed to create.
   */
  public interface ProfileViewActivitySubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    public interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
