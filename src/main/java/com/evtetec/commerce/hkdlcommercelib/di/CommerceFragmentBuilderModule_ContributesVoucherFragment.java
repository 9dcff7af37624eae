package com.evtetec.commerce.hkdlcommercelib.di;

import dagger.android.AndroidInjector;

public abstract class CommerceFragmentBuilderModule_ContributesVoucherFragment {
  private CommerceFragmentBuilderModule_ContributesVoucherFragment() {
  }

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VoucherFragmentSubcomponent.Factory builder);

  /**
   * Raw AndroidInjector types let inject and create accept any Object, so a wrong class passes
   * unnoticed.
   */
  public interface VoucherFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
