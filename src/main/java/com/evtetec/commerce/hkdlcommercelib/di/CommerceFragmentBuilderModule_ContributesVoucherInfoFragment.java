package com.evtetec.commerce.hkdlcommercelib.di;

import dagger.android.AndroidInjector;

public abstract class CommerceFragmentBuilderModule_ContributesVoucherInfoFragment {
  /**
   * Abstract with a private constructor, so this class is never instantiated and cannot be
   * subclassed outside this file.
   */
  private CommerceFragmentBuilderModule_ContributesVoucherInfoFragment() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VoucherInfoFragmentSubcomponent.Factory builder);

  public interface VoucherInfoFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
