package com.evtetec.commerce.hkdlcommercelib.di;

import dagger.android.AndroidInjector;

public abstract class CommerceFragmentBuilderModule_ContributesBasePagerFragment {
  private CommerceFragmentBuilderModule_ContributesBasePagerFragment() {
  }

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BasePagerFragmentSubcomponent.Factory builder);

  /**
   * Raw AndroidInjector types let inject and create accept any Object, so a wrong class passes
   * unnoticed.
   */
  public interface BasePagerFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
