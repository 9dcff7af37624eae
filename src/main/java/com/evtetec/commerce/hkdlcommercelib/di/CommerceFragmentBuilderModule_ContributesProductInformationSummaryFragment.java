package com.evtetec.commerce.hkdlcommercelib.di;

import dagger.android.AndroidInjector;

public abstract class CommerceFragmentBuilderModule_ContributesProductInformationSummaryFragment {
  private CommerceFragmentBuilderModule_ContributesProductInformationSummaryFragment() {
  }

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProductInformationSummaryFragmentSubcomponent.Factory builder);

  /**
   * Raw AndroidInjector types let inject and create accept any Object, so passing a wrong class
   * goes unnoticed.
   */
  public interface ProductInformationSummaryFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
