package com.evtetec.wdpro.profile_ui.di;

import androidinjection.ComponentBase;

/**
 * Binds the injector factory of the profile view fragment subcomponent.
 */
public abstract class ProfileUIInjectorModule_ContributeProfileViewFragment {
  /**
   * The private constructor stops this holder from being instantiated. Only the binding and the
   * subcomponent types live here.
   */
  private ProfileUIInjectorModule_ContributeProfileViewFragment() {}

  abstract ComponentBase.ComponentBuilder<?> bindAndroidInjectorFactory(ProfileViewFragmentSubcomponent.Factory builder);

  /**
   * inject takes any Object. The nested Factory builds one subcomponent for each instance passed
   * to create.
   */
  public interface ProfileViewFragmentSubcomponent extends ComponentBase {
    @Override
    void inject(Object instance);

    public interface Factory extends ComponentBase.ComponentBuilder {
      @Override
      ComponentBase create(Object instance);
    }
  }
}
