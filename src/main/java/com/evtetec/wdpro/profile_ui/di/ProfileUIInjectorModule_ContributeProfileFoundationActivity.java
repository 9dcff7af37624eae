package com.evtetec.wdpro.profile_ui.di;

import dagger.android.AndroidInjector;

/**
 * Binds the injector factory of the profile foundation activity subcomponent.
 */
public abstract class ProfileUIInjectorModule_ContributeProfileFoundationActivity {
  /**
   * The private constructor blocks instantiation. The class serves only as a holder for the
   * binding method and the nested subcomponent.
   */
  private ProfileUIInjectorModule_ContributeProfileFoundationActivity() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProfileFoundationActivitySubcomponent.Factory builder);

  /**
   * The subcomponent injects any Object given to it. Its Factory builds one subcomponent per
   * instance passed to create.
   */
  public interface ProfileFoundationActivitySubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    public interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
