package com.evtetec.wdpro.profile_ui.di;

import dagger.android.AndroidInjector;

/**
 * Binds the injector factory of the profile wallet id fragment subcomponent.
 */
public abstract class ProfileUIInjectorModule_ContributeProfileWalletIdFragment {
  /**
   * The private constructor blocks instances. The class only carries the abstract binding and the
   * subcomponent declarations.
   */
  private ProfileUIInjectorModule_ContributeProfileWalletIdFragment() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProfileWalletIdFragmentSubcomponent.Factory builder);

  /**
   * inject is typed to Object. The nested Factory makes one subcomponent per instance handed to
   * create.
   */
  public interface ProfileWalletIdFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    public interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
