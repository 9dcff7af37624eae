package com.evtetec.commerce.hkdlcommercelib.di;

import dagger.android.AndroidInjector;

public abstract class CommerceActivityBuilderModule_ContributesMagicAccessCardWebActivity {
  private CommerceActivityBuilderModule_ContributesMagicAccessCardWebActivity() {
  }

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MagicAccessCardWebActivitySubcomponent.Factory builder);

  /**
   * Raw AndroidInjector types let inject and create accept any Object, so passing a wrong class
   * goes unnoticed.
   */
  public interface MagicAccessCardWebActivitySubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
