package com.evtetec.hkdlreservation.di;

import dagger.android.AndroidInjector;

/**
 * Binds ReservationCameraScanFragment's subcomponent factory so dagger.android can inject the
 * fragment. The private constructor blocks instances.
 */
public abstract class ReservationFragmentBuilderModule_ContributesReservationCameraScanFragment {
  private ReservationFragmentBuilderModule_ContributesReservationCameraScanFragment() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ReservationCameraScanFragmentSubcomponent.Factory builder);

  public interface ReservationCameraScanFragmentSubcomponent
      extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
