package com.evtetec.hkdlreservation.di;

import dagger.android.AndroidInjector;

/**
 * Binds WebViewActivity's subcomponent factory so dagger.android can inject it. The private
 * constructor blocks instances.
 */
public abstract class ReservationActivityBuilderModule_ContributesWebViewActivity {
  private ReservationActivityBuilderModule_ContributesWebViewActivity() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      WebViewActivitySubcomponent.Factory builder);

  public interface WebViewActivitySubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
