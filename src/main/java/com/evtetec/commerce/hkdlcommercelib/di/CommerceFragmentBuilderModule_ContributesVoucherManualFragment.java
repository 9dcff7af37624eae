package com.evtetec.commerce.hkdlcommercelib.di;

import dagger.android.AndroidInjector;

public abstract class CommerceFragmentBuilderModule_ContributesVoucherManualFragment {
  /**
   * Private constructor: nothing outside this file can create or extend this abstract holder of
   * the binding and its subcomponent.
   */
  private CommerceFragmentBuilderModule_ContributesVoucherManualFragment() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VoucherManualFragmentSubcomponent.Factory builder);

  public interface VoucherManualFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
