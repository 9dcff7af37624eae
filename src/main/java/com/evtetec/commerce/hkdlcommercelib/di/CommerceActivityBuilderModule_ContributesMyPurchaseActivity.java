package com.evtetec.commerce.hkdlcommercelib.di;

import dagger.android.AndroidInjector;

public abstract class CommerceActivityBuilderModule_ContributesMyPurchaseActivity {
  private CommerceActivityBuilderModule_ContributesMyPurchaseActivity() {
  }

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MyPurchaseActivitySubcomponent.Factory builder);

  /**
   * Raw AndroidInjector types let inject and create accept any Object, so a wrong class passes
   * unnoticed.
   */
  public interface MyPurchaseActivitySubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
