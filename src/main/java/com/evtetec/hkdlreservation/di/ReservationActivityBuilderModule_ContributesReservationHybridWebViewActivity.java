package com.evtetec.hkdlreservation.di;

import dagger.android.AndroidInjector;

/**
 * Binds ReservationHybridWebViewActivity's subcomponent factory so dagger.android can inject it.
 * The private constructor blocks instances.
 */
public abstract class ReservationActivityBuilderModule_ContributesReservationHybridWebViewActivity {
  private ReservationActivityBuilderModule_ContributesReservationHybridWebViewActivity() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ReservationHybridWebViewActivitySubcomponent.Factory builder);

  public interface ReservationHybridWebViewActivitySubcomponent
      extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
