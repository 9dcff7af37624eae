package com.evtetec.commerce.hkdlcommercelib.di;

import dagger.android.AndroidInjector;

public abstract class CommerceActivityBuilderModule_ContributesBaseNavHostActivity {
  private CommerceActivityBuilderModule_ContributesBaseNavHostActivity() {
  }

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BaseNavHostActivitySubcomponent.Factory builder);

  /**
   * Raw AndroidInjector types let inject and create accept any Object, so a wrong class passes
   * unnoticed.
   */
  public interface BaseNavHostActivitySubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
