package com.evtetec.wdpro.profile_ui.di;

import dagger.android.AndroidInjector;

/**
 * Binds the injector factory of the profile wallet id activity subcomponent.
 */
public abstract class ProfileUIInjectorModule_ContributeProfileWalletIdActivity {
  /**
   * The private constructor prevents instantiation. The class exists to declare the binding and
   * the nested subcomponent.
   */
  private ProfileUIInjectorModule_ContributeProfileWalletIdActivity() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProfileWalletIdActivitySubcomponent.Factory builder);

  /**
   * inject accepts a plain Object. The Factory creates a separate subcomponent for each instance
   * given to create.
   */
  public interface ProfileWalletIdActivitySubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    public interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
