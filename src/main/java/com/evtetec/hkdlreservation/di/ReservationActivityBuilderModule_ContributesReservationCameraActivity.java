package com.evtetec.hkdlreservation.di;

import dagger.android.AndroidInjector;

/**
 * Binds ReservationCameraActivity's subcomponent factory so dagger.android can inject it. The
 * private constructor blocks instances.
 */
public abstract class ReservationActivityBuilderModule_ContributesReservationCameraActivity {
  private ReservationActivityBuilderModule_ContributesReservationCameraActivity() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ReservationCameraActivitySubcomponent.Factory builder);

  public interface ReservationCameraActivitySubcomponent
      extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
