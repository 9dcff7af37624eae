package com.evtetec.commerce.hkdlcommercelib.di;

import dagger.android.AndroidInjector;

public abstract class CommerceFragmentBuilderModule_ContributesDpaPurchaseRecordFragment {
  private CommerceFragmentBuilderModule_ContributesDpaPurchaseRecordFragment() {
  }

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DPAPurchaseRecordFragmentSubcomponent.Factory builder);

  /**
   * Raw AndroidInjector types let inject and create accept any Object, so passing a wrong class
   * goes unnoticed.
   */
  public interface DPAPurchaseRecordFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
