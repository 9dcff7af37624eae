package com.evtetec.commerce.hkdlcommercelib.di;

import dagger.android.AndroidInjector;

public abstract class CommerceActivityBuilderModule_ContributesWebPaymentActivity {
  private CommerceActivityBuilderModule_ContributesWebPaymentActivity() {
  }

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WebPaymentActivitySubcomponent.Factory builder);

  /**
   * Raw AndroidInjector types let inject and create accept any Object, so a wrong class passes
   * unnoticed.
   */
  public interface WebPaymentActivitySubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
