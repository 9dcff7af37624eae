package com.evtetec.commerce.hkdlcommercelib.di;

import dagger.android.AndroidInjector;

public abstract class CommerceActivityBuilderModule_ContributesCollectableActivity {
  private CommerceActivityBuilderModule_ContributesCollectableActivity() {
  }

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CollectableActivitySubcomponent.Factory builder);

  /**
   * Raw AndroidInjector types let inject and create accept any Object, so a wrong class passes
   * unnoticed.
   */
  public interface CollectableActivitySubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
