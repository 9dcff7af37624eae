package com.evtetec.wdpro.profile_ui.di;

import dagger.android.AndroidInjector;

/**
 * Binds the injector factory of the residency verification activity subcomponent.
 */
public abstract class ProfileUIInjectorModule_ContributeResidencyVerificationActivity {
  /**
   * The private constructor keeps this class from being instantiated. It only holds the binding
   * method and the nested subcomponent types.
   */
  private ProfileUIInjectorModule_ContributeResidencyVerificationActivity() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ResidencyVerificationActivitySubcomponent.Factory builder);

  /**
   * inject accepts any Object. The Factory creates one subcomponent for each instance passed to
   * create.
   */
  public interface ResidencyVerificationActivitySubcomponent extends
      AndroidInjector {
    @Override
    void inject(Object instance);

    public interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
