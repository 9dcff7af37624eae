package com.evtetec.commerce.hkdlcommercelib.di;

import dagger.android.AndroidInjector;

public abstract class CommerceFragmentBuilderModule_ContributesMyPurchasePagerFragment {
  private CommerceFragmentBuilderModule_ContributesMyPurchasePagerFragment() {
  }

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MyPurchasePagerFragmentSubcomponent.Factory builder);

  /**
   * Raw AndroidInjector types let inject and create accept any Object, so a wrong class passes
   * unnoticed.
   */
  public interface MyPurchasePagerFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
