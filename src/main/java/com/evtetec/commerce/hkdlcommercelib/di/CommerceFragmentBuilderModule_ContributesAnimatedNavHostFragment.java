package com.evtetec.commerce.hkdlcommercelib.di;

import dagger.android.AndroidInjector;

public abstract class CommerceFragmentBuilderModule_ContributesAnimatedNavHostFragment {
  private CommerceFragmentBuilderModule_ContributesAnimatedNavHostFragment() {
  }

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AnimatedNavHostFragmentSubcomponent.Factory builder);

  /**
   * Raw AndroidInjector types let inject and create accept any Object, so a wrong class passes
   * unnoticed.
   */
  public interface AnimatedNavHostFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
