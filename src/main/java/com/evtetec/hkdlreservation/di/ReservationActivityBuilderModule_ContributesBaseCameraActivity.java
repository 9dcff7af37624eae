package com.evtetec.hkdlreservation.di;

import dagger.android.AndroidInjector;

/**
 * Binds BaseCameraActivity's subcomponent factory so dagger.android can inject it. The private
 * constructor blocks instances.
 */
public abstract class ReservationActivityBuilderModule_ContributesBaseCameraActivity {
  private ReservationActivityBuilderModule_ContributesBaseCameraActivity() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BaseCameraActivitySubcomponent.Factory builder);

  public interface BaseCameraActivitySubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
