package com.evtetec.commerce.hkdlcommercelib.di;

import dagger.android.AndroidInjector;

public abstract class CommerceFragmentBuilderModule_ContributesCollectableDetailFragment {
  private CommerceFragmentBuilderModule_ContributesCollectableDetailFragment() {
  }

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CollectableDetailFragmentSubcomponent.Factory builder);

  /**
   * Raw AndroidInjector types let inject and create accept any Object, so passing a wrong class
   * goes unnoticed.
   */
  public interface CollectableDetailFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
