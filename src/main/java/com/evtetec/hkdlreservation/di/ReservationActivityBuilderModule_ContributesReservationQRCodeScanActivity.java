package com.evtetec.hkdlreservation.di;

import dagger.android.AndroidInjector;

/**
 * Binds ReservationQRCodeScanActivity's subcomponent factory so dagger.android can inject it. The
 * private constructor blocks instances.
 */
public abstract class ReservationActivityBuilderModule_ContributesReservationQRCodeScanActivity {
  private ReservationActivityBuilderModule_ContributesReservationQRCodeScanActivity() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ReservationQRCodeScanActivitySubcomponent.Factory builder);

  public interface ReservationQRCodeScanActivitySubcomponent
      extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
