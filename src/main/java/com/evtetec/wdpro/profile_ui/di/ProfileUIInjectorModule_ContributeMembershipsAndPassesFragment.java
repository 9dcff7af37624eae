package com.evtetec.wdpro.profile_ui.di;

import dagger.android.AndroidInjector;

/**
 * Binds the injector factory of the memberships and passes fragment subcomponent.
 */
public abstract class ProfileUIInjectorModule_ContributeMembershipsAndPassesFragment {
  /**
   * The private constructor means this class is never instantiated. It exists only to declare the
   * binding and the subcomponent.
   */
  private ProfileUIInjectorModule_ContributeMembershipsAndPassesFragment() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MembershipsAndPassesFragmentSubcomponent.Factory builder);

  /**
   * inject takes a plain Object. The Factory below creates one subcomponent for each instance
   * passed to create.
   */
  public interface MembershipsAndPassesFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    public interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
