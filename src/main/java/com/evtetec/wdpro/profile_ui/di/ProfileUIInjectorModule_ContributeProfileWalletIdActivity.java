package com.evtetec.wdpro.profile_ui.di;

import androidinjection.ComponentBase;

/**
 * Binds the injector factory of the profile wallet id activity subcomponent.
 */
public abstract class ProfileUIInjectorModule_ContributeProfileWalletIdActivity {
  /**
   * The private constructor prevents instantiation. The class exists to declare the binding and
   * the nested subcomponent.
   */
  private ProfileUIInjectorModule_ContributeProfileWalletIdActivity() {}

  abstract ComponentBase.ComponentBuilder<?> bindAndroidInjectorFactory(ProfileWalletIdActivitySubcomponent.Factory builder);

  /**
   * inject accepts a plain Object. The Factory creates a separate subcomponent for each instance
   * given to create.
   */
  public interface ProfileWalletIdActivitySubcomponent extends ComponentBase {
    @Override
    void inject(Object instance);

    public interface Factory extends ComponentBase.ComponentBuilder {
      @Override
      ComponentBase create(Object instance);
    }
  }
}
