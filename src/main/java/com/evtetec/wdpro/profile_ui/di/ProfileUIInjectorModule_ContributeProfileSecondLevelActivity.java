package com.evtetec.wdpro.profile_ui.di;

import androidinjection.ComponentBase;

/**
 * Binds the injector factory of the profile second level activity subcomponent.
 */
public abstract class ProfileUIInjectorModule_ContributeProfileSecondLevelActivity {
  /**
   * The private constructor keeps this class from being created. It only declares the binding and
   * the nested subcomponent types.
   */
  private ProfileUIInjectorModule_ContributeProfileSecondLevelActivity() {}

  abstract ComponentBase.ComponentBuilder<?> bindAndroidInjectorFactory(ProfileSecondLevelActivitySubcomponent.Factory builder);

  /**
   * inject is typed to Object, so any instance is accepted. The Factory builds a subcomponent per
   * created instance.
   */
  public interface ProfileSecondLevelActivitySubcomponent extends
      ComponentBase {
    @Override
    void inject(Object instance);

    public interface Factory extends ComponentBase.ComponentBuilder {
      @Override
      ComponentBase create(Object instance);
    }
  }
}
