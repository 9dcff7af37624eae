/*
 * Makes ReservationHybridWebViewActivity injectable: the module names a subcomponent for the
 * activity and binds its factory into the map of AndroidInjector factories under the activity's
 * class key, which is where an injector looks up the factory.
 */
package com.evtetec.hkdlreservation.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import com.evtetec.hkdlreservation.activities.ReservationHybridWebViewActivity;

@Module(subcomponents = ReservationActivityBuilderModule_ContributesReservationHybridWebViewActivity.ReservationHybridWebViewActivitySubcomponent.class)
public abstract class ReservationActivityBuilderModule_ContributesReservationHybridWebViewActivity {
  private ReservationActivityBuilderModule_ContributesReservationHybridWebViewActivity() {}

  @Binds
  @IntoMap
  @ClassKey(ReservationHybridWebViewActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ReservationHybridWebViewActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface ReservationHybridWebViewActivitySubcomponent extends AndroidInjector<ReservationHybridWebViewActivity> {

    /**
     * The factory takes the activity instance and returns a subcomponent, so each injected
     * activity gets a fresh subcomponent built from it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ReservationHybridWebViewActivity> {
    }
  }
}
