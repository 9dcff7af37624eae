package com.evtetec.commerce.hkdlcommercelib.di;

import dagger.android.AndroidInjector;

public abstract class CommerceFragmentBuilderModule_ContributesMyPurchaseListFragment {
  private CommerceFragmentBuilderModule_ContributesMyPurchaseListFragment() {
  }

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MyPurchaseListFragmentSubcomponent.Factory builder);

  /**
   * Raw AndroidInjector types let inject and create accept any Object, so a wrong class passes
   * unnoticed.
   */
  public interface MyPurchaseListFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
