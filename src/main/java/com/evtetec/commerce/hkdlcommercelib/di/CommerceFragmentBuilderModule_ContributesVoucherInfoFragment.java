package com.evtetec.commerce.hkdlcommercelib.di;

import b30.b_2;

public abstract class CommerceFragmentBuilderModule_ContributesVoucherInfoFragment {
  /**
   * Abstract with a private constructor, so this class is never instantiated and cannot be
   * subclassed outside this file.
   */
  private CommerceFragmentBuilderModule_ContributesVoucherInfoFragment() {}

  abstract b_2.a_2<?> bindAndroidInjectorFactory(VoucherInfoFragmentSubcomponent.Factory builder);

  public interface VoucherInfoFragmentSubcomponent extends b_2 {
    @Override
    void inject(Object instance);

    interface Factory extends b_2.a_2 {
      @Override
      b_2 create(Object instance);
    }
  }
}
