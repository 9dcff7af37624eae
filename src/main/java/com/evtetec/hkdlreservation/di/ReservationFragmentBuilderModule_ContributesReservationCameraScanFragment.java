/*
 * Makes ReservationCameraScanFragment injectable: the module installs a subcomponent for the
 * fragment and binds its factory into the multibound map of AndroidInjector factories under the
 * fragment's class key, which an Android injector reads when the fragment is injected.
 */
package com.evtetec.hkdlreservation.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import com.evtetec.hkdlreservation.camera.ReservationCameraScanFragment;

@Module(subcomponents = ReservationFragmentBuilderModule_ContributesReservationCameraScanFragment.ReservationCameraScanFragmentSubcomponent.class)
public abstract class ReservationFragmentBuilderModule_ContributesReservationCameraScanFragment {
  private ReservationFragmentBuilderModule_ContributesReservationCameraScanFragment() {}

  /**
   * The map is keyed by class, so a second binding for this fragment class would clash with this
   * one.
   */
  @Binds
  @IntoMap
  @ClassKey(ReservationCameraScanFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ReservationCameraScanFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ReservationCameraScanFragmentSubcomponent extends AndroidInjector<ReservationCameraScanFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ReservationCameraScanFragment> {
    }
  }
}
