package com.evtetec.commerce.hkdlcommercelib.di;

import b30.b_2;

public abstract class CommerceFragmentBuilderModule_ContributesVoucherManualFragment {
  /**
   * Private constructor: nothing outside this file can create or extend this abstract holder of
   * the binding and its subcomponent.
   */
  private CommerceFragmentBuilderModule_ContributesVoucherManualFragment() {}

  abstract b_2.a_2<?> bindAndroidInjectorFactory(VoucherManualFragmentSubcomponent.Factory builder);

  public interface VoucherManualFragmentSubcomponent extends b_2 {
    @Override
    void inject(Object instance);

    interface Factory extends b_2.a_2 {
      @Override
      b_2 create(Object instance);
    }
  }
}
