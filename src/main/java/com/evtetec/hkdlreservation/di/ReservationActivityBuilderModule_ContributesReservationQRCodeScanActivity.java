/*
 * Connects ReservationQRCodeScanActivity to Dagger injection: a subcomponent is declared for the
 * activity, and its factory is put into the multibound factory map under the activity's class key,
 * where an Android injector looks it up.
 */
package com.evtetec.hkdlreservation.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import com.evtetec.hkdlreservation.camera.ReservationQRCodeScanActivity;

@Module(subcomponents = ReservationActivityBuilderModule_ContributesReservationQRCodeScanActivity.ReservationQRCodeScanActivitySubcomponent.class)
public abstract class ReservationActivityBuilderModule_ContributesReservationQRCodeScanActivity {
  private ReservationActivityBuilderModule_ContributesReservationQRCodeScanActivity() {}

  /**
   * The map entry is found by the activity's class, so this key has to name
   * ReservationQRCodeScanActivity exactly.
   */
  @Binds
  @IntoMap
  @ClassKey(ReservationQRCodeScanActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ReservationQRCodeScanActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface ReservationQRCodeScanActivitySubcomponent extends AndroidInjector<ReservationQRCodeScanActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ReservationQRCodeScanActivity> {
    }
  }
}
