package com.evtetec.wdpro.profile_ui.di;

import androidinjection.ComponentBase;

/**
 * Binds the injector factory of the profile wallet id fragment subcomponent.
 */
public abstract class ProfileUIInjectorModule_ContributeProfileWalletIdFragment {
  /**
   * The private constructor blocks instances. The class only carries the abstract binding and the
   * subcomponent declarations.
   */
  private ProfileUIInjectorModule_ContributeProfileWalletIdFragment() {}

  abstract ComponentBase.ComponentBuilder<?> bindAndroidInjectorFactory(ProfileWalletIdFragmentSubcomponent.Factory builder);

  /**
   * inject is typed to Object. The nested Factory makes one subcomponent per instance handed to
   * create.
   */
  public interface ProfileWalletIdFragmentSubcomponent extends ComponentBase {
    @Override
    void inject(Object instance);

    public interface Factory extends ComponentBase.ComponentBuilder {
      @Override
      ComponentBase create(Object instance);
    }
  }
}
