package com.evtetec.wdpro.profile_ui.di;

import androidinjection.ComponentBase;

/**
 * Binds the injector factory of the residency verification activity subcomponent.
 */
public abstract class ProfileUIInjectorModule_ContributeResidencyVerificationActivity {
  /**
   * The private constructor keeps this class from being instantiated. It only holds the binding
   * method and the nested subcomponent types.
   */
  private ProfileUIInjectorModule_ContributeResidencyVerificationActivity() {}

  abstract ComponentBase.ComponentBuilder<?> bindAndroidInjectorFactory(ResidencyVerificationActivitySubcomponent.Factory builder);

  /**
   * inject accepts any Object. The Factory creates one subcomponent for each instance passed to
   * create.
   */
  public interface ResidencyVerificationActivitySubcomponent extends
      ComponentBase {
    @Override
    void inject(Object instance);

    public interface Factory extends ComponentBase.ComponentBuilder {
      @Override
      ComponentBase create(Object instance);
    }
  }
}
