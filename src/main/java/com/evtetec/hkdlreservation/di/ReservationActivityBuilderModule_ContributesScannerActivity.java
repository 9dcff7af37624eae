package com.evtetec.hkdlreservation.di;

import dagger.android.AndroidInjector;

/**
 * Binds ScannerActivity's subcomponent factory so dagger.android can inject it. The private
 * constructor blocks instances.
 */
public abstract class ReservationActivityBuilderModule_ContributesScannerActivity {
  private ReservationActivityBuilderModule_ContributesScannerActivity() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ScannerActivitySubcomponent.Factory builder);

  public interface ScannerActivitySubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
