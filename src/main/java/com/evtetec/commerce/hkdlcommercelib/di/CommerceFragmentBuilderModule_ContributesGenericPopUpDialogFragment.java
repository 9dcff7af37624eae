package com.evtetec.commerce.hkdlcommercelib.di;

import dagger.android.AndroidInjector;

public abstract class CommerceFragmentBuilderModule_ContributesGenericPopUpDialogFragment {
  private CommerceFragmentBuilderModule_ContributesGenericPopUpDialogFragment() {
  }

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GenericPopUpDialogFragmentSubcomponent.Factory builder);

  /**
   * Raw AndroidInjector types let inject and create accept any Object, so passing a wrong class
   * goes unnoticed.
   */
  public interface GenericPopUpDialogFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
