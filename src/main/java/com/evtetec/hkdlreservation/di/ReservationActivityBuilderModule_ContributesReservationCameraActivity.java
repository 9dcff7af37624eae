/*
 * Wires injection for ReservationCameraActivity by declaring a subcomponent for it and
 * contributing that subcomponent's factory to the class-keyed map of AndroidInjector factories, so
 * the activity can be injected by a lookup on its class.
 */
package com.evtetec.hkdlreservation.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import com.evtetec.hkdlreservation.camera.ReservationCameraActivity;

@Module(subcomponents = ReservationActivityBuilderModule_ContributesReservationCameraActivity.ReservationCameraActivitySubcomponent.class)
public abstract class ReservationActivityBuilderModule_ContributesReservationCameraActivity {
  private ReservationActivityBuilderModule_ContributesReservationCameraActivity() {}

  @Binds
  @IntoMap
  @ClassKey(ReservationCameraActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ReservationCameraActivitySubcomponent.Factory builder);

  /**
   * Extending AndroidInjector gives the subcomponent its single inject method for
   * ReservationCameraActivity; it declares no bindings of its own here.
   */
  @Subcomponent
  public interface ReservationCameraActivitySubcomponent extends AndroidInjector<ReservationCameraActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ReservationCameraActivity> {
    }
  }
}
